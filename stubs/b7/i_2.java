// Stand-in for kotlinx.coroutines' shrunk NULL marker.
package b7;

public final class i_2 {

    /** Stands for "no state". */
    public static final Object a_2 = new Object();

    private i_2() {
    }
}
