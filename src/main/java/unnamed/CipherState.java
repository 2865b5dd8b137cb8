/*
 * Holds only int fields, with no constructor, method or lock. Every field is package-private, so
 * classes in this package read and write them directly on whatever instance they share. The order
 * in which those classes run decides what each one reads.
 */
package unnamed;

/**
 * The words that the bitsliced round classes read and write in place. They start at 0.
 */
final class CipherState
{
	/**
	 * Each field is a 32-bit signed Java int, so additions, multiplications and left shifts stored
	 * here wrap modulo 2 to the 32nd instead of failing. A right shift with >> copies the sign
	 * bit, while >>> fills with zeros.
	 */
	int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB;
	int aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX;
	int aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at;
	int au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
	int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl;
	int bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH;
	int cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq;
	int cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s;
	/**
	 * The numbered fields are declared in text order, so slice10 comes before slice2, and
	 * declaration order has no effect on how Java code reads or writes them. Some numbers have no
	 * field, such as slice117 and v15, and a reference to one does not compile.
	 */
	int slice0, slice1, slice10, slice100, slice101, slice102, slice103, slice104, slice105;
	int slice106, slice107, slice108, slice11, slice110, slice111, slice112, slice113, slice114;
	int slice115, slice116, slice118, slice119, slice12, slice120, slice121, slice122, slice123;
	int slice124, slice125, slice126, slice127, slice128, slice129, slice13, slice130, slice131;
	int slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139, slice14;
	int slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice149;
	int slice15, slice150, slice151, slice152, slice153, slice154, slice155, slice157, slice158;
	int slice159, slice16, slice160, slice161, slice162, slice163, slice164, slice17, slice18;
	int slice19, slice2, slice20, slice22, slice23, slice25, slice26, slice27, slice28, slice29;
	int slice3, slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37, slice38;
	int slice39, slice4, slice40, slice41, slice43, slice45, slice46, slice47, slice48, slice49;
	int slice5, slice50, slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58;
	int slice59, slice6, slice60, slice61, slice62, slice63, slice64, slice65, slice66, slice67;
	int slice68, slice69, slice7, slice70, slice71, slice72, slice73, slice74, slice75, slice76;
	int slice77, slice78, slice79, slice8, slice80, slice81, slice82, slice85, slice86, slice87;
	int slice88, slice89, slice9, slice91, slice92, slice93, slice94, slice95, slice96, slice97;
	/**
	 * With no volatile field and no lock, a write made on one thread is not guaranteed to be seen
	 * by another unless the callers synchronize on the shared instance.
	 */
	int slice98, slice99, t, u, v, v0, v1, v10, v100, v101, v102, v103, v104, v105, v106, v107;
	int v108, v109, v11, v110, v111, v112, v113, v114, v115, v116, v117, v118, v119, v12, v120;
	int v121, v122, v123, v124, v125, v126, v127, v128, v129, v13, v130, v131, v132, v133, v134;
	int v135, v136, v137, v138, v139, v14, v140, v141, v142, v143, v144, v145, v146, v147, v148;
	int v149, v150, v151, v152, v153, v154, v155, v156, v157, v158, v159, v16, v160, v161, v162;
	int v163, v164, v17, v18, v2, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, v3, v30, v31;
	int v32, v33, v34, v35, v36, v37, v38, v39, v4, v40, v41, v42, v43, v44, v45, v46, v47, v49;
	int v5, v50, v51, v52, v53, v54, v55, v56, v58, v59, v6, v60, v61, v62, v63, v64, v65, v66;
	int v67, v68, v69, v70, v71, v72, v73, v74, v75, v76, v77, v78, v79, v8, v80, v81, v82, v83;
	int v84, v85, v86, v87, v88, v89, v9, v90, v91, v92, v93, v94, v95, v96, v97, v98, v99, w, x;
	int y, z;
}
