// Stand-in for ML Kit's shrunk on-device barcode form (y3): a calendar date and time.
package y3;

public class b4_2 {

    public int P;
    public int Q;
    public int R;
    public int S;
    public int T;
    public int U;
    public boolean V;
}
