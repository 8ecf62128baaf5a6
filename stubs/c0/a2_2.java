// Stand-in for a shrunk androidx interface that hands back a wrapped object.
package c0;

public interface a2_2 {

    s0_2 t();
}
