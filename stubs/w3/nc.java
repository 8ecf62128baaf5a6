// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a contact.
package w3;

import java.io.Serializable;

public class nc implements Serializable {

    public rc P;
    public String Q;
    public String R;
    public sc[] S;
    public pc[] T;
    public String[] U;
    public kc[] V;
}
