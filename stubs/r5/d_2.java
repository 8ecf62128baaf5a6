// Stand-in for ML Kit's shrunk public barcode value types: a phone.
package r5;

public class d_2 {

    public final int P;
    public final String Q;
    public final String R;
    public final String S;

    public d_2(int p, String q, String r, String s) {
        this.P = p;
        this.Q = q;
        this.R = r;
        this.S = s;
    }
}
