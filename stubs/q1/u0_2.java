// Stand-in for DataStore's shrunk state.
package q1;

/** A state; {@code a} orders states of one kind. */
public class u0_2 {

    public final int a;

    public u0_2(int a) {
        this.a = a;
    }
}
