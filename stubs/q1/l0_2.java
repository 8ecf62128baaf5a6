// Stand-in for DataStore's shrunk state kinds.
package q1;

/** The final state. */
public class l0_2 extends u0_2 {

    public l0_2(int a) {
        super(a);
    }
}
