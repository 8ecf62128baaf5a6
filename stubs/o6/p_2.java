// Stand-in for Kotlin's shrunk Function2.
package o6;

/** A transform of the stored data. */
public interface p_2 {
}
