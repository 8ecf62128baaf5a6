// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a calendar date and time.
package w3;

import java.io.Serializable;

public class lc implements Serializable {

    public int P;
    public int Q;
    public int R;
    public int S;
    public int T;
    public int U;
    public boolean V;
}
