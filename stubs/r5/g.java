// Stand-in for ML Kit's shrunk public barcode value types: the barcode, over its source.
package r5;

public class g {

    public final s5.a P;

    public g(s5.a p) {
        this.P = p;
    }
}
