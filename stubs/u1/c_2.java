// Stand-in for DataStore's shrunk transform wrapper.
package u1;

/** Wraps {@code P}, the transform given to updateData. */
public class c_2 implements o6.p_2 {

    public final o6.p_2 P;
    public final Object Q;
    public final int R;

    public c_2(o6.p_2 p, Object q, int r) {
        this.P = p;
        this.Q = q;
        this.R = r;
    }
}
