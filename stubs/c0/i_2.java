// Stand-in for datatransport's shrunk scheduler provider.
package c0;

public class i_2 {

    public final Object P;
    public final Object Q;
    public final Object R;
    public final Object S;
    public final Object T;

    public i_2(Object p, Object q, Object r, Object s, Object t) {
        this.P = p;
        this.Q = q;
        this.R = r;
        this.S = s;
        this.T = t;
    }
}
