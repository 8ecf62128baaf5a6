// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a person's name.
package w3;

import java.io.Serializable;

public class rc implements Serializable {

    public String P;
    public String Q;
    public String R;
    public String S;
    public String T;
    public String U;
    public String V;
}
