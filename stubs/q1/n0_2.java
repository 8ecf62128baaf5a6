// Stand-in for DataStore's shrunk state kinds.
package q1;

/** A failed read. */
public class n0_2 extends u0_2 {

    public n0_2(int a) {
        super(a);
    }
}
