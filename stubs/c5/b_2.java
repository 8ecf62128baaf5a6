// Stand-in for ML Kit's shrunk public barcode value types: an SMS.
package c5;

public class b_2 {

    public final String P;
    public final String Q;
    public final String R;

    public b_2(String p, String q, String r) {
        this.P = p;
        this.Q = q;
        this.R = r;
    }
}
