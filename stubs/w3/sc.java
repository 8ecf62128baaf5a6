// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: an email.
package w3;

import java.io.Serializable;

public class sc implements Serializable {

    public int P;
    public String Q;
}
