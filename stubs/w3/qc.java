// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel: a geo point.
package w3;

import java.io.Serializable;

public class qc implements Serializable {

    public double P;
    public double Q;
}
