// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a driver licence.
package w3;

import java.io.Serializable;

public class oc implements Serializable {

    public String P;
    public String Q;
    public String R;
    public String S;
    public String T;
    public String U;
    public String V;
    public String W;
    public String X;
    public String Y;
    public String Z;
    public String a0;
    public String b0;
    public String c0;
}
