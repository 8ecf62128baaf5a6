// Stand-in for ML Kit's shrunk public barcode value types: an address.
package r5;

public class a {

    public final String[] P;
    public final int Q;

    public a(String[] p, int q) {
        this.P = p;
        this.Q = q;
    }
}
