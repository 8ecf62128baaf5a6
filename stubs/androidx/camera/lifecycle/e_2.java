// Stand-in for a shrunk three-dependency provider.
package androidx.camera.lifecycle;

public class e_2 {

    public final Object P;
    public final Object Q;
    public final Object R;
    public final int S;

    public e_2(Object p, Object q, Object r, int s) {
        this.P = p;
        this.Q = q;
        this.R = r;
        this.S = s;
    }
}
