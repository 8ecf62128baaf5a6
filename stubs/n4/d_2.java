// Stand-in for a shrunk two-dependency provider.
package n4;

/** Builds kind {@code P} from the providers {@code Q} and {@code R}. */
public class d_2 {

    public final int P;
    public final Object Q;
    public final Object R;

    public d_2(int p, Object q, Object r) {
        this.P = p;
        this.Q = q;
        this.R = r;
    }
}
