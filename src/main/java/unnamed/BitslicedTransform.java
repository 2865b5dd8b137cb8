/*
 * Runs one fixed, branch-free sequence of AND, OR, XOR and AND-NOT operations over the integer
 * fields of a shared CipherState, so every bit position of those fields is computed independently
 * and in parallel. The class keeps no data of its own beyond the state reference. process
 * reads fields, stores intermediate results back into other fields of the same object, and
 * XOR-folds results into a set of long-lived fields. Because intermediates overwrite fields that
 * are read again later, the statements form one strict dependency chain. The outcome of a call
 * therefore depends on whatever the state held when the call began.
 */
package unnamed;

/**
 * Implements BlockFunction but ignores both byte arrays, so callers see the effect only through
 * the CipherState passed to the constructor; any object sharing that state observes the update
 * once process returns.
 */
final class BitslicedTransform implements BlockFunction {
  /**
   * Not final, but never reassigned in the shown code. Every read and write in process goes
   * through this one reference. Two transforms built over the same CipherState therefore mutate
   * the same fields, and no locking is done here.
   */
  private CipherState state;

  /**
   * Stores the reference without copying or checking it; a null state shows up only as a
   * NullPointerException on the first field access inside process.
   */
  BitslicedTransform(CipherState state) {
    this.state = state;
  }

