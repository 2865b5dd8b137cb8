/*
 * Runs one fixed mixing pass over the fields of a CipherState. process is a single straight-line
 * run of assignments, each combining two state fields with AND, OR, XOR or AND-NOT and storing the
 * result in a state field, with no branches, loops or calls. Some fields act as lasting words,
 * updated by XORing a freshly built term into their old value. Others serve as scratch slots that
 * are overwritten and reread many times within the pass. Order carries meaning: moving a line
 * changes which version of a reused field the following lines read, and calling process again
 * applies the same pass to the already mixed values.
 */
package unnamed;

/**
 * Bit-sliced boolean round that mixes the words held in the shared cipher state.
 */
final class PermutationRound implements BlockFunction {
    /**
     * The constructor stores the caller's reference without copying it, so every write in process
     * lands in the CipherState that the caller and any other holder of it see.
     */
    private CipherState state;

    /**
     * No null check is made here; a null state only fails later, with a NullPointerException at
     * the first field access in process.
     */
    PermutationRound(CipherState state) {
        this.state = state;
    }

    // Works on the shared state only; the byte arrays are not read or written.
    @Override
    public final void process(final byte[] input, final byte[] output) {
        // The first four steps build one term and fold it into F: new F = old F XOR (bK XOR (ci
        // AND NOT (aD XOR aF))). Traced for one bit, aD=1, aF=0, ci=1 and bK=0 give aD^aF=1,
        // ci&~1=0 and bK^0=0, so that F bit is left as it was. aF only carries the intermediate
        // here; its old value enters the term and is replaced right after F is updated.
        this.state.aF = this.state.aD ^ this.state.aF;
        this.state.aF = this.state.ci & ~this.state.aF;
        this.state.aF = this.state.bK ^ this.state.aF;
        this.state.F = this.state.aF ^ this.state.F;
        // From here on aF, bK and aD are recycled as scratch slots for terms built from the new F
        // with al, N and p. Their opening values have already been consumed, so these writes can
        // only come after the F update. bK, for instance, now holds al OR F, and the bX and cw
        // steps below must still read it before it is rewritten as (N AND F) XOR aD.
        this.state.aF = this.state.p | this.state.F;
        this.state.bK = this.state.al | this.state.F;
        this.state.aD = this.state.F & this.state.al;
        this.state.s = this.state.N & this.state.aD;
        // bZ marks the bits where al and F differ, and bX becomes bK XOR (N AND NOT bZ). With low
        // four bits al=1100 and F=1010, bZ=0110 and bK=al|F=1110; N=0111 gives N&~bZ=0001, so
        // bX=1111.
        this.state.bZ = this.state.al ^ this.state.F;
        this.state.bX = this.state.N & ~this.state.bZ;
        this.state.bX = this.state.bK ^ this.state.bX;
        // W = bZ XOR (N AND bZ) leaves exactly the bZ bits outside N, the same as bZ AND NOT N;
        // with bZ=0110 and N=0111 it is 0000. ce repeats the N AND NOT bZ term that bX started
        // from, kept in its own field because bX has already been changed.
        this.state.W = this.state.N & this.state.bZ;
        this.state.W = this.state.bZ ^ this.state.W;
        this.state.ce = this.state.N & ~this.state.bZ;
        this.state.aR = this.state.bZ ^ this.state.N;
        this.state.ag = this.state.N & ~this.state.F;
        this.state.cw = this.state.N & this.state.F;
        this.state.cw = this.state.bK ^ this.state.cw;
        // bK is rebuilt as (N AND F) XOR aD while aD still holds F AND al; the very next step
        // overwrites aD with F AND p, so these two steps cannot be swapped. cw, two steps above,
        // starts from the same N AND F product but XORs it with the older bK value, al OR F.
        this.state.bK = this.state.N & this.state.F;
        this.state.bK = this.state.aD ^ this.state.bK;
        this.state.aD = this.state.F & this.state.p;
        // cx = al AND NOT F, so cz = cx OR F works out to al OR F, because the bits cx adds are
        // exactly those of al outside F. bR absorbs that al OR F value by XOR before cz is reused
        // as bZ XOR (N AND cz). cx is narrowed to N AND NOT cx only after cy and cA have read its
        // first value.
        this.state.cx = this.state.al & ~this.state.F;
        this.state.cy = this.state.N & ~this.state.cx;
        this.state.cz = this.state.cx | this.state.F;
        this.state.cA = this.state.N & this.state.cz;
        this.state.cA = this.state.cx ^ this.state.cA;
        this.state.bR = this.state.cz ^ this.state.bR;
        this.state.cz = this.state.N & this.state.cz;
        this.state.cz = this.state.bZ ^ this.state.cz;
        this.state.cx = this.state.N & ~this.state.cx;
        // bZ is reassigned to al XOR (N AND F) only after its last read as al XOR F. cB, cC and
        // the cD and cE terms below keep spreading F, al and N into separate slots that the
        // ad-gated steps further down pick up.
        this.state.bZ = this.state.N & this.state.F;
        this.state.bZ = this.state.al ^ this.state.bZ;
        this.state.cB = this.state.N & ~this.state.F;
        // cC = F AND NOT al, and cD = F AND NOT cC reduces to F AND al, since removing F's bits
        // outside al leaves the bits inside it. That F AND al value is XORed into cy and into the
        // lasting word aH before cD is reused.
        this.state.cC = this.state.F & ~this.state.al;
        this.state.cD = this.state.F & ~this.state.cC;
        this.state.cy = this.state.cD ^ this.state.cy;
        this.state.aH = this.state.cD ^ this.state.aH;
        // cD is now cC XOR (N AND NOT cC), which equals cC OR N because the two parts never share
        // a set bit: cC=0011 and N=0101 give 0011 ^ 0100 = 0111. cE reuses the same N AND NOT cC
        // mask but XORs it with F instead.
        this.state.cD = this.state.N & ~this.state.cC;
        this.state.cD = this.state.cC ^ this.state.cD;
        this.state.cB = this.state.cC ^ this.state.cB;
        this.state.cE = this.state.N & ~this.state.cC;
        this.state.cE = this.state.F ^ this.state.cE;
        this.state.cF = this.state.cC ^ this.state.N;
        // bP first absorbs y, and the updated bP then drives two chains. The first yields cG = co
        // XOR (O AND NOT (ak XOR (bP AND bT))), which is XORed into bd; the new bd, not cG alone,
        // is then XORed into L.
        this.state.bP = this.state.y ^ this.state.bP;
        this.state.cG = this.state.bP & this.state.bT;
        this.state.cG = this.state.ak ^ this.state.cG;
        this.state.cG = this.state.O & ~this.state.cG;
        this.state.cG = this.state.co ^ this.state.cG;
        this.state.bd = this.state.cG ^ this.state.bd;
        this.state.L = this.state.bd ^ this.state.L;
        // bq becomes ((az XOR (O AND NOT (bP XOR bq))) AND NOT G) XOR aZ, where aZ has just
        // absorbed z and z has absorbed bP; the result is XORed into aL. G here is its incoming
        // value, because G itself is only updated much later from x-derived terms, so moving that
        // update up would change this mask.
        this.state.bq = this.state.bP ^ this.state.bq;
        this.state.bq = this.state.O & ~this.state.bq;
        this.state.bq = this.state.az ^ this.state.bq;
        this.state.bq = this.state.bq & ~this.state.G;
        this.state.z = this.state.bP ^ this.state.z;
        this.state.aZ = this.state.z ^ this.state.aZ;
        this.state.bq = this.state.aZ ^ this.state.bq;
        this.state.aL = this.state.bq ^ this.state.aL;
        // a keeps only the bits that bz does not set; bz is updated later in the pass, so this
        // step sees the incoming bz. The masked a then flows through cn and bf into Q, which
        // becomes the driver for the next long stretch.
        this.state.a = this.state.a & ~this.state.bz;
        this.state.cn = this.state.a ^ this.state.cn;
        this.state.bf = this.state.cn ^ this.state.bf;
        this.state.bf = this.state.ax & ~this.state.bf;
        this.state.bf = this.state.q ^ this.state.bf;
        this.state.Q = this.state.bf ^ this.state.Q;
        // bf is reused as bW XOR Q right after Q absorbs it, so it carries the new Q rather than
        // the term just folded in; ck later builds on this value.
        this.state.bf = this.state.bW ^ this.state.Q;
        // Many steps in this stretch share one shape: take a field or its complement, AND it with
        // the new Q, XOR in a companion field, gate the result with A or NOT A, and in several
        // chains OR with bu. A is its incoming value here; it is rewritten only near the end of
        // the pass.
        this.state.aC = this.state.Q & ~this.state.aC;
        this.state.bL = this.state.Q & this.state.bL;
        this.state.bL = this.state.bV ^ this.state.bL;
        this.state.bL = this.state.A & ~this.state.bL;
        this.state.bV = this.state.Q & ~this.state.I;
        this.state.bV = this.state.n ^ this.state.bV;
        this.state.bV = this.state.A & this.state.bV;
        this.state.n = this.state.Q & this.state.Y;
        this.state.n = this.state.ah ^ this.state.n;
        this.state.bO = this.state.Q & this.state.bO;
        this.state.bO = this.state.A & this.state.bO;
        this.state.bO = this.state.aC ^ this.state.bO;
        // ORing with bu forces every bit where bu is 1 to 1, so for those bits bO no longer
        // depends on Q. bu is itself updated later, and only steps after that update see its new
        // value.
        this.state.bO = this.state.bu | this.state.bO;
        this.state.aA = this.state.Q & this.state.aA;
        this.state.aA = this.state.bI ^ this.state.aA;
        this.state.B = this.state.Q & this.state.B;
        this.state.B = this.state.A & ~this.state.B;
        this.state.cj = this.state.Q & ~this.state.cj;
        this.state.cj = this.state.bW ^ this.state.cj;
        this.state.cj = this.state.A & ~this.state.cj;
        this.state.cj = this.state.aA ^ this.state.cj;
        this.state.cj = this.state.bu | this.state.cj;
        // aa = bH XOR (Q AND NOT aa) joins bL, then cj, and the total is XORed into h. h is the
        // first lasting word produced from Q, and it is split against L immediately below.
        this.state.aa = this.state.Q & ~this.state.aa;
        this.state.aa = this.state.bH ^ this.state.aa;
        this.state.bL = this.state.aa ^ this.state.bL;
        this.state.cj = this.state.bL ^ this.state.cj;
        this.state.h = this.state.cj ^ this.state.h;
        // aD, still F AND p, turns into h AND NOT (F AND p). The next four steps split h and L
        // into disjoint regions: cj is h only, aA is L only, bH is both and bL is either, while
        // aa, computed as bL AND NOT L, equals cj. With h=1100 and L=1010 this gives cj=0100,
        // aA=0010, bH=1000 and bL=1110.
        this.state.aD = this.state.h & ~this.state.aD;
        this.state.cj = this.state.h & ~this.state.L;
        this.state.bL = this.state.L | this.state.h;
        this.state.aa = this.state.bL & ~this.state.L;
        this.state.bH = this.state.h & this.state.L;
        this.state.aA = this.state.L & ~this.state.h;
        // Three Q-based chains merge into V. bV = bu OR (aB XOR (A AND (n XOR (Q AND NOT I)))),
        // read with n's incoming value; then bg, built from the rewritten n, is XORed in, and V
        // absorbs the sum. aH then becomes V AND NOT aH, using the aH that absorbed F AND al at
        // the start.
        this.state.aB = this.state.Q & this.state.aB;
        this.state.aB = this.state.bc ^ this.state.aB;
        this.state.bV = this.state.aB ^ this.state.bV;
        this.state.bV = this.state.bu | this.state.bV;
        this.state.bg = this.state.Q & ~this.state.bg;
        this.state.bg = this.state.bm ^ this.state.bg;
        this.state.bg = this.state.A & this.state.bg;
        this.state.bg = this.state.n ^ this.state.bg;
        this.state.bV = this.state.bg ^ this.state.bV;
        this.state.V = this.state.bV ^ this.state.V;
        this.state.aH = this.state.V & ~this.state.aH;
        // ck, bM and av combine into cf. Unlike the chains that OR with bu, av here is ANDed with
        // NOT bu, so on bits where bu is 1 only ck's part reaches cf. av is then reused to hold cf
        // OR bE.
        this.state.ck = this.state.Q & this.state.ck;
        this.state.ck = this.state.J ^ this.state.ck;
        this.state.ck = this.state.A & this.state.ck;
        this.state.ck = this.state.bf ^ this.state.ck;
        this.state.bM = this.state.Q & ~this.state.bM;
        this.state.bM = this.state.bo ^ this.state.bM;
        this.state.av = this.state.Q & ~this.state.av;
        this.state.av = this.state.ar ^ this.state.av;
        this.state.av = this.state.A & ~this.state.av;
        this.state.av = this.state.bM ^ this.state.av;
        this.state.av = this.state.av & ~this.state.bu;
        this.state.av = this.state.ck ^ this.state.av;
        this.state.cf = this.state.av ^ this.state.cf;
        this.state.av = this.state.cf | this.state.bE;
        // d = bI XOR (d AND NOT Q) is XORed with B, then with bO, and the sum folds into v. bI is
        // still its incoming value here, since it is first rewritten only after M is updated.
        this.state.d = this.state.d & ~this.state.Q;
        this.state.d = this.state.bI ^ this.state.d;
        this.state.B = this.state.d ^ this.state.B;
        this.state.bO = this.state.B ^ this.state.bO;
        this.state.v = this.state.bO ^ this.state.v;
        // t = bB XOR (bn AND NOT (t AND NOT a)) uses the masked a from above. t is XORed into by,
        // and the new by into M, which then feeds many of the steps that follow.
        this.state.t = this.state.t & ~this.state.a;
        this.state.t = this.state.bn & ~this.state.t;
        this.state.t = this.state.bB ^ this.state.t;
        this.state.by = this.state.t ^ this.state.by;
        this.state.M = this.state.by ^ this.state.M;
        // A few masks recur in the M stretch: AND NOT ac clears bits, OR with ay forces them, bC
        // OR and AND NOT bC act the same way with bC, U OR or AND NOT U gates the larger sums, and
        // AND with ae selects bits. ac and ay keep their incoming values throughout this stretch
        // and are updated only much later.
        this.state.by = this.state.M & ~this.state.ao;
        this.state.by = this.state.R ^ this.state.by;
        // t and by split the by value against ac: t gets the by bits outside ac, and by is widened
        // to cover ac. Both pieces are reused, t in the chain that reaches j and by in the chain
        // that reaches aj.
        this.state.t = this.state.by & ~this.state.ac;
        this.state.by = this.state.ac | this.state.by;
        this.state.bB = this.state.cb ^ this.state.M;
        this.state.bO = this.state.bB & ~this.state.ac;
        this.state.bh = this.state.bB ^ this.state.bh;
        this.state.B = this.state.bv ^ this.state.M;
        this.state.B = this.state.B & ~this.state.ac;
        this.state.d = this.state.M & this.state.ci;
        this.state.d = this.state.R ^ this.state.d;
        // aK reads r before r is rebuilt as bC OR aq OR M a few steps below, so aK = r XOR (aK OR
        // M) uses the incoming r.
        this.state.aK = this.state.aK | this.state.M;
        this.state.aK = this.state.r ^ this.state.aK;
        this.state.bN = this.state.M | this.state.bN;
        this.state.bN = this.state.ba ^ this.state.bN;
        this.state.bN = this.state.bC | this.state.bN;
        // ba = af XOR M reads the incoming af, which is rebuilt only later, and aW absorbs it by
        // XOR. ba is then reused as cb XOR (M AND NOT ci).
        this.state.ba = this.state.af ^ this.state.M;
        this.state.aW = this.state.ba ^ this.state.aW;
        this.state.ba = this.state.M & ~this.state.ci;
        this.state.ba = this.state.cb ^ this.state.ba;
        this.state.aM = this.state.aM | this.state.M;
        this.state.aM = this.state.aS ^ this.state.aM;
        this.state.r = this.state.aq | this.state.M;
        this.state.r = this.state.bC | this.state.r;
        this.state.bI = this.state.M & this.state.R;
        this.state.ck = this.state.bI & ~this.state.ac;
        this.state.bM = this.state.M & this.state.E;
        this.state.bM = this.state.E ^ this.state.bM;
        this.state.bO = this.state.bM ^ this.state.bO;
        this.state.bM = this.state.M & ~this.state.aN;
        this.state.bM = this.state.R ^ this.state.bM;
        this.state.t = this.state.bM ^ this.state.t;
        this.state.t = this.state.ay | this.state.t;
        this.state.bQ = this.state.M & this.state.bQ;
        this.state.bQ = this.state.bw ^ this.state.bQ;
        // bD is read here as its incoming value, and again when bD is rebuilt from M AND NOT bD
        // after j is updated. The chain ends by XORing into bi, whose new value later gates many
        // terms built after bn is updated.
        this.state.bM = this.state.bD & ~this.state.M;
        this.state.bM = this.state.aO ^ this.state.bM;
        this.state.bM = this.state.bM & ~this.state.bC;
        this.state.bM = this.state.bj ^ this.state.bM;
        this.state.bM = this.state.ae & ~this.state.bM;
        this.state.bM = this.state.aW ^ this.state.bM;
        this.state.bi = this.state.bM ^ this.state.bi;
        this.state.bM = this.state.M & this.state.E;
        this.state.bM = this.state.bM & ~this.state.ac;
        // aW is overwritten right after its last read in bi's chain and rebuilt as U OR (d XOR
        // ((ba XOR ((R XOR (M AND NOT E)) AND NOT ac)) AND NOT ay)). At this point d is R XOR (M
        // AND ci) and ba is cb XOR (M AND NOT ci).
        this.state.aW = this.state.M & ~this.state.E;
        this.state.aW = this.state.R ^ this.state.aW;
        this.state.aW = this.state.aW & ~this.state.ac;
        this.state.aW = this.state.ba ^ this.state.aW;
        this.state.aW = this.state.aW & ~this.state.ay;
        this.state.aW = this.state.d ^ this.state.aW;
        this.state.aW = this.state.U | this.state.aW;
        // d is reused twice: first as M AND bw to feed r, then as bJ XOR (M AND NOT ci), which ba,
        // bM and the bv chain read. r = ae AND (d XOR r) is gated by ae before it reaches D.
        this.state.d = this.state.M & this.state.bw;
        this.state.r = this.state.d ^ this.state.r;
        this.state.r = this.state.ae & this.state.r;
        this.state.d = this.state.M & ~this.state.ci;
        this.state.d = this.state.bJ ^ this.state.d;
        this.state.ba = this.state.ac | this.state.d;
        this.state.bM = this.state.d ^ this.state.bM;
        this.state.bU = this.state.bU | this.state.M;
        this.state.bU = this.state.aJ ^ this.state.bU;
        this.state.bU = this.state.bU & ~this.state.bC;
        this.state.bU = this.state.aK ^ this.state.bU;
        this.state.aK = this.state.M & this.state.ci;
        this.state.aK = this.state.bJ ^ this.state.aK;
        this.state.B = this.state.aK ^ this.state.B;
        this.state.B = this.state.ay | this.state.B;
        this.state.B = this.state.bO ^ this.state.B;
        this.state.B = this.state.B | this.state.U;
        this.state.bO = this.state.M & this.state.cb;
        this.state.bO = this.state.bJ ^ this.state.bO;
        this.state.an = this.state.M & this.state.an;
        this.state.an = this.state.as ^ this.state.an;
        this.state.bN = this.state.an ^ this.state.bN;
        this.state.an = this.state.M & ~this.state.bJ;
        this.state.an = this.state.cb ^ this.state.an;
        this.state.bS = this.state.an ^ this.state.bS;
        this.state.ck = this.state.an ^ this.state.ck;
        this.state.ck = this.state.ck & ~this.state.ay;
        this.state.af = this.state.af | this.state.M;
        this.state.af = this.state.as ^ this.state.af;
        this.state.af = this.state.bC | this.state.af;
        this.state.af = this.state.aM ^ this.state.af;
        this.state.af = this.state.ae & this.state.af;
        this.state.af = this.state.bN ^ this.state.af;
        this.state.Z = this.state.af ^ this.state.Z;
        // aN is read into af here and only afterwards rebuilt from af, so both aN's incoming value
        // and its new value enter the mix. aN ends as U OR (bM XOR ((an XOR (ac AND NOT af)) AND
        // NOT ay)) before it is combined with bv into br.
        this.state.af = this.state.M & this.state.E;
        this.state.af = this.state.aN ^ this.state.af;
        this.state.aN = this.state.ac & ~this.state.af;
        this.state.aN = this.state.an ^ this.state.aN;
        this.state.aN = this.state.aN & ~this.state.ay;
        this.state.aN = this.state.bM ^ this.state.aN;
        this.state.aN = this.state.U | this.state.aN;
        this.state.af = this.state.ac | this.state.af;
        this.state.af = this.state.bI ^ this.state.af;
        this.state.af = this.state.ay | this.state.af;
        this.state.af = this.state.bS ^ this.state.af;
        this.state.af = this.state.af & ~this.state.U;
        // t, already forced to 1 where ay is 1, absorbs bS; the combined value joins aW, and j
        // takes the sum by XOR.
        this.state.bS = this.state.M & ~this.state.ao;
        this.state.bS = this.state.ac | this.state.bS;
        this.state.bS = this.state.bO ^ this.state.bS;
        this.state.t = this.state.bS ^ this.state.t;
        this.state.aW = this.state.t ^ this.state.aW;
        this.state.j = this.state.aW ^ this.state.j;
        // The new j is split against bE: aW = j XOR bE, bS and bI both get bE AND NOT j, and bM =
        // j XOR (bE AND j) equals j AND NOT bE. Traced per bit, j=1 with bE=0 gives bM=1, and j=1
        // with bE=1 gives 1 XOR 1 = 0. t then becomes aL AND NOT (bM XOR (aW AND NOT al)).
        this.state.aW = this.state.j ^ this.state.bE;
        this.state.t = this.state.aW & ~this.state.al;
        this.state.bS = this.state.bE & ~this.state.j;
        this.state.bO = this.state.bS & this.state.al;
        this.state.bI = this.state.bE & ~this.state.j;
        this.state.bM = this.state.bE & this.state.j;
        this.state.bM = this.state.j ^ this.state.bM;
        this.state.t = this.state.bM ^ this.state.t;
        this.state.t = this.state.aL & ~this.state.t;
        // bD is rebuilt from M AND NOT bD, and after bC, bQ, ae and bU are mixed in it is XORed
        // into ad. ad is the gate for the next stretch, which reads the F, al and N terms prepared
        // at the start of the pass.
        this.state.bD = this.state.M & ~this.state.bD;
        this.state.bD = this.state.bw ^ this.state.bD;
        this.state.bD = this.state.bC | this.state.bD;
        this.state.bD = this.state.bQ ^ this.state.bD;
        this.state.bD = this.state.ae & ~this.state.bD;
        this.state.bD = this.state.bU ^ this.state.bD;
        this.state.ad = this.state.bD ^ this.state.ad;
        // Here ad, V and aL act as the gates. Terms are ANDed with ad or its complement, then with
        // V, then with aL, and the sums fold into aI, k and bu, while cF is kept for the w-based
        // split further down. bX, cy, ce and aR are read with the values they got before Q and M
        // were updated.
        this.state.bK = this.state.bK & this.state.ad;
        this.state.bK = this.state.bX ^ this.state.bK;
        this.state.bK = this.state.V & ~this.state.bK;
        this.state.cx = this.state.ad | this.state.cx;
        this.state.cx = this.state.bX ^ this.state.cx;
        this.state.aH = this.state.cx ^ this.state.aH;
        this.state.ag = this.state.ag & ~this.state.ad;
        this.state.ag = this.state.bR ^ this.state.ag;
        this.state.ag = this.state.V & this.state.ag;
        this.state.cx = this.state.cy & this.state.ad;
        this.state.cx = this.state.ce ^ this.state.cx;
        this.state.bK = this.state.cx ^ this.state.bK;
        this.state.bK = this.state.aL & ~this.state.bK;
        this.state.bK = this.state.aH ^ this.state.bK;
        this.state.aI = this.state.bK ^ this.state.aI;
        this.state.bK = this.state.ad & this.state.bR;
        this.state.bK = this.state.al ^ this.state.bK;
        this.state.cF = this.state.ad & ~this.state.cF;
        this.state.cF = this.state.i ^ this.state.cF;
        this.state.cF = this.state.V & ~this.state.cF;
        this.state.cC = this.state.cC & this.state.ad;
        this.state.cC = this.state.cA ^ this.state.cC;
        this.state.cC = this.state.V & ~this.state.cC;
        this.state.cC = this.state.bK ^ this.state.cC;
        this.state.bK = this.state.cB & this.state.ad;
        this.state.bK = this.state.cD ^ this.state.bK;
        this.state.bK = this.state.V & this.state.bK;
        this.state.cD = this.state.ad | this.state.al;
        this.state.cD = this.state.aR ^ this.state.cD;
        this.state.cA = this.state.ad & ~this.state.aR;
        this.state.cA = this.state.bZ ^ this.state.cA;
        this.state.cA = this.state.V & this.state.cA;
        this.state.cA = this.state.cD ^ this.state.cA;
        this.state.cE = this.state.cE & ~this.state.ad;
        this.state.cE = this.state.bR ^ this.state.cE;
        this.state.cy = this.state.ad & ~this.state.cy;
        this.state.cy = this.state.al ^ this.state.cy;
        this.state.cF = this.state.cy ^ this.state.cF;
        this.state.cF = this.state.aL & ~this.state.cF;
        this.state.cF = this.state.cA ^ this.state.cF;
        // cF ends as (cA XOR (aL AND NOT cF)) XOR ae, using the incoming ae. It is next read when
        // it is split against the new w.
        this.state.cF = this.state.cF ^ this.state.ae;
        this.state.cw = this.state.ad & ~this.state.cw;
        this.state.cw = this.state.aR ^ this.state.cw;
        this.state.ag = this.state.cw ^ this.state.ag;
        this.state.s = this.state.s & this.state.ad;
        this.state.s = this.state.W ^ this.state.s;
        this.state.bK = this.state.s ^ this.state.bK;
        this.state.bK = this.state.aL & ~this.state.bK;
        this.state.bK = this.state.cC ^ this.state.bK;
        this.state.k = this.state.bK ^ this.state.k;
        this.state.cB = this.state.cB & this.state.ad;
        this.state.cB = this.state.cz ^ this.state.cB;
        this.state.cB = this.state.V & ~this.state.cB;
        this.state.cB = this.state.cE ^ this.state.cB;
        this.state.cB = this.state.aL & this.state.cB;
        this.state.cB = this.state.ag ^ this.state.cB;
        // bu absorbs cB here. Steps before this point that OR or mask with bu used its incoming
        // value; the later steps that gate aw, bS, am, aq and cs see this new bu.
        this.state.bu = this.state.cB ^ this.state.bu;
        this.state.aS = this.state.M & ~this.state.aS;
        this.state.aS = this.state.aq ^ this.state.aS;
        this.state.aS = this.state.aS & ~this.state.bC;
        this.state.aq = this.state.M & ~this.state.E;
        this.state.aq = this.state.bJ ^ this.state.aq;
        this.state.aq = this.state.aq & this.state.ac;
        this.state.aq = this.state.bB ^ this.state.aq;
        this.state.bB = this.state.M & ~this.state.ci;
        this.state.bB = this.state.bv ^ this.state.bB;
        this.state.ba = this.state.bB ^ this.state.ba;
        this.state.ck = this.state.ba ^ this.state.ck;
        this.state.af = this.state.ck ^ this.state.af;
        // bz absorbs af here. The earlier a AND NOT bz step used the incoming bz, while the steps
        // after bn is updated that gate b, au, cm, aw, aP, bp, cr and cp with bz use this new
        // value.
        this.state.bz = this.state.af ^ this.state.bz;
        this.state.bv = this.state.M & this.state.bv;
        this.state.bv = this.state.E ^ this.state.bv;
        this.state.bv = this.state.ac | this.state.bv;
        this.state.bv = this.state.d ^ this.state.bv;
        this.state.bv = this.state.bv & ~this.state.ay;
        this.state.bv = this.state.aq ^ this.state.bv;
        this.state.aN = this.state.bv ^ this.state.aN;
        // br absorbs the sum of bv and aN. aN and bv are then reused to hold br OR H and bY AND
        // NOT br.
        this.state.br = this.state.aN ^ this.state.br;
        this.state.aN = this.state.br | this.state.H;
        this.state.bv = this.state.bY & ~this.state.br;
        // ao = bx XOR (M AND NOT ao) joins by. by is then forced by ay and XORed with bh, then
        // with B, and the total is XORed into aj.
        this.state.ao = this.state.M & ~this.state.ao;
        this.state.ao = this.state.bx ^ this.state.ao;
        this.state.by = this.state.ao ^ this.state.by;
        this.state.by = this.state.ay | this.state.by;
        this.state.by = this.state.bh ^ this.state.by;
        this.state.B = this.state.by ^ this.state.B;
        this.state.aj = this.state.B ^ this.state.aj;
        // The new aj is combined with F, p and the h and L split values, which still hold what
        // they got right after h was updated. Each result lands in a scratch slot that the D-gated
        // steps below read; for instance ck = bL XOR (aj AND NOT L), and ba = aa XOR aj where aa
        // is h AND NOT L.
        this.state.B = this.state.aj & ~this.state.h;
        this.state.by = this.state.aj & this.state.h;
        this.state.by = this.state.L ^ this.state.by;
        this.state.bh = this.state.aj & this.state.bH;
        this.state.ao = this.state.aj & this.state.h;
        this.state.ao = this.state.bL ^ this.state.ao;
        this.state.bx = this.state.F & ~this.state.aj;
        this.state.aq = this.state.aj & ~this.state.p;
        this.state.d = this.state.aj & this.state.aA;
        this.state.d = this.state.bH ^ this.state.d;
        this.state.af = this.state.aj & ~this.state.h;
        this.state.af = this.state.bH ^ this.state.af;
        this.state.ck = this.state.aj & ~this.state.L;
        this.state.ck = this.state.bL ^ this.state.ck;
        this.state.ba = this.state.aa ^ this.state.aj;
        // bB = aj OR F, so bJ = bB AND NOT F is just aj AND NOT F, and cz = F AND NOT (aj AND F)
        // is F AND NOT aj, the same as bx. cB, ag, bK and cC then mix these with p, and the values
        // are kept for the x-based steps after S is updated.
        this.state.bB = this.state.aj | this.state.F;
        this.state.bJ = this.state.bB & ~this.state.F;
        this.state.cB = this.state.p | this.state.bB;
        this.state.ag = this.state.bB & ~this.state.p;
        this.state.cE = this.state.aj & this.state.F;
        this.state.cz = this.state.F & ~this.state.cE;
        this.state.bK = this.state.cz & ~this.state.p;
        this.state.cC = this.state.p | this.state.cz;
        this.state.s = this.state.bL ^ this.state.aj;
        this.state.W = this.state.aj & this.state.h;
        this.state.cw = this.state.aj ^ this.state.F;
        this.state.aR = this.state.aj & ~this.state.bH;
        this.state.aR = this.state.h ^ this.state.aR;
        this.state.aa = this.state.aj & ~this.state.aa;
        this.state.aa = this.state.L ^ this.state.aa;
        this.state.cA = this.state.aj & this.state.aA;
        this.state.cA = this.state.h ^ this.state.cA;
        this.state.cy = this.state.aj & ~this.state.F;
        this.state.cy = this.state.cy & ~this.state.p;
        this.state.bR = this.state.aj & this.state.cj;
        this.state.bR = this.state.bH ^ this.state.bR;
        this.state.cD = this.state.aj & this.state.h;
        this.state.cD = this.state.bH ^ this.state.cD;
        // bH is reused for bj XOR (M AND NOT E) only after its last read as h AND L. Through aS
        // and r this value is XORed into D.
        this.state.bH = this.state.M & ~this.state.E;
        this.state.bH = this.state.bj ^ this.state.bH;
        this.state.aS = this.state.bH ^ this.state.aS;
        this.state.r = this.state.aS ^ this.state.r;
        this.state.D = this.state.r ^ this.state.D;
        // After D absorbs r, r is rebuilt as by XOR (D AND NOT h), which ck reads before c is
        // updated.
        this.state.r = this.state.D & ~this.state.h;
        this.state.r = this.state.by ^ this.state.r;
        // This stretch gates the aj-based terms with D, ab and T: AND NOT D keeps bits outside D,
        // AND NOT ab clears bits while OR with ab forces them, and T AND NOT selects bits outside
        // a sum. The results fold into c, cd, e and w, and cd and e feed later mixing with G and
        // Y.
        this.state.cA = this.state.cA & ~this.state.D;
        this.state.cA = this.state.s ^ this.state.cA;
        this.state.s = this.state.bh & ~this.state.D;
        this.state.s = this.state.L ^ this.state.s;
        this.state.s = this.state.s & ~this.state.ab;
        this.state.bR = this.state.bR & ~this.state.D;
        this.state.bR = this.state.W ^ this.state.bR;
        this.state.bL = this.state.bL | this.state.D;
        this.state.bL = this.state.ao ^ this.state.bL;
        this.state.bL = this.state.bL & ~this.state.ab;
        this.state.ao = this.state.cD & ~this.state.D;
        this.state.ao = this.state.aA ^ this.state.ao;
        this.state.ao = this.state.ao & ~this.state.ab;
        this.state.aA = this.state.cj & ~this.state.D;
        this.state.aA = this.state.cD ^ this.state.aA;
        this.state.aA = this.state.aA & ~this.state.ab;
        this.state.aA = this.state.bR ^ this.state.aA;
        this.state.aA = this.state.T & ~this.state.aA;
        this.state.bR = this.state.D & ~this.state.h;
        this.state.bR = this.state.cj ^ this.state.bR;
        this.state.cj = this.state.d & ~this.state.D;
        this.state.cj = this.state.aa ^ this.state.cj;
        this.state.ao = this.state.cj ^ this.state.ao;
        this.state.ao = this.state.T & ~this.state.ao;
        this.state.cj = this.state.v & ~this.state.D;
        this.state.aa = this.state.D | this.state.ba;
        this.state.aa = this.state.aa & ~this.state.ab;
        this.state.ck = this.state.ck | this.state.D;
        this.state.ck = this.state.af ^ this.state.ck;
        this.state.ck = this.state.ab | this.state.ck;
        this.state.ck = this.state.r ^ this.state.ck;
        this.state.aA = this.state.ck ^ this.state.aA;
        this.state.c = this.state.aA ^ this.state.c;
        this.state.aA = this.state.D & this.state.B;
        this.state.aA = this.state.aA & ~this.state.ab;
        this.state.aA = this.state.bR ^ this.state.aA;
        this.state.aA = this.state.T & ~this.state.aA;
        this.state.bR = this.state.aR & ~this.state.D;
        this.state.bR = this.state.by ^ this.state.bR;
        this.state.aa = this.state.bR ^ this.state.aa;
        this.state.ao = this.state.aa ^ this.state.ao;
        this.state.cd = this.state.ao ^ this.state.cd;
        this.state.bh = this.state.D & ~this.state.bh;
        this.state.bh = this.state.aR ^ this.state.bh;
        this.state.s = this.state.bh ^ this.state.s;
        this.state.ba = this.state.D & ~this.state.ba;
        this.state.ba = this.state.by ^ this.state.ba;
        this.state.bL = this.state.ba ^ this.state.bL;
        this.state.bL = this.state.T & ~this.state.bL;
        this.state.bL = this.state.s ^ this.state.bL;
        this.state.e = this.state.bL ^ this.state.e;
        this.state.B = this.state.D & this.state.B;
        this.state.B = this.state.d ^ this.state.B;
        this.state.B = this.state.ab | this.state.B;
        this.state.B = this.state.cA ^ this.state.B;
        this.state.aA = this.state.B ^ this.state.aA;
        this.state.w = this.state.aA ^ this.state.w;
        // The new w is split against cF: aA = cF OR w, B = cF XOR w, cA = cF AND NOT w and bL = w
        // AND NOT cF; s and ba both end as w AND cF, and d = cA OR w equals aA. With cF=1100 and
        // w=1010 this gives aA=1110, B=0110, cA=0100, d=1110, bL=0010, s=1000 and ba=1000.
        this.state.aA = this.state.cF | this.state.w;
        this.state.B = this.state.cF ^ this.state.w;
        this.state.cA = this.state.cF & ~this.state.w;
        this.state.d = this.state.cA | this.state.w;
        this.state.bL = this.state.w & ~this.state.cF;
        this.state.s = this.state.w & ~this.state.bL;
        this.state.ba = this.state.w & this.state.cF;
        // at absorbs the a from the start of the pass, which has not been rewritten since. After
        // bk, bn, aQ and aY, the sum is XORed into S.
        this.state.at = this.state.a ^ this.state.at;
        this.state.bk = this.state.at ^ this.state.bk;
        this.state.bk = this.state.bn & ~this.state.bk;
        this.state.bk = this.state.aQ ^ this.state.bk;
        this.state.aY = this.state.bk ^ this.state.aY;
        this.state.S = this.state.aY ^ this.state.S;
        // In the S stretch, bC and bs split S into pieces such as S AND NOT bC, S AND bC and bC
        // AND NOT S. ae selects or clears parts of these, K OR forces bits and AND NOT be clears
        // them. Results such as aE and aX are built here, and the chain that reaches x runs
        // through ca, au and cg.
        this.state.aY = this.state.S & ~this.state.bC;
        this.state.bk = this.state.aY & ~this.state.bs;
        this.state.aY = this.state.aY & ~this.state.bs;
        this.state.aQ = this.state.bC | this.state.S;
        this.state.at = this.state.bs | this.state.aQ;
        this.state.at = this.state.aQ ^ this.state.at;
        this.state.aE = this.state.at ^ this.state.aE;
        this.state.aE = this.state.K | this.state.aE;
        this.state.at = this.state.aQ & ~this.state.bC;
        this.state.at = this.state.bs | this.state.at;
        this.state.aY = this.state.aQ ^ this.state.aY;
        this.state.aY = this.state.ae & ~this.state.aY;
        this.state.aY = this.state.bC ^ this.state.aY;
        this.state.cg = this.state.aY ^ this.state.cg;
        this.state.cg = this.state.be | this.state.cg;
        this.state.aY = this.state.bC & ~this.state.S;
        this.state.aV = this.state.aY ^ this.state.aV;
        this.state.aV = this.state.ae & this.state.aV;
        this.state.aE = this.state.aV ^ this.state.aE;
        this.state.aE = this.state.aE & ~this.state.be;
        this.state.aV = this.state.aY & ~this.state.bs;
        this.state.aV = this.state.aV & ~this.state.ae;
        this.state.aV = this.state.K | this.state.aV;
        this.state.aY = this.state.aY & ~this.state.bs;
        this.state.aY = this.state.aQ ^ this.state.aY;
        this.state.aX = this.state.aY ^ this.state.aX;
        this.state.aX = this.state.K | this.state.aX;
        this.state.aY = this.state.S ^ this.state.bC;
        this.state.a = this.state.bs | this.state.aY;
        this.state.a = this.state.aQ ^ this.state.a;
        this.state.by = this.state.ae & ~this.state.a;
        this.state.bk = this.state.aY ^ this.state.bk;
        this.state.bk = this.state.ae | this.state.bk;
        this.state.bh = this.state.S & this.state.bC;
        this.state.au = this.state.bh ^ this.state.au;
        this.state.au = this.state.K | this.state.au;
        this.state.aR = this.state.bh & ~this.state.bs;
        this.state.aR = this.state.aQ ^ this.state.aR;
        this.state.aR = this.state.K | this.state.aR;
        this.state.ao = this.state.bs | this.state.bh;
        this.state.ao = this.state.bh ^ this.state.ao;
        this.state.ch = this.state.ao ^ this.state.ch;
        this.state.ch = this.state.K | this.state.ch;
        this.state.ao = this.state.bh & this.state.ae;
        this.state.aa = this.state.bs | this.state.bh;
        this.state.aa = this.state.aY ^ this.state.aa;
        this.state.ao = this.state.aa ^ this.state.ao;
        this.state.aV = this.state.ao ^ this.state.aV;
        this.state.ao = this.state.bC & ~this.state.bh;
        this.state.aa = this.state.bs | this.state.ao;
        this.state.aa = this.state.ae & ~this.state.aa;
        this.state.bR = this.state.bs | this.state.ao;
        this.state.bR = this.state.aQ ^ this.state.bR;
        this.state.aa = this.state.bR ^ this.state.aa;
        this.state.aR = this.state.aa ^ this.state.aR;
        this.state.aR = this.state.aR & ~this.state.be;
        this.state.at = this.state.ao ^ this.state.at;
        this.state.ca = this.state.at ^ this.state.ca;
        this.state.au = this.state.ca ^ this.state.au;
        this.state.cg = this.state.au ^ this.state.cg;
        this.state.x = this.state.cg ^ this.state.x;
        // x is combined with the aj, F and p scratch terms and gated by h and N, and three sums
        // come out of it: cB folds into G, cC and aq into Y, and ca with au into ac. cw is rebuilt
        // several times from x, so each of its reads picks up the version written just before it.
        this.state.cg = this.state.bJ ^ this.state.x;
        this.state.au = this.state.p | this.state.cg;
        this.state.ca = this.state.cg & this.state.p;
        this.state.ca = this.state.cg ^ this.state.ca;
        this.state.ca = this.state.h & ~this.state.ca;
        this.state.cg = this.state.x & ~this.state.cE;
        this.state.cg = this.state.bB ^ this.state.cg;
        this.state.aq = this.state.cg ^ this.state.aq;
        this.state.aq = this.state.h & ~this.state.aq;
        this.state.ao = this.state.x & this.state.cw;
        this.state.ao = this.state.bB ^ this.state.ao;
        this.state.ao = this.state.p | this.state.ao;
        this.state.aa = this.state.x & ~this.state.bB;
        this.state.aa = this.state.bx ^ this.state.aa;
        this.state.au = this.state.aa ^ this.state.au;
        this.state.au = this.state.h & ~this.state.au;
        this.state.aa = this.state.x & this.state.aj;
        this.state.ao = this.state.aa ^ this.state.ao;
        this.state.au = this.state.ao ^ this.state.au;
        this.state.au = this.state.N & this.state.au;
        this.state.ao = this.state.x & ~this.state.cE;
        this.state.ao = this.state.bx ^ this.state.ao;
        this.state.cy = this.state.ao ^ this.state.cy;
        this.state.aq = this.state.cy ^ this.state.aq;
        this.state.aq = this.state.N & this.state.aq;
        this.state.cy = this.state.x & this.state.aj;
        this.state.cy = this.state.F ^ this.state.cy;
        this.state.bK = this.state.cy ^ this.state.bK;
        this.state.bK = this.state.h & this.state.bK;
        this.state.cy = this.state.x & ~this.state.bB;
        this.state.cy = this.state.bJ ^ this.state.cy;
        this.state.bK = this.state.cy ^ this.state.bK;
        this.state.bK = this.state.N & ~this.state.bK;
        this.state.cw = this.state.x & ~this.state.cw;
        this.state.cw = this.state.cE ^ this.state.cw;
        this.state.ag = this.state.cw ^ this.state.ag;
        this.state.cw = this.state.x & this.state.bB;
        this.state.cw = this.state.cz ^ this.state.cw;
        this.state.cC = this.state.cw ^ this.state.cC;
        this.state.cC = this.state.h & this.state.cC;
        this.state.aF = this.state.cw ^ this.state.aF;
        this.state.aD = this.state.aF ^ this.state.aD;
        this.state.bK = this.state.aD ^ this.state.bK;
        this.state.bK = this.state.bK ^ this.state.bs;
        this.state.aD = this.state.x & this.state.aj;
        this.state.aD = this.state.aj ^ this.state.aD;
        this.state.aD = this.state.aD & this.state.p;
        this.state.aD = this.state.h & ~this.state.aD;
        this.state.aD = this.state.ag ^ this.state.aD;
        this.state.ag = this.state.x & ~this.state.bB;
        this.state.ag = this.state.bB ^ this.state.ag;
        this.state.cB = this.state.ag ^ this.state.cB;
        this.state.cB = this.state.h & this.state.cB;
        this.state.cB = this.state.N & ~this.state.cB;
        this.state.cB = this.state.aD ^ this.state.cB;
        this.state.G = this.state.cB ^ this.state.G;
        // cB, aD and ag all start as G AND NOT cd and diverge later, since each is combined
        // differently once ay and y are updated. bB = (cd OR G) XOR G reduces to cd AND NOT G, and
        // aF keeps cd OR G.
        this.state.cB = this.state.G & ~this.state.cd;
        this.state.aD = this.state.G & ~this.state.cd;
        this.state.ag = this.state.G & ~this.state.cd;
        this.state.bB = this.state.cd | this.state.G;
        this.state.bB = this.state.G ^ this.state.bB;
        this.state.aF = this.state.cd | this.state.G;
        this.state.cw = this.state.x & ~this.state.aj;
        this.state.cw = this.state.bJ ^ this.state.cw;
        this.state.bJ = this.state.cw ^ this.state.p;
        this.state.cC = this.state.bJ ^ this.state.cC;
        this.state.aq = this.state.cC ^ this.state.aq;
        this.state.Y = this.state.aq ^ this.state.Y;
        // The new Y is split against e: aq = e OR Y, cC = Y AND e, bJ = Y XOR e, cz = e AND NOT Y,
        // cE = e AND NOT cz (which is e AND Y), cy = Y AND NOT e, and ao = e OR cy, which equals
        // aq. With e=1100 and Y=1010 these are 1110, 1000, 0110, 0100, 1000, 0010 and 1110. None
        // of them is rewritten before the steps that follow A's update read them.
        this.state.aq = this.state.e | this.state.Y;
        this.state.cC = this.state.Y & this.state.e;
        this.state.bJ = this.state.Y ^ this.state.e;
        this.state.cz = this.state.e & ~this.state.Y;
        this.state.cE = this.state.e & ~this.state.cz;
        this.state.cy = this.state.Y & ~this.state.e;
        this.state.ao = this.state.e | this.state.cy;
        this.state.cw = this.state.p | this.state.cw;
        this.state.cw = this.state.cg ^ this.state.cw;
        this.state.ca = this.state.cw ^ this.state.ca;
        this.state.au = this.state.ca ^ this.state.au;
        this.state.ac = this.state.au ^ this.state.ac;
        // at becomes ((ae OR at) XOR a) AND NOT K. Separately, bh and ch combine, and ch is XORed
        // into bn, which then drives the bE, l, cf and P steps that follow.
        this.state.at = this.state.ae | this.state.at;
        this.state.at = this.state.a ^ this.state.at;
        this.state.at = this.state.at & ~this.state.K;
        this.state.bh = this.state.ae | this.state.bh;
        this.state.ch = this.state.bh ^ this.state.ch;
        this.state.ch = this.state.be | this.state.ch;
        this.state.ch = this.state.aV ^ this.state.ch;
        this.state.bn = this.state.ch ^ this.state.bn;
        this.state.ch = this.state.bn & ~this.state.bE;
        this.state.aV = this.state.ch & ~this.state.l;
        this.state.aV = this.state.bn ^ this.state.aV;
        this.state.bh = this.state.cf | this.state.aV;
        this.state.bh = this.state.bn ^ this.state.bh;
        this.state.bh = this.state.P | this.state.bh;
        this.state.ae = this.state.ch & ~this.state.cf;
        this.state.a = this.state.ch & ~this.state.cf;
        // cc = b XOR (bn AND NOT cc) reads the incoming b, and only then is b rebuilt as bz AND
        // cc. au becomes cc XOR ((bn OR ap) AND NOT bz), which reaches M through cr.
        this.state.cc = this.state.bn & ~this.state.cc;
        this.state.cc = this.state.b ^ this.state.cc;
        this.state.b = this.state.bz & this.state.cc;
        this.state.au = this.state.bn | this.state.ap;
        this.state.au = this.state.au & ~this.state.bz;
        this.state.au = this.state.cc ^ this.state.au;
        this.state.cc = this.state.bE & ~this.state.bn;
        this.state.ca = this.state.cc & ~this.state.l;
        this.state.cw = this.state.ca & ~this.state.cf;
        this.state.ca = this.state.cf | this.state.ca;
        this.state.bA = this.state.bn | this.state.bA;
        this.state.bA = this.state.am ^ this.state.bA;
        this.state.b = this.state.bA ^ this.state.b;
        // bA is rebuilt as bE OR bn, and bA AND NOT l is taken separately into aa (twice), bR and
        // r, because each copy is altered in its own way. The first aa copy gets bE XORed in and
        // flows into a, the second later gets cu, bR gets aS, and r is ORed with cf.
        this.state.bA = this.state.bE | this.state.bn;
        this.state.cg = this.state.l | this.state.bA;
        this.state.bx = this.state.cf | this.state.bA;
        this.state.bx = this.state.bA ^ this.state.bx;
        this.state.aa = this.state.bA & ~this.state.l;
        this.state.aa = this.state.bE ^ this.state.aa;
        this.state.a = this.state.aa ^ this.state.a;
        this.state.a = this.state.P | this.state.a;
        this.state.aa = this.state.bA & ~this.state.l;
        this.state.bR = this.state.bA & ~this.state.l;
        this.state.aQ = this.state.bA & ~this.state.bn;
        this.state.ck = this.state.l | this.state.aQ;
        this.state.ck = this.state.ch ^ this.state.ck;
        this.state.r = this.state.bA & ~this.state.l;
        this.state.r = this.state.cf | this.state.r;
        this.state.cm = this.state.bn & this.state.cm;
        this.state.cm = this.state.bz & ~this.state.cm;
        this.state.af = this.state.bE & this.state.bn;
        this.state.cD = this.state.af & ~this.state.l;
        this.state.cD = this.state.bn ^ this.state.cD;
        this.state.W = this.state.cf | this.state.cD;
        this.state.cD = this.state.cD & this.state.cf;
        this.state.cD = this.state.bn ^ this.state.cD;
        this.state.cD = this.state.P | this.state.cD;
        this.state.aS = this.state.bn & ~this.state.af;
        this.state.bH = this.state.l | this.state.aS;
        this.state.bH = this.state.bA ^ this.state.bH;
        this.state.ca = this.state.bH ^ this.state.ca;
        this.state.bh = this.state.ca ^ this.state.bh;
        this.state.bR = this.state.aS ^ this.state.bR;
        this.state.av = this.state.bR ^ this.state.av;
        this.state.av = this.state.av & ~this.state.P;
        this.state.av = this.state.bx ^ this.state.av;
        this.state.av = this.state.bi & ~this.state.av;
        this.state.cw = this.state.af ^ this.state.cw;
        this.state.bx = this.state.af & ~this.state.l;
        this.state.bx = this.state.cc ^ this.state.bx;
        this.state.cc = this.state.l | this.state.bn;
        this.state.cc = this.state.bA ^ this.state.cc;
        this.state.cc = this.state.cf & ~this.state.cc;
        this.state.cc = this.state.bn ^ this.state.cc;
        this.state.cc = this.state.cc & ~this.state.P;
        this.state.g = this.state.g & ~this.state.bn;
        this.state.aw = this.state.bn & this.state.aw;
        this.state.aw = this.state.aU ^ this.state.aw;
        this.state.aw = this.state.bz & this.state.aw;
        this.state.aw = this.state.cu ^ this.state.aw;
        this.state.aw = this.state.cf | this.state.aw;
        this.state.aw = this.state.b ^ this.state.aw;
        // Q absorbs aw here for the second time in the pass. The Q-gated steps near the start used
        // the earlier Q; the steps after A's update, and the aw and b steps just below, see this
        // value.
        this.state.Q = this.state.aw ^ this.state.Q;
        this.state.aw = this.state.Q & ~this.state.cE;
        this.state.aw = this.state.Y ^ this.state.aw;
        this.state.aw = this.state.bu | this.state.aw;
        this.state.b = this.state.Q & ~this.state.cy;
        // cu = bE XOR bn feeds W, cD, cg, r and a. The sum, passed through av, which has been
        // gated by P and bi, is XORed into o.
        this.state.cu = this.state.bE ^ this.state.bn;
        this.state.aU = this.state.cu & ~this.state.l;
        this.state.aU = this.state.af ^ this.state.aU;
        this.state.W = this.state.aU ^ this.state.W;
        this.state.cD = this.state.W ^ this.state.cD;
        this.state.cg = this.state.cu ^ this.state.cg;
        this.state.r = this.state.cg ^ this.state.r;
        this.state.a = this.state.r ^ this.state.a;
        this.state.av = this.state.a ^ this.state.av;
        this.state.o = this.state.av ^ this.state.o;
        // The new o is combined with cF, w and the cF/w split values, which are unchanged since
        // that split. The results land in av, a, r, cg, W, aU, af, d, bA, bR, aS, ca, bH and ba.
        // ba is read as the split value w AND cF before it is overwritten with cA XOR (o AND cF).
        this.state.av = this.state.o & this.state.cF;
        this.state.av = this.state.cF ^ this.state.av;
        this.state.a = this.state.aA ^ this.state.o;
        this.state.r = this.state.o & this.state.cF;
        this.state.r = this.state.w ^ this.state.r;
        this.state.cg = this.state.o & this.state.bL;
        this.state.W = this.state.o & ~this.state.cF;
        this.state.W = this.state.cF ^ this.state.W;
        this.state.aU = this.state.o & this.state.w;
        this.state.aU = this.state.bL ^ this.state.aU;
        this.state.af = this.state.o & this.state.cA;
        this.state.af = this.state.d ^ this.state.af;
        this.state.d = this.state.o & this.state.d;
        this.state.d = this.state.ba ^ this.state.d;
        this.state.bA = this.state.o & ~this.state.B;
        this.state.bA = this.state.bL ^ this.state.bA;
        this.state.bR = this.state.o & ~this.state.cF;
        this.state.bR = this.state.w ^ this.state.bR;
        this.state.aS = this.state.o & ~this.state.cF;
        this.state.aS = this.state.cA ^ this.state.aS;
        this.state.ca = this.state.o & this.state.B;
        this.state.ca = this.state.B ^ this.state.ca;
        this.state.bH = this.state.o & ~this.state.aA;
        this.state.bH = this.state.ba ^ this.state.bH;
        this.state.ba = this.state.o & this.state.cF;
        this.state.ba = this.state.cA ^ this.state.ba;
        // cA is reused for cu-based terms gated by P and bi, and its sum goes into bb. aa and cc
        // carry the cu and ck terms into ae, which is XORed into K.
        this.state.cA = this.state.cu & ~this.state.l;
        this.state.cA = this.state.ch ^ this.state.cA;
        this.state.ae = this.state.cA ^ this.state.ae;
        this.state.ae = this.state.ae & ~this.state.P;
        this.state.ae = this.state.bi & ~this.state.ae;
        this.state.cA = this.state.cf | this.state.cu;
        this.state.cA = this.state.aV ^ this.state.cA;
        this.state.cA = this.state.cA & ~this.state.P;
        this.state.cA = this.state.cw ^ this.state.cA;
        this.state.cA = this.state.bi & this.state.cA;
        this.state.cA = this.state.bh ^ this.state.cA;
        this.state.bb = this.state.cA ^ this.state.bb;
        this.state.aa = this.state.cu ^ this.state.aa;
        this.state.aa = this.state.cf | this.state.aa;
        this.state.aa = this.state.ck ^ this.state.aa;
        this.state.cc = this.state.aa ^ this.state.cc;
        this.state.ae = this.state.cc ^ this.state.ae;
        this.state.K = this.state.ae ^ this.state.K;
        // cq, aP, bp and cr are each ANDed with bn or NOT bn, most are then gated by bz, and cr's
        // chain is XORed into M, its second update in the pass. The steps before this point that
        // read M used its first updated value.
        this.state.cq = this.state.cq & ~this.state.bn;
        this.state.aP = this.state.bn & this.state.aP;
        this.state.aP = this.state.bz & this.state.aP;
        this.state.bp = this.state.bn & ~this.state.bp;
        this.state.bp = this.state.cv ^ this.state.bp;
        this.state.bp = this.state.bz & this.state.bp;
        this.state.bp = this.state.g ^ this.state.bp;
        this.state.bp = this.state.cf | this.state.bp;
        this.state.cr = this.state.bn & this.state.cr;
        this.state.cr = this.state.aT ^ this.state.cr;
        this.state.cr = this.state.bz & this.state.cr;
        this.state.cr = this.state.cq ^ this.state.cr;
        this.state.cr = this.state.cf | this.state.cr;
        this.state.cr = this.state.au ^ this.state.cr;
        this.state.M = this.state.cr ^ this.state.M;
        // cr is reused at once as P OR (bx XOR (cf OR bn)). After ai is mixed in and bi gates it,
        // the sum is XORed into ay.
        this.state.cr = this.state.cf | this.state.bn;
        this.state.cr = this.state.bx ^ this.state.cr;
        this.state.cr = this.state.P | this.state.cr;
        this.state.cs = this.state.bn & ~this.state.cs;
        this.state.cs = this.state.ai ^ this.state.cs;
        this.state.ai = this.state.l | this.state.bn;
        this.state.ai = this.state.cf | this.state.ai;
        this.state.ai = this.state.aQ ^ this.state.ai;
        this.state.cr = this.state.ai ^ this.state.cr;
        this.state.cr = this.state.bi & ~this.state.cr;
        this.state.cr = this.state.cD ^ this.state.cr;
        this.state.ay = this.state.cr ^ this.state.ay;
        // cr = ay XOR (cd OR G OR ay) reduces to (cd OR G) AND NOT ay: cd=1, G=0, ay=0 gives 1,
        // and ay=1 gives 0 whatever cd and G are. cD keeps cd OR G OR ay, and the pieces built
        // here from ay and G wait for y, which masks them next.
        this.state.cr = this.state.G | this.state.ay;
        this.state.cD = this.state.cd | this.state.cr;
        this.state.cr = this.state.cd | this.state.cr;
        this.state.cr = this.state.ay ^ this.state.cr;
        this.state.ai = this.state.ay ^ this.state.G;
        this.state.aQ = this.state.cd | this.state.ai;
        this.state.bx = this.state.ai & ~this.state.cd;
        this.state.au = this.state.ai ^ this.state.cd;
        this.state.cq = this.state.G & ~this.state.ay;
        this.state.aT = this.state.G & ~this.state.cq;
        this.state.aT = this.state.cd | this.state.aT;
        this.state.aT = this.state.cq ^ this.state.aT;
        this.state.cB = this.state.cq ^ this.state.cB;
        this.state.bx = this.state.cq ^ this.state.bx;
        this.state.g = this.state.ay & this.state.G;
        this.state.g = this.state.g ^ this.state.cd;
        this.state.cv = this.state.ay & ~this.state.G;
        this.state.ae = this.state.G | this.state.cv;
        this.state.aQ = this.state.ae ^ this.state.aQ;
        this.state.ae = this.state.ae & ~this.state.cd;
        this.state.ae = this.state.ay ^ this.state.ae;
        this.state.cc = this.state.cd | this.state.cv;
        this.state.cc = this.state.ai ^ this.state.cc;
        this.state.ai = this.state.cv & ~this.state.cd;
        this.state.ag = this.state.cv ^ this.state.ag;
        // cp = cs XOR (bz AND NOT (bY XOR (bn AND NOT cp))) is added to bp, and y absorbs the sum.
        this.state.cp = this.state.bn & ~this.state.cp;
        this.state.cp = this.state.bY ^ this.state.cp;
        this.state.cp = this.state.bz & ~this.state.cp;
        this.state.cp = this.state.cs ^ this.state.cp;
        this.state.bp = this.state.cp ^ this.state.bp;
        this.state.y = this.state.bp ^ this.state.y;
        // With y updated, the G, ay and cd pieces are masked by y or NOT y and then by aI or NOT
        // aI, where aI is the value it received in the ad stretch. The sums stay in bp, bB, aF,
        // cq, cr, g, ag and the other slots written here.
        this.state.cr = this.state.cr & ~this.state.y;
        this.state.cr = this.state.au ^ this.state.cr;
        this.state.bp = this.state.bB & this.state.y;
        this.state.bp = this.state.aF ^ this.state.bp;
        this.state.bp = this.state.aI & ~this.state.bp;
        this.state.ae = this.state.y | this.state.ae;
        this.state.aD = this.state.y & ~this.state.aD;
        this.state.aD = this.state.aQ ^ this.state.aD;
        this.state.bB = this.state.bB & this.state.y;
        this.state.bB = this.state.cD ^ this.state.bB;
        this.state.bp = this.state.bB ^ this.state.bp;
        this.state.bB = this.state.cq & ~this.state.y;
        this.state.bB = this.state.cq ^ this.state.bB;
        this.state.bB = this.state.aI & ~this.state.bB;
        this.state.bB = this.state.aD ^ this.state.bB;
        this.state.cc = this.state.y & ~this.state.cc;
        this.state.cc = this.state.au ^ this.state.cc;
        this.state.aF = this.state.y & ~this.state.aF;
        this.state.aF = this.state.bx ^ this.state.aF;
        this.state.aF = this.state.aI & ~this.state.aF;
        this.state.aF = this.state.ae ^ this.state.aF;
        this.state.cq = this.state.y & ~this.state.cq;
        this.state.cq = this.state.ay ^ this.state.cq;
        this.state.cq = this.state.aI & ~this.state.cq;
        this.state.cq = this.state.cr ^ this.state.cq;
        this.state.aT = this.state.aT ^ this.state.y;
        this.state.cr = this.state.y & ~this.state.g;
        this.state.cr = this.state.ay ^ this.state.cr;
        this.state.cr = this.state.cr & this.state.aI;
        this.state.cr = this.state.aT ^ this.state.cr;
        this.state.g = this.state.y | this.state.g;
        this.state.g = this.state.au ^ this.state.g;
        this.state.g = this.state.aI & ~this.state.g;
        this.state.au = this.state.G | this.state.y;
        this.state.ag = this.state.ag & this.state.y;
        this.state.ag = this.state.cB ^ this.state.ag;
        this.state.ag = this.state.aI & ~this.state.ag;
        this.state.ag = this.state.cc ^ this.state.ag;
        this.state.cc = this.state.y & ~this.state.G;
        this.state.ai = this.state.ai & this.state.y;
        this.state.ai = this.state.G ^ this.state.ai;
        this.state.g = this.state.ai ^ this.state.g;
        this.state.ai = this.state.y & ~this.state.G;
        // ct and am, built from bn, join cm and aP. aP is cleared where cf is set, then cm is
        // added and finally S is XORed in.
        this.state.ct = this.state.bn & this.state.ct;
        this.state.ct = this.state.bG ^ this.state.ct;
        this.state.aP = this.state.ct ^ this.state.aP;
        this.state.aP = this.state.aP & ~this.state.cf;
        this.state.am = this.state.bn & ~this.state.am;
        this.state.am = this.state.cl ^ this.state.am;
        this.state.cm = this.state.am ^ this.state.cm;
        this.state.aP = this.state.cm ^ this.state.aP;
        this.state.aP = this.state.aP ^ this.state.S;
        // bs = aY XOR (S AND NOT bs) is folded through bk, at and aR into bl.
        this.state.bs = this.state.S & ~this.state.bs;
        this.state.bs = this.state.aY ^ this.state.bs;
        this.state.bk = this.state.bs ^ this.state.bk;
        this.state.at = this.state.bk ^ this.state.at;
        this.state.aR = this.state.at ^ this.state.aR;
        this.state.bl = this.state.aR ^ this.state.bl;
        // The new bl is split against j and gated by bE, al, aL and bi, much as j was split
        // against bE after its update. The chain through aY, t and aR ends by XORing into E, and
        // r, last built from o, is then cleared wherever the new E is set.
        this.state.aR = this.state.j & ~this.state.bl;
        this.state.at = this.state.bE & this.state.aR;
        this.state.bk = this.state.bl & this.state.j;
        this.state.aY = this.state.bE & this.state.bk;
        this.state.aY = this.state.aR ^ this.state.aY;
        this.state.aY = this.state.al | this.state.aY;
        this.state.aR = this.state.j | this.state.bl;
        this.state.aR = this.state.bE & ~this.state.aR;
        this.state.aR = this.state.aR & this.state.al;
        this.state.aR = this.state.aW ^ this.state.aR;
        this.state.aW = this.state.bl & ~this.state.j;
        this.state.S = this.state.bE & this.state.aW;
        this.state.S = this.state.aW ^ this.state.S;
        this.state.S = this.state.S & this.state.al;
        this.state.at = this.state.aW ^ this.state.at;
        this.state.cm = this.state.al | this.state.at;
        this.state.at = this.state.at & this.state.al;
        this.state.aW = this.state.j | this.state.aW;
        this.state.am = this.state.bE & this.state.aW;
        this.state.am = this.state.bk ^ this.state.am;
        this.state.at = this.state.am ^ this.state.at;
        this.state.aW = this.state.aW ^ this.state.bE;
        this.state.aW = this.state.al & this.state.aW;
        this.state.aW = this.state.bM ^ this.state.aW;
        this.state.aW = this.state.aL & ~this.state.aW;
        this.state.bM = this.state.bl & ~this.state.al;
        this.state.bM = this.state.bS ^ this.state.bM;
        this.state.bM = this.state.aL & ~this.state.bM;
        this.state.bM = this.state.at ^ this.state.bM;
        this.state.bM = this.state.bM & ~this.state.bi;
        this.state.at = this.state.bl ^ this.state.j;
        this.state.bO = this.state.at ^ this.state.bO;
        this.state.bO = this.state.aL & this.state.bO;
        this.state.bO = this.state.aR ^ this.state.bO;
        this.state.aR = this.state.bE & ~this.state.at;
        this.state.aR = this.state.j ^ this.state.aR;
        this.state.bS = this.state.al | this.state.aR;
        this.state.aR = this.state.al | this.state.aR;
        this.state.am = this.state.bE & ~this.state.at;
        this.state.am = this.state.bl ^ this.state.am;
        this.state.aR = this.state.am ^ this.state.aR;
        this.state.aR = this.state.aL & ~this.state.aR;
        this.state.aR = this.state.cm ^ this.state.aR;
        this.state.aR = this.state.aR & ~this.state.bi;
        this.state.cm = this.state.bE & ~this.state.at;
        this.state.cm = this.state.al | this.state.cm;
        this.state.bk = this.state.bE & ~this.state.bl;
        this.state.bk = this.state.at ^ this.state.bk;
        this.state.bk = this.state.bk ^ this.state.al;
        this.state.bI = this.state.bl ^ this.state.bI;
        this.state.aY = this.state.bI ^ this.state.aY;
        this.state.t = this.state.aY ^ this.state.t;
        this.state.aR = this.state.t ^ this.state.aR;
        this.state.E = this.state.aR ^ this.state.E;
        this.state.r = this.state.r & ~this.state.E;
        // aR = bk XOR (aL AND bI) joins bM, and O absorbs the sum; bI here is the bl XOR bI value
        // from just above.
        this.state.aR = this.state.aL & this.state.bI;
        this.state.aR = this.state.bk ^ this.state.aR;
        this.state.bM = this.state.aR ^ this.state.bM;
        this.state.O = this.state.bM ^ this.state.O;
        // O is split against y and G much as ay was: bM = O XOR y, bk = O AND NOT y and ae = y AND
        // NOT O, and G masks several of these. The results land in aR, t, aY, cl, ct, bG, ai, cB,
        // aT, au, bx, aD, cD, aQ and cp.
        this.state.bM = this.state.O ^ this.state.y;
        this.state.aR = this.state.G | this.state.O;
        this.state.aR = this.state.bM ^ this.state.aR;
        this.state.bk = this.state.O & ~this.state.y;
        this.state.t = this.state.bk & ~this.state.G;
        this.state.aY = this.state.bk & ~this.state.G;
        this.state.cl = this.state.y | this.state.bk;
        this.state.ct = this.state.cl & ~this.state.G;
        this.state.bG = this.state.cl & ~this.state.G;
        this.state.bG = this.state.y ^ this.state.bG;
        this.state.ai = this.state.bk ^ this.state.ai;
        this.state.cB = this.state.bk & ~this.state.G;
        this.state.cB = this.state.y ^ this.state.cB;
        this.state.aT = this.state.O | this.state.y;
        this.state.au = this.state.aT ^ this.state.au;
        this.state.aT = this.state.O & ~this.state.G;
        this.state.ae = this.state.y & ~this.state.O;
        this.state.aY = this.state.ae ^ this.state.aY;
        this.state.bx = this.state.y & ~this.state.ae;
        this.state.ct = this.state.bx ^ this.state.ct;
        this.state.aD = this.state.G | this.state.bx;
        this.state.aD = this.state.ae ^ this.state.aD;
        this.state.cD = this.state.ae & ~this.state.G;
        this.state.cD = this.state.cl ^ this.state.cD;
        this.state.cl = this.state.ae ^ this.state.G;
        this.state.aQ = this.state.O & ~this.state.G;
        this.state.aQ = this.state.O ^ this.state.aQ;
        this.state.cp = this.state.O & this.state.y;
        this.state.cp = this.state.cp & ~this.state.G;
        this.state.cp = this.state.bx ^ this.state.cp;
        // bS, built from bI, gated by aL and forced by bi, is combined with bO and XORed into m.
        this.state.bS = this.state.bI ^ this.state.bS;
        this.state.bS = this.state.aL & this.state.bS;
        this.state.cm = this.state.bI ^ this.state.cm;
        this.state.bS = this.state.cm ^ this.state.bS;
        this.state.bS = this.state.bS | this.state.bi;
        this.state.bS = this.state.bO ^ this.state.bS;
        this.state.m = this.state.bS ^ this.state.m;
        // bS is rebuilt from bE AND bl and, through at, aW and a bi-forced term, is XORed into A.
        // The Q stretch near the start gated with A's incoming value, so only the steps after this
        // point see the new A.
        this.state.bS = this.state.bE & this.state.bl;
        this.state.bS = this.state.at ^ this.state.bS;
        this.state.at = this.state.al & this.state.bS;
        this.state.at = this.state.bI ^ this.state.at;
        this.state.aW = this.state.at ^ this.state.aW;
        this.state.bS = this.state.al & ~this.state.bS;
        this.state.bS = this.state.am ^ this.state.bS;
        this.state.bS = this.state.aL & this.state.bS;
        this.state.bS = this.state.S ^ this.state.bS;
        this.state.bS = this.state.bi | this.state.bS;
        this.state.bS = this.state.aW ^ this.state.bS;
        this.state.A = this.state.bS ^ this.state.A;
        // The closing steps mix the new A with e, Y and the e/Y split values, mask with the
        // second-updated Q, and clear or force bits with the new bu. Results such as bS, am, aq,
        // cs and bI stay in the state when process returns.
        this.state.bS = this.state.A & this.state.e;
        this.state.bS = this.state.e ^ this.state.bS;
        this.state.bS = this.state.Q & ~this.state.bS;
        this.state.aW = this.state.A & this.state.cy;
        this.state.aW = this.state.e ^ this.state.aW;
        this.state.S = this.state.Q & ~this.state.aW;
        this.state.aW = this.state.Q & ~this.state.aW;
        this.state.am = this.state.e ^ this.state.A;
        this.state.am = this.state.Q & ~this.state.am;
        this.state.at = this.state.A & this.state.bJ;
        this.state.at = this.state.bJ ^ this.state.at;
        this.state.bI = this.state.Q & ~this.state.A;
        this.state.bO = this.state.A & this.state.e;
        this.state.bO = this.state.cE ^ this.state.bO;
        this.state.bO = this.state.Q & ~this.state.bO;
        this.state.cm = this.state.A & ~this.state.cy;
        this.state.cm = this.state.cz ^ this.state.cm;
        this.state.bI = this.state.cm ^ this.state.bI;
        this.state.bS = this.state.cm ^ this.state.bS;
        this.state.bS = this.state.bS & ~this.state.bu;
        this.state.cm = this.state.A & ~this.state.e;
        this.state.cm = this.state.cz ^ this.state.cm;
        this.state.cm = this.state.Q & this.state.cm;
        this.state.bx = this.state.A & this.state.cz;
        this.state.bx = this.state.cz ^ this.state.bx;
        this.state.cs = this.state.A & ~this.state.cz;
        this.state.cs = this.state.Y ^ this.state.cs;
        this.state.am = this.state.cs ^ this.state.am;
        this.state.am = this.state.am & ~this.state.bu;
        this.state.aq = this.state.A & ~this.state.aq;
        this.state.aq = this.state.aq & ~this.state.Q;
        this.state.aq = this.state.bu | this.state.aq;
        this.state.aq = this.state.bI ^ this.state.aq;
        this.state.bI = this.state.A & this.state.Y;
        this.state.bI = this.state.cE ^ this.state.bI;
        this.state.bI = this.state.Q & ~this.state.bI;
        this.state.cs = this.state.A & this.state.e;
        this.state.cs = this.state.Q & ~this.state.cs;
        this.state.cs = this.state.at ^ this.state.cs;
        this.state.cs = this.state.cs & ~this.state.bu;
        // The pass ends by folding cv = e XOR (A AND NOT cz) into b, which still holds Q AND NOT
        // cy. That sum is XORed into aw, which holds bu OR (Y XOR (Q AND NOT cE)).
        this.state.cv = this.state.A & ~this.state.cz;
        this.state.cv = this.state.e ^ this.state.cv;
        this.state.b = this.state.cv ^ this.state.b;
        this.state.aw = this.state.b ^ this.state.aw;
    }
}
