// Stand-in for ML Kit's shrunk public barcode value types: an email.
package r5;

public class f_2 {

    public final String P;
    public final int Q;

    public f_2(String p, int q) {
        this.P = p;
        this.Q = q;
    }
}
