// Stand-in for ML Kit's shrunk on-device barcode form (y3): a contact.
package y3;

public class d6_2 {

    public ga P;
    public String Q;
    public String R;
    public hb[] S;
    public f8[] T;
    public String[] U;
    public a3_2[] V;
}
