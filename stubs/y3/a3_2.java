// Stand-in for ML Kit's shrunk on-device barcode form (y3): an address.
package y3;

public class a3_2 {

    public int P;
    public String[] Q;
}
