// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: an SMS.
package w3;

import java.io.Serializable;

public class vc implements Serializable {

    public String P;
    public String Q;
    public String R;
}
