// Stand-in for DataStore's shrunk state kinds.
package q1;

/** Not yet read. */
public class v0_2 extends u0_2 {

    public static final v0_2 b = new v0_2();

    private v0_2() {
        super(-1);
    }
}
