// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a url.
package w3;

import java.io.Serializable;

public class uc implements Serializable {

    public String P;
    public String Q;
}
