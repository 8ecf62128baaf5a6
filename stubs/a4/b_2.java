// Stand-in for Kotlin's shrunk NoWhenBranchMatchedException.
package a4;

public class b_2 extends RuntimeException {
}
