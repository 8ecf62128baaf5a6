// Stand-in for ML Kit's shrunk public barcode value types: a calendar date and time.
package r5;

public class b_2 {

    public final int P;
    public final int Q;
    public final int R;
    public final int S;
    public final int T;
    public final int U;
    public final boolean V;

    public b_2(int p, int q, int r, int s, int t, int u, boolean v) {
        this.P = p;
        this.Q = q;
        this.R = r;
        this.S = s;
        this.T = t;
        this.U = u;
        this.V = v;
    }
}
