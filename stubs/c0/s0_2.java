// Stand-in for a shrunk androidx interface of wrapped helpers.
package c0;

public interface s0_2 {
}
