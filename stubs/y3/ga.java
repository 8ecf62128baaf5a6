// Stand-in for ML Kit's shrunk on-device barcode form (y3): a person's name.
package y3;

public class ga {

    public String P;
    public String Q;
    public String R;
    public String S;
    public String T;
    public String U;
    public String V;
}
