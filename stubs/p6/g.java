// Stand-in for Kotlin's shrunk Intrinsics.
package p6;

public final class g {

    private g() {
    }

    /** Null-safe equals. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
