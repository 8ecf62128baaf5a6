// Stand-in for a shrunk one-dependency provider.
package p;

/** Builds kind {@code P} from the provider {@code Q}. */
public class p1_2 {

    public final int P;
    public final Object Q;

    public p1_2(int p, Object q) {
        this.P = p;
        this.Q = q;
    }
}
