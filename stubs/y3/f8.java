// Stand-in for ML Kit's shrunk on-device barcode form (y3): a phone.
package y3;

public class f8 {

    public int P;
    public String Q;
    public String R;
    public String S;
}
