// Stand-in for ML Kit's shrunk on-device barcode form (y3): an email.
package y3;

public class hb {

    public int P;
    public String Q;
}
