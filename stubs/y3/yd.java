// Stand-in for ML Kit's shrunk on-device barcode form (y3): an SMS.
package y3;

public class yd {

    public String P;
    public String Q;
    public String R;
}
