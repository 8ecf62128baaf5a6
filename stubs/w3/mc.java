// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a calendar event.
package w3;

import java.io.Serializable;

public class mc implements Serializable {

    public String P;
    public String Q;
    public String R;
    public String S;
    public String T;
    public lc U;
    public lc V;
}
