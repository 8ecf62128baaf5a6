// Stand-in for a shrunk precondition helper.
package w3;

public final class s7 {

    private s7() {
    }

    /** Throws IllegalStateException with {@code message} when {@code condition} is false. */
    public static void e(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
