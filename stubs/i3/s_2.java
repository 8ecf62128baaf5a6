// Stand-in for a shrunk not-null check.
package i3;

public final class s_2 {

    private s_2() {
    }

    /** Throws NullPointerException when {@code value} is null. */
    public static void e(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
