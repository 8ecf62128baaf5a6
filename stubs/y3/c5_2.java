// Stand-in for ML Kit's shrunk on-device barcode form (y3): a calendar event.
package y3;

public class c5_2 {

    public String P;
    public String Q;
    public String R;
    public String S;
    public String T;
    public b4_2 U;
    public b4_2 V;
}
