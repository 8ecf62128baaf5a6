// Stand-in for a shrunk three-value holder (wifi, url).
package i3;

public class e_2 {

    public final Object P;
    public final Object Q;
    public final boolean R;

    public e_2(Object p, Object q, boolean r) {
        this.P = p;
        this.Q = q;
        this.R = r;
    }
}