  // Bitsliced boolean network: updates the shared state words in place; the arrays are not touched.
  @Override
  final public void process(byte[] inArray, byte[] outArray) {
    // The first group derives helper words from D, T, ab and aZ. Each "x & ~y" is an and-not: with
    // D = 1100 and T = 1010 in binary, bo becomes 0100. bo is overwritten two lines later, so bT
    // must absorb its first value before that happens.
    state.bo = state.D & ~state.T;
    state.bT = state.bo ^ state.bT;
    state.bo = state.ab | state.T;
    state.bo = state.aZ ^ state.bo;
    state.aK = state.T ^ state.D;
    state.bL = state.aK ^ state.ab;
    state.az = state.aK & ~state.ab;
    state.bJ = state.T & state.D;
    // These two steps reduce to bJ & ab. Where ab is 1, the first step gives 0 and the XOR with bJ
    // restores bJ; where ab is 0, the first step copies bJ and the XOR clears it.
    state.bK = state.bJ & ~state.ab;
    state.bK = state.bJ ^ state.bK;
    // cd and bi start from the same OR of ab and bJ. They are kept in separate fields because each
    // is later folded with L and h along a different path, so merging them would lose one of the
    // values.
    state.cd = state.ab | state.bJ;
    state.cd = state.aZ ^ state.cd;
    state.bi = state.ab | state.bJ;
    state.ba = state.D & ~state.bJ;
    state.ap = state.ab | state.ba;
    state.ap = state.aZ ^ state.ap;
    // ci and bz start from the identical and-not of bJ with ab, then are XORed with different
    // words (T and D respectively), giving two distinct results from one shared subterm.
    state.ci = state.bJ & ~state.ab;
    state.ci = state.T ^ state.ci;
    state.bz = state.bJ & ~state.ab;
    state.bz = state.D ^ state.bz;
    state.aE = state.aE & ~state.I;
    state.aE = state.aV ^ state.aE;
    state.au = state.I | state.au;
    state.au = state.aW ^ state.au;
    state.au = state.Y & ~state.au;
    state.au = state.aE ^ state.au;
    // h is an accumulating field: it is XORed with a fresh term rather than overwritten, so it
    // flips wherever au has a 1 bit. h is folded again much later, and reads in between see this
    // intermediate value.
    state.h = state.au ^ state.h;
    // au is reused as a scratch word right after its value was spent on h, a pattern that recurs
    // throughout. A field's meaning changes from statement to statement, so a read of au inserted
    // between these lines would see a different term.
    state.au = state.A & state.I;
    state.au = state.c ^ state.au;
    state.bD = state.au ^ state.bD;
    state.av = state.bD ^ state.av;
    state.aH = state.av ^ state.aH;
    // The chain from au through bD, av and aH ends in z; every later step that mentions z reads
    // this updated value.
    state.z = state.aH ^ state.z;
    state.aH = state.r & ~state.z;
    // av and bD receive the same OR of z and r. bD is then XORed with r, which leaves z & ~r: z =
    // 1, r = 1 gives 1 ^ 1 = 0, and z = 1, r = 0 gives 1. The two following steps turn it into H &
    // (r | ~z) & ~j.
    state.av = state.z | state.r;
    state.bD = state.z | state.r;
    state.bD = state.r ^ state.bD;
    state.bD = state.H & ~state.bD;
    state.bD = state.bD & ~state.j;
    state.bc = state.z | state.bc;
    state.bn = state.bn & ~state.I;
    state.bn = state.bZ ^ state.bn;
    state.bC = state.bn ^ state.bC;
    // af is folded here. The block that follows expands af together with P, H and d into many
    // partial products (bC, bn, aW, bu, bI, ao), which are combined below into aD, bc, aV and
    // finally into a, o and K.
    state.af = state.bC ^ state.af;
    state.bC = state.af & state.P;
    state.bR = state.bC ^ state.bR;
    state.bR = state.bR | state.d;
    state.bR = state.af ^ state.bR;
    state.bn = state.H & state.bC;
    state.bn = state.bC ^ state.bn;
    state.aY = state.bn ^ state.aY;
    state.aY = state.z | state.aY;
    // bn is overwritten with P & ~bC after its earlier value has already been absorbed into aY. bZ
    // and au then both start from H & ~bn, and only au is further masked by d.
    state.bn = state.P & ~state.bC;
    state.bZ = state.H & ~state.bn;
    state.au = state.H & ~state.bn;
    state.au = state.d & ~state.au;
    state.aE = state.bn ^ state.H;
    state.aW = state.P & ~state.af;
    state.aW = state.H & state.aW;
    state.aV = state.d & ~state.aW;
    state.bp = state.af ^ state.bp;
    state.aw = state.bp | state.d;
    state.aw = state.z | state.aw;
    state.aw = state.bp ^ state.aw;
    state.aw = state.X | state.aw;
    state.bp = state.H & state.af;
    state.ae = state.bp & ~state.d;
    state.bu = state.af & ~state.P;
    state.bY = state.bu ^ state.bY;
    state.bu = state.d & state.bY;
    state.bu = state.z | state.bu;
    // ao is overwritten with bI ^ ao and consumed by au on the next line, then reassigned to af ^
    // P a few lines later. Each value of ao lives only until its following reassignment.
    state.bI = state.af | state.P;
    state.ao = state.bI ^ state.ao;
    state.au = state.ao ^ state.au;
    state.aY = state.au ^ state.aY;
    state.aV = state.bI ^ state.aV;
    state.aV = state.aV & ~state.z;
    state.au = state.d & ~state.af;
    state.ao = state.af ^ state.P;
    state.aD = state.H & state.ao;
    state.aD = state.bn ^ state.aD;
    state.aD = state.d & ~state.aD;
    state.aD = state.bp ^ state.aD;
    state.aD = state.aD & ~state.z;
    state.aD = state.ae ^ state.aD;
    // aD joins X by OR and then XORs in aY, and the result is folded into bb. X is only read,
    // never assigned, in this method.
    state.aD = state.X | state.aD;
    state.aD = state.aY ^ state.aD;
    state.bb = state.aD ^ state.bb;
    state.bN = state.ao ^ state.bN;
    state.bN = state.bN ^ state.d;
    state.bZ = state.ao ^ state.bZ;
    state.bZ = state.bZ & ~state.d;
    state.bZ = state.aE ^ state.bZ;
    state.bc = state.bZ ^ state.bc;
    state.bZ = state.d & state.ao;
    state.bZ = state.aE ^ state.bZ;
    state.aV = state.bZ ^ state.aV;
    state.bZ = state.H & state.ao;
    state.bZ = state.bC ^ state.bZ;
    state.bZ = state.bZ | state.d;
    state.bZ = state.bY ^ state.bZ;
    state.bu = state.bZ ^ state.bu;
    state.bu = state.bu & ~state.X;
    state.bu = state.bc ^ state.bu;
    // a, o and K are each folded once in this stretch. After that, the bZ, bu, aw and au values
    // that fed them are free to be reused as scratch words, which the following lines do.
    state.a = state.bu ^ state.a;
    state.bu = state.H & ~state.ao;
    state.bu = state.bI ^ state.bu;
    state.bu = state.bu | state.d;
    state.bu = state.aW ^ state.bu;
    state.bu = state.bu & ~state.z;
    state.bu = state.bN ^ state.bu;
    state.aw = state.bu ^ state.aw;
    state.o = state.aw ^ state.o;
    state.bO = state.ao ^ state.bO;
    state.au = state.bO ^ state.au;
    state.au = state.z | state.au;
    state.au = state.bR ^ state.au;
    state.au = state.au | state.X;
    state.au = state.aV ^ state.au;
    state.K = state.au ^ state.K;
    // au now holds g | K and is not touched again until it is XORed with ah in the S block, so
    // nothing in between may reassign it.
    state.au = state.g | state.K;
    // In the W group, ah and W are folded first. as, bU, bB and aP are then each built as W
    // and-not their old value, XORed with another word, so their previous contents act as inputs.
    // aP ends in L, which drives most of the next block.
    state.ah = state.bA | state.ah;
    state.ah = state.s ^ state.ah;
    state.W = state.ah ^ state.W;
    state.as = state.as & state.W;
    state.as = state.bt ^ state.as;
    state.bU = state.W & ~state.bU;
    state.bU = state.bs ^ state.bU;
    state.bU = state.bU & ~state.aI;
    state.bB = state.W & ~state.bB;
    state.bB = state.bX ^ state.bB;
    state.aP = state.W & ~state.aP;
    state.aP = state.bk ^ state.aP;
    state.aP = state.aI | state.aP;
    state.aP = state.as ^ state.aP;
    state.L = state.aP ^ state.L;
    // With L fresh, this block derives cb, as, bi, cd, bo, cc, bK and aP from L, h and the helpers
    // computed at the top, then folds the result into c.
    state.aP = state.L | state.aZ;
    state.aP = state.cb ^ state.aP;
    state.aP = state.h & ~state.aP;
    state.bL = state.bL ^ state.L;
    state.cb = state.L & ~state.bQ;
    state.cb = state.bK ^ state.cb;
    state.as = state.cb & state.h;
    state.as = state.cb ^ state.as;
    state.as = state.aj & ~state.as;
    state.bi = state.L | state.bi;
    state.bi = state.az ^ state.bi;
    state.bi = state.h & state.bi;
    state.cd = state.cd & ~state.L;
    state.cd = state.aL ^ state.cd;
    state.cd = state.h & ~state.cd;
    state.bo = state.L & ~state.bo;
    state.bo = state.bQ ^ state.bo;
    state.cd = state.bo ^ state.cd;
    state.cc = state.cc & ~state.L;
    state.cc = state.ab ^ state.cc;
    state.aP = state.cc ^ state.aP;
    state.aP = state.aj & state.aP;
    state.bK = state.bK & ~state.L;
    state.bK = state.bJ ^ state.bK;
    state.bK = state.h & ~state.bK;
    state.bK = state.bL ^ state.bK;
    state.aP = state.bK ^ state.aP;
    state.c = state.aP ^ state.c;
    // aP, bK, cc and bo all start as bF | c because each is then modified separately. bo becomes c
    // & ~bF after the XOR with bF: c = 1, bF = 0 gives 1, while bF = 1 always gives 0.
    state.aP = state.bF | state.c;
    state.bK = state.bF | state.c;
    state.bL = state.bF & ~state.c;
    state.cc = state.bF | state.c;
    state.bo = state.c | state.bF;
    state.bo = state.bF ^ state.bo;
    state.aZ = state.L | state.aZ;
    state.aZ = state.bT ^ state.aZ;
    state.ap = state.L | state.ap;
    state.ap = state.bQ ^ state.ap;
    state.bi = state.ap ^ state.bi;
    state.ap = state.v & ~state.L;
    state.bQ = state.bQ & ~state.L;
    state.bQ = state.ci ^ state.bQ;
    // This block, keyed on L, f, v, D and aG, builds bT, aL, ci, cb, bk, bX, bq, bs and aS. aL in
    // particular is overwritten several times, so each read of aL refers to its most recent
    // preceding assignment.
    state.ci = state.L | state.f;
    state.bT = state.v & state.ci;
    state.aL = state.v & state.ci;
    state.ci = state.ci & ~state.f;
    state.bT = state.ci ^ state.bT;
    state.bT = state.D & ~state.bT;
    state.ci = state.v & ~state.L;
    state.cb = state.v & state.L;
    state.bk = state.f & ~state.L;
    state.aL = state.bk ^ state.aL;
    state.aX = state.aL ^ state.aX;
    state.aX = state.aG & state.aX;
    state.bk = state.v & state.bk;
    state.bk = state.f ^ state.bk;
    state.aL = state.L & state.f;
    state.cb = state.aL ^ state.cb;
    state.cb = state.D & ~state.cb;
    state.cb = state.bk ^ state.cb;
    state.bX = state.v & state.aL;
    state.bX = state.D & ~state.bX;
    state.bX = state.bq ^ state.bX;
    state.aX = state.bX ^ state.aX;
    // bX and aX both derive from aX and br, bX by OR and aX by AND. bX must be computed first
    // because the next line replaces aX.
    state.bX = state.aX | state.br;
    state.aX = state.br & state.aX;
    state.bq = state.v & ~state.aL;
    state.bq = state.D & ~state.bq;
    state.bs = state.v & ~state.aL;
    state.bs = state.L ^ state.bs;
    state.aS = state.bs ^ state.aS;
    state.aS = state.aG & ~state.aS;
    state.ci = state.aL ^ state.ci;
    state.bs = state.D & state.ci;
    state.bs = state.bk ^ state.bs;
    state.bs = state.aG & ~state.bs;
    state.ci = state.D & state.ci;
    state.aL = state.f & ~state.aL;
    state.ap = state.aL ^ state.ap;
    state.ci = state.ap ^ state.ci;
    state.ci = state.aG & ~state.ci;
    state.ci = state.cb ^ state.ci;
    state.aL = state.v & ~state.aL;
    state.aL = state.L ^ state.aL;
    state.bT = state.aL ^ state.bT;
    state.aS = state.bT ^ state.aS;
    // bT gathers aS, ci and W, where W is read after its earlier fold. cc then becomes bT and-not
    // the bF | c value stored in cc above.
    state.bT = state.aS | state.br;
    state.bT = state.ci ^ state.bT;
    state.bT = state.bT ^ state.W;
    state.cc = state.bT & ~state.cc;
    state.aS = state.br & state.aS;
    state.aS = state.ci ^ state.aS;
    state.I = state.aS ^ state.I;
    state.aS = state.bo & ~state.I;
    state.bq = state.aL ^ state.bq;
    state.bs = state.bq ^ state.bs;
    state.aX = state.bs ^ state.aX;
    state.aa = state.aX ^ state.aa;
    state.bX = state.bs ^ state.bX;
    state.ak = state.bX ^ state.ak;
    // bX = a ^ (ak & ~a) works out to a | ak, while bs takes ak & a. Both read ak just after it
    // was folded from bX.
    state.bX = state.ak & ~state.a;
    state.bX = state.a ^ state.bX;
    state.bs = state.ak & state.a;
    state.aK = state.L | state.aK;
    state.aK = state.bz ^ state.aK;
    state.aK = state.h & ~state.aK;
    state.aK = state.bQ ^ state.aK;
    state.as = state.aK ^ state.as;
    state.w = state.as ^ state.w;
    state.aU = state.L | state.aU;
    state.aU = state.az ^ state.aU;
    state.aU = state.h & ~state.aU;
    state.aU = state.ba ^ state.aU;
    state.aU = state.aj & ~state.aU;
    state.aU = state.bi ^ state.aU;
    state.e = state.aU ^ state.e;
    // Once e is folded, its combinations with u and K are produced in one run (aU, bi, ba, az, as,
    // aK, bQ, bz, aX), replacing the old meanings of those fields. aX = (u | e) & ~u reduces to e
    // & ~u.
    state.aU = state.e & state.u;
    state.bi = state.u & ~state.aU;
    state.ba = state.e & ~state.u;
    state.az = state.ba & ~state.K;
    state.as = state.u & ~state.e;
    state.aK = state.K & state.as;
    state.bQ = state.e ^ state.u;
    state.bz = state.u | state.e;
    state.aX = state.bz & ~state.u;
    // bJ is folded with L, bj, h, aZ, aj and cd and then into q. aZ here still holds the value
    // built from L and bT above.
    state.bJ = state.L | state.bJ;
    state.bJ = state.bj ^ state.bJ;
    state.bJ = state.bJ & state.h;
    state.bJ = state.aZ ^ state.bJ;
    state.bJ = state.bJ & state.aj;
    state.bJ = state.cd ^ state.bJ;
    state.q = state.bJ ^ state.q;
    state.bd = state.W & ~state.bd;
    state.bd = state.n ^ state.bd;
    state.bd = state.aI | state.bd;
    state.bh = state.W & state.bh;
    state.bh = state.bg ^ state.bh;
    state.bU = state.bh ^ state.bU;
    state.p = state.bU ^ state.p;
    // p, folded just above, is combined with N, F, aj and x into bU, bh, bg, n, bV, cd and aZ.
    state.bU = state.p ^ state.N;
    state.bh = state.bU & state.F;
    state.bh = state.bV ^ state.bh;
    state.at = state.bh ^ state.at;
    state.bh = state.p & ~state.aj;
    state.bV = state.aj | state.bh;
    state.bV = state.bV & ~state.N;
    // bg = bh ^ (bh & ~N) reduces to bh & N: bh = 1, N = 1 gives 1 ^ 0 = 1, and N = 0 gives 1 ^ 1
    // = 0.
    state.bg = state.bh & ~state.N;
    state.bg = state.bh ^ state.bg;
    state.bg = state.bg & state.F;
    state.n = state.bh ^ state.N;
    state.n = state.F & state.n;
    state.bh = state.N | state.bh;
    state.bJ = state.p ^ state.aj;
    state.bG = state.bJ ^ state.bG;
    // cd is assigned the same p & ~N twice. The first copy is consumed by aq before the second is
    // started, so both assignments are needed as written.
    state.cd = state.p & ~state.N;
    state.aq = state.cd ^ state.aq;
    state.aq = state.aq & ~state.x;
    state.cd = state.p & ~state.N;
    state.cd = state.bJ ^ state.cd;
    state.cd = state.cd & state.F;
    state.cd = state.bV ^ state.cd;
    state.cd = state.x | state.cd;
    state.bV = state.p | state.aj;
    state.aZ = state.F & ~state.bV;
    state.aZ = state.bU ^ state.aZ;
    state.aB = state.aZ ^ state.aB;
    state.bV = state.N | state.bV;
    state.bV = state.p ^ state.bV;
    // bU = aj & ~(aj & ~p) reduces to aj & p: aj = 1, p = 1 gives aZ = 0 and bU = 1. aZ keeps aj &
    // ~p and is reused on the ay path and, after OR with N, in n.
    state.aZ = state.aj & ~state.p;
    state.bU = state.aj & ~state.aZ;
    state.bU = state.N | state.bU;
    state.bU = state.aZ ^ state.bU;
    state.bU = state.F & state.bU;
    state.bU = state.bJ ^ state.bU;
    state.ce = state.bU ^ state.ce;
    state.ay = state.aZ ^ state.ay;
    state.ay = state.ay & ~state.x;
    state.ay = state.bg ^ state.ay;
    state.ay = state.h & ~state.ay;
    state.ay = state.aB ^ state.ay;
    // G is folded from the ay chain and immediately combined with q and a into ay, aB, bg, bU, bJ,
    // bj, bq, aL, ci and cb. aB = G & ~(G & ~q) reduces to G & q. Most of these words are consumed
    // only after y is computed.
    state.G = state.ay ^ state.G;
    state.ay = state.G & ~state.q;
    state.aB = state.G & ~state.ay;
    state.bg = state.a | state.G;
    state.bU = state.G & state.q;
    state.bJ = state.bU & state.a;
    state.bj = state.q | state.G;
    state.bq = state.q & ~state.G;
    state.aL = state.bq | state.G;
    state.ci = state.q ^ state.G;
    state.cb = state.a | state.ci;
    state.aZ = state.N | state.aZ;
    state.n = state.aZ ^ state.n;
    state.bM = state.n ^ state.bM;
    state.bM = state.h & state.bM;
    state.bM = state.ce ^ state.bM;
    state.Y = state.bM ^ state.Y;
    state.bM = state.p & state.aj;
    state.bh = state.bM ^ state.bh;
    state.bh = state.F | state.bh;
    state.bh = state.by ^ state.bh;
    state.aQ = state.bh ^ state.aQ;
    state.aQ = state.aQ & state.h;
    state.aQ = state.at ^ state.aQ;
    state.C = state.aQ ^ state.C;
    // With C folded, aQ, at, bh, by, ce and n record its combinations with g and K. ce and by both
    // end as g & ~C & ~K; by is reused on its own path while ce waits to be folded with n.
    state.aQ = state.C | state.g;
    state.aQ = state.K & ~state.aQ;
    state.at = state.C | state.K;
    state.bh = state.C | state.g;
    state.by = state.g & ~state.C;
    state.ce = state.by & ~state.K;
    state.by = state.by & ~state.K;
    state.n = state.g & ~state.C;
    state.bM = state.bM & ~state.N;
    state.aZ = state.bM & state.F;
    state.aZ = state.bG ^ state.aZ;
    state.aq = state.aZ ^ state.aq;
    state.aq = state.h & ~state.aq;
    state.bM = state.F & ~state.bM;
    state.bM = state.bV ^ state.bM;
    state.cd = state.bM ^ state.cd;
    state.aq = state.cd ^ state.aq;
    state.ac = state.aq ^ state.ac;
    state.aq = state.ac & ~state.a;
    // In the t group, bl and bd are folded into t, which feeds a long run over d, l, J, aN, aO,
    // bE, bm, bv, af and B ending in Q and M. Several words are read in their old form and then
    // overwritten with expressions involving t.
    state.bl = state.W & ~state.bl;
    state.bl = state.aR ^ state.bl;
    state.bd = state.bl ^ state.bd;
    state.t = state.bd ^ state.t;
    state.bd = state.d & ~state.t;
    state.bd = state.bE ^ state.bd;
    state.bd = state.bd & ~state.l;
    state.cg = state.t | state.cg;
    state.cg = state.aN ^ state.cg;
    state.cg = state.cg ^ state.l;
    state.bl = state.aO & ~state.t;
    state.bl = state.bm ^ state.bl;
    state.aR = state.t | state.aN;
    state.aR = state.d ^ state.aR;
    state.be = state.aR ^ state.be;
    state.aR = state.J & ~state.t;
    state.aR = state.aO ^ state.aR;
    state.aR = state.aR & state.l;
    state.cd = state.t | state.J;
    state.cd = state.aN ^ state.cd;
    state.cd = state.l | state.cd;
    state.bM = state.t | state.J;
    state.bV = state.bm ^ state.t;
    state.bV = state.l & ~state.bV;
    state.bV = state.bM ^ state.bV;
    state.bV = state.af | state.bV;
    state.bM = state.d & ~state.t;
    state.bM = state.l | state.bM;
    state.aZ = state.bE & ~state.t;
    state.aZ = state.bE ^ state.aZ;
    state.bw = state.aZ ^ state.bw;
    state.bw = state.af | state.bw;
    state.bd = state.aZ ^ state.bd;
    state.bd = state.af | state.bd;
    state.aR = state.aZ ^ state.aR;
    state.aR = state.aR & ~state.af;
    state.aR = state.t ^ state.aR;
    state.aR = state.B & ~state.aR;
    state.cf = state.aZ ^ state.cf;
    // aZ is reused as a scratch word many times in this block. Each reassignment starts a new
    // term, and the previous term must already have been consumed, as bV does on the line that
    // follows.
    state.aZ = state.l | state.t;
    state.bV = state.aZ ^ state.bV;
    state.bV = state.B & ~state.bV;
    state.aZ = state.bm & ~state.t;
    state.aZ = state.J ^ state.aZ;
    state.aZ = state.aZ & state.l;
    state.aZ = state.J ^ state.aZ;
    state.aZ = state.af | state.aZ;
    state.bG = state.t | state.aN;
    state.bE = state.bE & ~state.t;
    state.bE = state.aO ^ state.bE;
    state.ax = state.bE ^ state.ax;
    state.ax = state.ax & ~state.af;
    state.ax = state.cg ^ state.ax;
    state.cg = state.bv & ~state.t;
    state.cg = state.d ^ state.cg;
    state.cg = state.cg & state.l;
    state.cg = state.bG ^ state.cg;
    state.bw = state.cg ^ state.bw;
    state.bm = state.bm & ~state.t;
    state.bm = state.aN ^ state.bm;
    state.aN = state.l & ~state.bm;
    state.aN = state.bl ^ state.aN;
    state.aZ = state.aN ^ state.aZ;
    state.bV = state.aZ ^ state.bV;
    // Q and M are folded from two independent sums. Q is read later as a mask when the ag and A
    // combinations are built.
    state.Q = state.bV ^ state.Q;
    state.bM = state.bm ^ state.bM;
    state.bd = state.bM ^ state.bd;
    state.aR = state.bd ^ state.aR;
    state.M = state.aR ^ state.M;
    state.ch = state.t | state.ch;
    state.ch = state.bv ^ state.ch;
    state.cd = state.ch ^ state.cd;
    state.cd = state.cd & ~state.af;
    state.cd = state.cf ^ state.cd;
    state.cd = state.B & ~state.cd;
    state.cd = state.bw ^ state.cd;
    // y is folded from cd, and a large block then forms combinations of y with c, bF, bT, G, a, q
    // and bq. That block reassigns cd, aP, aL, aZ, bd and others that still held values from the t
    // block.
    state.y = state.cd ^ state.y;
    state.cd = state.c | state.y;
    state.aP = state.cd ^ state.aP;
    state.cc = state.aP ^ state.cc;
    state.cc = state.G & ~state.cc;
    state.cd = state.bF | state.cd;
    state.cd = state.bT | state.cd;
    state.aL = state.y & state.aL;
    state.aL = state.G ^ state.aL;
    state.bw = state.bF | state.y;
    // cf takes y & bq while bq still holds q & ~G from the G block. bq is rebuilt from y and G
    // further down, so this read must stay before that assignment.
    state.cf = state.y & state.bq;
    state.bv = state.c ^ state.y;
    state.aR = state.bT | state.bv;
    state.bd = state.bv & ~state.bF;
    state.bd = state.c ^ state.bd;
    state.bM = state.bv ^ state.bF;
    state.bm = state.bv & ~state.bF;
    state.bV = state.y & state.G;
    state.bV = state.a | state.bV;
    state.bV = state.aL ^ state.bV;
    state.aL = state.c & ~state.y;
    state.aZ = state.aL & ~state.bF;
    state.aZ = state.aZ & ~state.bT;
    state.cd = state.aL ^ state.cd;
    state.cd = state.G & ~state.cd;
    state.aN = state.aL | state.y;
    state.bl = state.aN ^ state.bF;
    state.aZ = state.bl ^ state.aZ;
    state.aL = state.aL & ~state.bT;
    state.aL = state.aP ^ state.aL;
    state.aL = state.G & state.aL;
    state.aL = state.aZ ^ state.aL;
    // aZ = y & c starts another term; bl then becomes aZ ^ (aZ & ~bF), which reduces to aZ & bF.
    state.aZ = state.y & state.c;
    state.aP = state.aZ & ~state.bT;
    state.aP = state.bd ^ state.aP;
    state.aP = state.G & ~state.aP;
    state.bl = state.aZ & ~state.bF;
    state.bl = state.aZ ^ state.bl;
    state.aR = state.bl ^ state.aR;
    state.aR = state.G & ~state.aR;
    state.bl = state.bl & ~state.bT;
    state.bl = state.bw ^ state.bl;
    state.aP = state.bl ^ state.aP;
    state.aZ = state.bT | state.aZ;
    state.aZ = state.bM ^ state.aZ;
    state.cd = state.aZ ^ state.cd;
    state.aZ = state.ci ^ state.y;
    state.bM = state.y & ~state.bq;
    state.bM = state.bU ^ state.bM;
    state.bl = state.y & state.bU;
    state.cb = state.bl ^ state.cb;
    state.bl = state.y & ~state.bF;
    state.bK = state.y ^ state.bK;
    state.bw = state.bT & ~state.bK;
    state.bw = state.bd ^ state.bw;
    state.aR = state.bw ^ state.aR;
    state.bw = state.y & ~state.ci;
    state.bw = state.ci ^ state.bw;
    state.bj = state.y & ~state.bj;
    state.bj = state.bq ^ state.bj;
    // Together these give cg = y & ~(y & ~c) = y & c, while bd keeps y & ~c for the OR and and-not
    // steps that follow.
    state.bd = state.y & ~state.c;
    state.cg = state.y & ~state.bd;
    state.bG = state.bF | state.cg;
    state.bG = state.bv ^ state.bG;
    state.bG = state.bG & ~state.bT;
    state.bG = state.bK ^ state.bG;
    state.cc = state.bG ^ state.cc;
    state.bm = state.cg ^ state.bm;
    state.bl = state.cg ^ state.bl;
    // cg is rewritten as bd & bF by the same XOR reduction, and bK becomes bd ^ (bF | bd), i.e. bF
    // & ~bd, before being masked with bT.
    state.cg = state.bd & ~state.bF;
    state.cg = state.bd ^ state.cg;
    state.bG = state.G & ~state.cg;
    state.bK = state.bF | state.bd;
    state.bK = state.bd ^ state.bK;
    state.bK = state.bT & ~state.bK;
    state.bK = state.bv ^ state.bK;
    state.bG = state.bK ^ state.bG;
    state.bK = state.bT | state.bd;
    state.bK = state.bl ^ state.bK;
    state.bK = state.G & state.bK;
    state.bK = state.cg ^ state.bK;
    state.bd = state.bF | state.bd;
    state.bd = state.aN ^ state.bd;
    state.bd = state.bT | state.bd;
    state.bd = state.bm ^ state.bd;
    // bd ends as an XOR with G and stays untouched until the O fold uses it to update L.
    state.bd = state.bd ^ state.G;
    state.bm = state.y & ~state.ay;
    state.bm = state.aB ^ state.bm;
    state.aN = state.a | state.bm;
    state.aN = state.bj ^ state.aN;
    state.bm = state.a | state.bm;
    state.bm = state.ay ^ state.bm;
    state.bj = state.y & ~state.G;
    state.bj = state.bq ^ state.bj;
    state.bj = state.a | state.bj;
    state.bj = state.bM ^ state.bj;
    state.aB = state.y & ~state.aB;
    state.aB = state.ci ^ state.aB;
    state.aB = state.a | state.aB;
    state.aB = state.cf ^ state.aB;
    // cf = G ^ (y & ~G) reduces to G | y: G = 0, y = 1 gives 1. ci then masks that with ~a and
    // XORs in y.
    state.cf = state.y & ~state.G;
    state.cf = state.G ^ state.cf;
    state.ci = state.cf & ~state.a;
    state.ci = state.y ^ state.ci;
    state.cf = state.a | state.cf;
    state.ay = state.y & state.ay;
    state.ay = state.G ^ state.ay;
    state.cf = state.ay ^ state.cf;
    state.bM = state.a | state.ay;
    state.bM = state.aZ ^ state.bM;
    state.bq = state.y & ~state.G;
    state.bq = state.a | state.bq;
    state.bq = state.bw ^ state.bq;
    state.bU = state.y & state.bU;
    state.bU = state.q ^ state.bU;
    state.bU = state.a & state.bU;
    state.bU = state.aZ ^ state.bU;
    // In the S group, aJ is built from ch, af, be, B and ax, and S is folded. The following lines
    // form combinations of S with g, C and K that feed at, bh, n, ce, aO, bk, bt, ah and by.
    state.aJ = state.ch ^ state.aJ;
    state.aJ = state.af | state.aJ;
    state.aJ = state.be ^ state.aJ;
    state.aJ = state.aJ & state.B;
    state.aJ = state.ax ^ state.aJ;
    state.S = state.aJ ^ state.S;
    state.aJ = state.S & ~state.g;
    state.ax = state.g & ~state.S;
    state.be = state.ax & ~state.C;
    state.be = state.ax ^ state.be;
    state.be = state.be & ~state.K;
    state.ax = state.ax & ~state.C;
    state.ax = state.aJ ^ state.ax;
    state.ch = state.ax & ~state.K;
    state.ax = state.ax & ~state.K;
    state.aZ = state.S ^ state.g;
    state.bw = state.aZ & ~state.C;
    state.cg = state.S & state.g;
    state.bl = state.g & ~state.cg;
    state.at = state.bl ^ state.at;
    state.bv = state.C | state.bl;
    state.bv = state.aJ ^ state.bv;
    state.bv = state.bv ^ state.K;
    state.bh = state.bl ^ state.bh;
    state.bE = state.bh & ~state.K;
    state.ax = state.bh ^ state.ax;
    state.n = state.cg ^ state.n;
    state.ce = state.n ^ state.ce;
    state.aO = state.cg & ~state.C;
    state.aO = state.aO & ~state.K;
    state.aO = state.bl ^ state.aO;
    state.bl = state.C | state.cg;
    state.ap = state.g | state.S;
    state.bk = state.ap & ~state.C;
    // bt = ap ^ (C | ap) reduces to C & ~ap before being XORed with K, while ah starts from the
    // same C | ap and keeps it as an OR.
    state.bt = state.C | state.ap;
    state.bt = state.ap ^ state.bt;
    state.bt = state.bt ^ state.K;
    state.ah = state.C | state.ap;
    state.ah = state.aJ ^ state.ah;
    // au receives its XOR with ah here, combining the g | K value stored earlier with this block's
    // result.
    state.au = state.ah ^ state.au;
    state.ah = state.ap & ~state.C;
    state.ah = state.cg ^ state.ah;
    state.ah = state.ah & ~state.K;
    state.aJ = state.ap & ~state.g;
    state.ch = state.aJ ^ state.ch;
    state.bw = state.aJ ^ state.bw;
    state.by = state.bw ^ state.by;
    state.bw = state.K & ~state.bw;
    state.bw = state.bh ^ state.bw;
    state.bh = state.C | state.aJ;
    state.bh = state.cg ^ state.bh;
    state.bE = state.bh ^ state.bE;
    state.bk = state.aJ ^ state.bk;
    state.bk = state.K | state.bk;
    state.bk = state.n ^ state.bk;
    state.ap = state.C | state.ap;
    state.ap = state.aZ ^ state.ap;
    state.ah = state.ap ^ state.ah;
    // W is folded into aI and then b. The following combinations use b together with H, r, j and
    // al, which are only read, never assigned, in this method.
    state.W = state.aA & state.W;
    state.W = state.ar ^ state.W;
    state.aI = state.W | state.aI;
    state.aI = state.bB ^ state.aI;
    state.b = state.aI ^ state.b;
    state.aI = state.r & state.b;
    state.bB = state.r & ~state.aI;
    state.bB = state.z | state.bB;
    state.bB = state.H & state.bB;
    state.av = state.aI ^ state.av;
    state.av = state.H & ~state.av;
    state.bD = state.av ^ state.bD;
    state.bD = state.al | state.bD;
    state.av = state.aI & ~state.z;
    state.av = state.aI ^ state.av;
    state.aI = state.H & state.av;
    state.av = state.H & ~state.av;
    state.W = state.b ^ state.r;
    // ar and aA both start as z | W. aA is XORed with W, leaving z & ~W, and then becomes H & ~(z
    // & ~W).
    state.ar = state.z | state.W;
    state.aA = state.z | state.W;
    state.aA = state.W ^ state.aA;
    state.aA = state.H & ~state.aA;
    // ap = W ^ (W & ~z) reduces to W & z. It is XORed into both aI and bB before ap is reassigned
    // below.
    state.ap = state.W & ~state.z;
    state.ap = state.W ^ state.ap;
    state.aI = state.ap ^ state.aI;
    state.bB = state.ap ^ state.bB;
    state.aH = state.W ^ state.aH;
    state.aA = state.aH ^ state.aA;
    state.aA = state.j | state.aA;
    state.aA = state.bB ^ state.aA;
    state.aA = state.al | state.aA;
    state.bB = state.H & state.aH;
    state.aH = state.aH & ~state.H;
    // W is rebuilt twice more, first as b ^ (z | W) and then as (b | r) & ~r, i.e. b & ~r. Each
    // version is used before the next one replaces it.
    state.W = state.z | state.W;
    state.W = state.b ^ state.W;
    state.ap = state.b & ~state.r;
    state.ap = state.ap ^ state.z;
    state.aH = state.ap ^ state.aH;
    state.aZ = state.z | state.b;
    state.aZ = state.H & ~state.aZ;
    state.aZ = state.W ^ state.aZ;
    state.aZ = state.aZ & ~state.j;
    state.W = state.b | state.r;
    state.n = state.H & state.W;
    state.n = state.ap ^ state.n;
    state.aZ = state.n ^ state.aZ;
    state.W = state.W & ~state.r;
    state.bB = state.W ^ state.bB;
    state.bB = state.j | state.bB;
    state.bB = state.aI ^ state.bB;
    state.bB = state.al & state.bB;
    // ai is folded from an, and its combinations with w, M, aa and the S-block words produce at,
    // bl, au and ce. These fold into d, x and f. an is reused at once as M | ai.
    state.an = state.b | state.an;
    state.an = state.aT ^ state.an;
    state.ai = state.an ^ state.ai;
    state.an = state.M | state.ai;
    state.by = state.ai & ~state.by;
    state.by = state.ax ^ state.by;
    state.at = state.ai & state.at;
    state.at = state.be ^ state.at;
    state.at = state.at | state.aa;
    state.be = state.ai & ~state.w;
    state.ax = state.w | state.be;
    state.aQ = state.ai & ~state.aQ;
    state.aQ = state.bE ^ state.aQ;
    state.bl = state.ai & ~state.bl;
    state.bl = state.ch ^ state.bl;
    state.bl = state.aa | state.bl;
    state.ch = state.w | state.ai;
    state.aO = state.ai & state.aO;
    state.aO = state.bv ^ state.aO;
    state.at = state.aO ^ state.at;
    // d was read many times above as a mask but is folded only here, so every earlier read in the
    // call used the value d held when the call began.
    state.d = state.at ^ state.d;
    state.ah = state.ai & ~state.ah;
    state.ah = state.bw ^ state.ah;
    state.bl = state.ah ^ state.bl;
    state.bl = state.bl ^ state.r;
    state.ah = state.ai & state.w;
    state.bw = state.w & ~state.ai;
    state.at = state.M & ~state.bw;
    state.aO = state.w & ~state.bw;
    state.au = state.ai & state.au;
    state.au = state.bt ^ state.au;
    state.au = state.aa | state.au;
    state.au = state.aQ ^ state.au;
    state.x = state.au ^ state.x;
    state.ce = state.ai & state.ce;
    state.ce = state.bk ^ state.ce;
    state.ce = state.ce & ~state.aa;
    state.ce = state.by ^ state.ce;
    state.f = state.ce ^ state.f;
    state.ce = state.ai ^ state.w;
    // bx, k, av, aC and bH are built from b, z, r, H and j. bx = b ^ (z | b) reduces to z & ~b
    // before H masks it.
    state.bx = state.b | state.bx;
    state.bx = state.aC ^ state.bx;
    state.k = state.bx ^ state.k;
    state.bx = state.b & ~state.z;
    state.bx = state.r ^ state.bx;
    state.av = state.bx ^ state.av;
    state.bx = state.z | state.b;
    state.bx = state.b ^ state.bx;
    state.aC = state.H & ~state.bx;
    state.aC = state.ar ^ state.aC;
    state.aC = state.j | state.aC;
    state.bH = state.b | state.bH;
    state.bH = state.bW ^ state.bH;
    // i is folded and then used as a mask for six separate sums (bV, cb, ay, bq, cf, ci), each
    // combined with ak on the way to P, B and F.
    state.i = state.bH ^ state.i;
    state.bV = state.i & state.bV;
    state.bV = state.bm ^ state.bV;
    state.bV = state.ak & state.bV;
    state.cb = state.i & state.cb;
    state.cb = state.aB ^ state.cb;
    state.cb = state.cb | state.ak;
    state.ay = state.i & state.ay;
    state.ay = state.bJ ^ state.ay;
    state.ay = state.ak | state.ay;
    state.bq = state.i & state.bq;
    state.bq = state.aN ^ state.bq;
    state.bq = state.bq & ~state.ak;
    state.cf = state.i & state.cf;
    state.cf = state.bj ^ state.cf;
    state.ay = state.cf ^ state.ay;
    // P, B and F are assigned only here in the call. P was read as a mask in the af block near the
    // top, so those reads saw the value P held when the call began.
    state.P = state.ay ^ state.P;
    state.ci = state.i & ~state.ci;
    state.ci = state.bM ^ state.ci;
    state.cb = state.ci ^ state.cb;
    state.B = state.cb ^ state.B;
    // cb = f ^ (f & ~B) reduces to f & B. bM, ay and cf keep f | B, f ^ B and f & ~B for later
    // terms.
    state.cb = state.f & ~state.B;
    state.cb = state.f ^ state.cb;
    state.bM = state.B | state.f;
    state.ay = state.f ^ state.B;
    state.cf = state.f & ~state.B;
    state.bV = state.ci ^ state.bV;
    state.F = state.bV ^ state.F;
    state.bg = state.i & state.bg;
    state.bg = state.bU ^ state.bg;
    state.bq = state.bg ^ state.bq;
    state.aG = state.bq ^ state.aG;
    state.bq = state.f | state.aG;
    state.bg = state.f & ~state.aG;
    // ag is folded from am and combined with Q, I, A and Y in the following block. bP = I ^ ag is
    // kept because many later terms mask or XOR it.
    state.am = state.am & ~state.b;
    state.am = state.bP ^ state.am;
    state.ag = state.am ^ state.ag;
    state.am = state.Q & state.ag;
    state.bP = state.I ^ state.ag;
    state.bU = state.Q & state.bP;
    state.bV = state.I & ~state.ag;
    state.ci = state.ag | state.bV;
    state.bj = state.I | state.ag;
    state.aN = state.ag & ~state.I;
    state.bJ = state.ag & ~state.aN;
    state.aB = state.Y & ~state.aN;
    state.bm = state.b & ~state.z;
    state.bH = state.bm & ~state.H;
    state.bH = state.j | state.bH;
    state.bH = state.aH ^ state.bH;
    state.bD = state.bH ^ state.bD;
    // O is folded from the bD chain and used as a mask on bK, aR and aP, whose sums fold into p, L
    // and t for the second time in the call. aL is also masked by O, then XORed with b and ANDed
    // with bl.
    state.O = state.bD ^ state.O;
    state.bK = state.O & ~state.bK;
    state.bK = state.bG ^ state.bK;
    state.p = state.bK ^ state.p;
    state.bK = state.p & ~state.x;
    state.bG = state.F | state.p;
    state.bD = state.p & state.x;
    state.aL = state.O & ~state.aL;
    state.aL = state.cc ^ state.aL;
    state.aL = state.aL ^ state.b;
    state.cc = state.aL & state.bl;
    state.aR = state.O & ~state.aR;
    state.aR = state.bd ^ state.aR;
    state.L = state.aR ^ state.L;
    state.aR = state.L & ~state.f;
    state.bd = state.f | state.L;
    state.aP = state.O & state.aP;
    state.aP = state.cd ^ state.aP;
    state.t = state.aP ^ state.t;
    state.aP = state.t & ~state.B;
    state.cd = state.B | state.t;
    state.bm = state.H & state.bm;
    state.bm = state.bx ^ state.bm;
    state.bm = state.j | state.bm;
    state.bm = state.av ^ state.bm;
    state.bB = state.bm ^ state.bB;
    // A is folded and becomes the main input of the remaining block, combined with I, ag, Q, Y,
    // bF, c, bb and k. Several words here (bW, ar, W, aI, n) are rebuilt two or more times, always
    // consumed before being replaced.
    state.A = state.bB ^ state.A;
    state.bB = state.A & ~state.bj;
    state.bB = state.Q & state.bB;
    state.av = state.A & ~state.ag;
    state.av = state.Q | state.av;
    state.bj = state.bj ^ state.A;
    state.bB = state.bj ^ state.bB;
    state.bx = state.A & state.I;
    state.bx = state.ag ^ state.bx;
    state.bx = state.Q & state.bx;
    state.bH = state.A & ~state.aN;
    state.bH = state.bV ^ state.bH;
    state.aH = state.Q & state.bH;
    state.aH = state.bJ ^ state.aH;
    state.bW = state.A & state.ci;
    state.bW = state.I ^ state.bW;
    state.am = state.bW ^ state.am;
    state.am = state.Y & state.am;
    state.bW = state.bF | state.A;
    state.ar = state.c | state.bW;
    state.bW = state.c | state.bW;
    state.bW = state.A ^ state.bW;
    state.by = state.A & ~state.I;
    state.by = state.bP ^ state.by;
    state.bk = state.Q & state.by;
    state.by = state.by & ~state.Q;
    state.au = state.A & ~state.bJ;
    state.au = state.ag ^ state.au;
    state.aQ = state.A & state.bF;
    state.bt = state.aQ & ~state.I;
    state.bt = state.bo ^ state.bt;
    state.bt = state.bt & ~state.bb;
    state.bv = state.aQ & ~state.c;
    state.bE = state.aQ ^ state.c;
    state.bE = state.bE | state.I;
    state.bE = state.aQ ^ state.bE;
    state.bE = state.bb | state.bE;
    state.aT = state.A & ~state.aN;
    state.aT = state.aN ^ state.aT;
    state.aT = state.aT & ~state.Q;
    state.aT = state.bH ^ state.aT;
    state.aB = state.aT ^ state.aB;
    state.aT = state.bF ^ state.A;
    state.ar = state.aT ^ state.ar;
    state.bH = state.I & state.ar;
    state.bH = state.bb | state.bH;
    state.ar = state.I & ~state.ar;
    state.aI = state.c | state.aT;
    state.W = state.aI | state.I;
    state.W = state.bW ^ state.W;
    state.bE = state.W ^ state.bE;
    state.bE = state.k & state.bE;
    state.aI = state.aI & ~state.I;
    state.W = state.A & ~state.bF;
    state.aS = state.W ^ state.aS;
    state.aS = state.aS & ~state.bb;
    state.bW = state.W ^ state.c;
    state.W = state.A & ~state.W;
    state.W = state.c | state.W;
    state.W = state.aQ ^ state.W;
    state.W = state.I & ~state.W;
    state.W = state.aT ^ state.W;
    state.n = state.A & state.aN;
    state.n = state.aN ^ state.n;
    state.n = state.Q & ~state.n;
    state.n = state.bj ^ state.n;
    state.am = state.n ^ state.am;
    state.n = state.A & ~state.I;
    state.n = state.ag ^ state.n;
    state.by = state.n ^ state.by;
    state.by = state.Y & ~state.by;
    state.bj = state.Q & ~state.n;
    state.bj = state.au ^ state.bj;
    state.bj = state.Y & state.bj;
    state.au = state.A & ~state.bP;
    state.au = state.bP ^ state.au;
    state.bU = state.au ^ state.bU;
    state.bU = state.Y & ~state.bU;
    state.bU = state.aH ^ state.bU;
    state.bU = state.e | state.bU;
    state.au = state.Q & ~state.au;
    state.aH = state.A & ~state.bV;
    state.aH = state.bP ^ state.aH;
    state.aH = state.Q | state.aH;
    state.aH = state.n ^ state.aH;
    state.bj = state.aH ^ state.bj;
    state.bU = state.bj ^ state.bU;
    // h receives its second XOR of the call, and bG is then masked by the new h. Reads of h above
    // this point saw the value after the first fold.
    state.h = state.bU ^ state.h;
    state.bG = state.h & state.bG;
    state.bU = state.A & ~state.I;
    state.bU = state.bJ ^ state.bU;
    state.bJ = state.Q & ~state.bU;
    state.bJ = state.bU ^ state.bJ;
    state.bU = state.A & state.ag;
    state.bU = state.bP ^ state.bU;
    state.bP = state.Q & state.bU;
    state.bP = state.I ^ state.bP;
    state.bP = state.Y & state.bP;
    state.bP = state.bx ^ state.bP;
    state.bP = state.e | state.bP;
    state.av = state.bU ^ state.av;
    state.by = state.av ^ state.by;
    state.bP = state.by ^ state.bP;
    // v is folded and combined with L, f and aG into bP, by, bd, av, bU, bx, bj, aH, n, aR and bq.
    // by = L & ~(L & ~v) reduces to L & v.
    state.v = state.bP ^ state.v;
    state.bP = state.L & ~state.v;
    state.by = state.L & ~state.bP;
    state.bd = state.bP ^ state.bd;
    state.bd = state.bd & ~state.aG;
    state.bd = state.v ^ state.bd;
    state.av = state.f | state.bP;
    state.av = state.L ^ state.av;
    state.av = state.aG | state.av;
    state.bU = state.f | state.bP;
    state.bx = state.bP & ~state.f;
    state.bj = state.v & ~state.L;
    state.aH = state.f | state.bj;
    state.n = state.f | state.bj;
    state.n = state.by ^ state.n;
    state.by = state.L | state.bj;
    state.aH = state.by ^ state.aH;
    state.aH = state.aG | state.aH;
    state.by = state.by & ~state.f;
    state.by = state.v ^ state.by;
    state.aH = state.by ^ state.aH;
    state.bj = state.bj & ~state.f;
    state.bj = state.bP ^ state.bj;
    state.bg = state.bj ^ state.bg;
    state.bj = state.L | state.v;
    state.aR = state.bj ^ state.aR;
    state.bj = state.aG & ~state.aR;
    state.bj = state.v ^ state.bj;
    state.av = state.aR ^ state.av;
    state.aR = state.v ^ state.f;
    state.bP = state.aR | state.aG;
    state.bP = state.bx ^ state.bP;
    state.aR = state.aR | state.aG;
    state.aR = state.n ^ state.aR;
    state.n = state.v ^ state.L;
    state.bU = state.n ^ state.bU;
    state.bq = state.bU ^ state.bq;
    state.bU = state.A & state.ci;
    state.au = state.bU ^ state.au;
    state.au = state.Y & state.au;
    state.au = state.bB ^ state.au;
    state.au = state.au & ~state.e;
    state.au = state.aB ^ state.au;
    // af gets its second fold of the call, followed by its combinations with P and d. au and aB
    // both hold af & ~P, and bB, bU and by all hold af & P, each in a separate field.
    state.af = state.au ^ state.af;
    state.au = state.af & ~state.P;
    state.aB = state.af & ~state.P;
    state.bB = state.af & state.P;
    state.bU = state.af & state.P;
    state.n = state.af & state.d;
    state.bx = state.P ^ state.af;
    state.bx = state.d & state.bx;
    state.by = state.af & state.P;
    state.ci = state.A & state.ci;
    state.ci = state.bV ^ state.ci;
    state.bk = state.ci ^ state.bk;
    state.bk = state.Y & ~state.bk;
    state.bk = state.bJ ^ state.bk;
    state.bk = state.bk & ~state.e;
    state.bk = state.am ^ state.bk;
    state.V = state.bk ^ state.V;
    // The final block works on bk = bF & ~A, and am = bk | A reduces to bF | A: bF = 1, A = 0
    // gives 1. The chain through bJ, aI, bH and bE ends in an XOR with z, and bL, aN, bv and bt
    // lead to the fold of N.
    state.bk = state.bF & ~state.A;
    state.am = state.bk | state.A;
    state.bJ = state.am & ~state.c;
    state.bJ = state.bF ^ state.bJ;
    state.aI = state.bJ ^ state.aI;
    state.bH = state.aI ^ state.bH;
    state.bE = state.bH ^ state.bE;
    state.bE = state.bE ^ state.z;
    state.bH = state.bl | state.bE;
    state.aI = state.bE & ~state.bl;
    state.ci = state.bl | state.bE;
    state.bV = state.bE & ~state.bl;
    state.ar = state.bJ ^ state.ar;
    state.am = state.am & ~state.c;
    state.am = state.am & ~state.I;
    state.am = state.bv ^ state.am;
    state.am = state.k & ~state.am;
    state.bL = state.bk ^ state.bL;
    state.bL = state.bL | state.I;
    state.bL = state.c ^ state.bL;
    state.bL = state.bb | state.bL;
    state.bv = state.c | state.bk;
    state.bv = state.bF ^ state.bv;
    state.aN = state.I & state.bv;
    state.aN = state.bW ^ state.aN;
    state.aN = state.aN & ~state.bb;
    state.aN = state.W ^ state.aN;
    state.bv = state.bv & ~state.I;
    state.bv = state.aT ^ state.bv;
    state.bL = state.bv ^ state.bL;
    state.bv = state.bk & ~state.c;
    state.bv = state.bk ^ state.bv;
    state.bv = state.I & state.bv;
    state.bv = state.bo ^ state.bv;
    state.bt = state.bv ^ state.bt;
    state.bt = state.k & ~state.bt;
    state.bt = state.aN ^ state.bt;
    // N is the last accumulator folded. Its combinations with F go to bt, aN, bv, bo and W, with
    // bt and bv both N & ~F and bo and W both N & F. ap ends as aT ^ (c | bk). All of these remain
    // in the state after the method returns.
    state.N = state.bt ^ state.N;
    state.bt = state.N & ~state.F;
    state.aN = state.F ^ state.N;
    state.bv = state.N & ~state.F;
    state.bo = state.N & state.F;
    state.W = state.N & state.F;
    state.ap = state.c | state.bk;
    state.ap = state.aT ^ state.ap;
  }
}
