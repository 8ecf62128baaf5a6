// Stand-in for Kotlin's shrunk Continuation.
package h6;

public interface g {
}
