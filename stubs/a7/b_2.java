// Stand-in for kotlinx.coroutines' shrunk Flow.
package a7;

/** A flow of the stored data. */
public interface b_2 {
}
