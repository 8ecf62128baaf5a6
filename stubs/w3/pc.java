// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a phone.
package w3;

import java.io.Serializable;

public class pc implements Serializable {

    public int P;
    public String Q;
    public String R;
    public String S;
}
