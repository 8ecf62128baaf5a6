// Stand-in for ML Kit's shrunk public barcode value types: a geo point.
package r5;

public class e_2 {

    public final double P;
    public final double Q;

    public e_2(double p, double q) {
        this.P = p;
        this.Q = q;
    }
}
