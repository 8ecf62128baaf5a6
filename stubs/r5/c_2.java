// Stand-in for ML Kit's shrunk public barcode value types: a driver licence.
package r5;

public class c_2 {

    public final String P;
    public final String Q;
    public final String R;
    public final String S;
    public final String T;
    public final String U;
    public final String V;
    public final String W;
    public final String X;
    public final String Y;
    public final String Z;
    public final String a0;
    public final String b0;
    public final String c0;

    public c_2(String p, String q, String r, String s, String t, String u, String v, String w, String x, String y, String z, String a0_, String b0_, String c0_) {
        this.P = p;
        this.Q = q;
        this.R = r;
        this.S = s;
        this.T = t;
        this.U = u;
        this.V = v;
        this.W = w;
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.a0 = a0_;
        this.b0 = b0_;
        this.c0 = c0_;
    }
}
