// Stand-in for DataStore's shrunk state kinds.
package q1;

/** Data read at version {@code a}. */
public class c_2 extends u0_2 {

    public c_2(int a) {
        super(a);
    }
}
