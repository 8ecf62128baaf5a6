// Stand-in for datatransport's shrunk initializer provider.
package f5;

public class w_2 {

    public final Object P;
    public final Object Q;
    public final Object R;
    public final Object S;

    public w_2(Object p, Object q, Object r, Object s) {
        this.P = p;
        this.Q = q;
        this.R = r;
        this.S = s;
    }
}
