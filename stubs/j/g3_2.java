// Stand-in for a shrunk seven-value holder (calendar event, person name, contact, transport uploader).
package j;

public class g3_2 {

    public final Object P;
    public final Object Q;
    public final Object R;
    public final Object S;
    public final Object T;
    public final Object U;
    public final Object V;

    public g3_2(Object p, Object q, Object r, Object s, Object t, Object u, Object v) {
        this.P = p;
        this.Q = q;
        this.R = r;
        this.S = s;
        this.T = t;
        this.U = u;
        this.V = v;
    }
}
