// Stand-in for ML Kit's shrunk on-device barcode form (y3): a driver licence.
package y3;

public class e7_2 {

    public String P;
    public String Q;
    public String R;
    public String S;
    public String T;
    public String U;
    public String V;
    public String W;
    public String X;
    public String Y;
    public String Z;
    public String a0;
    public String b0;
    public String c0;
}
