// Stand-in for ML Kit's shrunk on-device barcode form (y3): a geo point.
package y3;

public class g9 {

    public double P;
    public double Q;
}
