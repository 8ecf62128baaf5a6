// Stand-in for ML Kit's shrunk on-device barcode form (y3): a url.
package y3;

public class xc {

    public String P;
    public String Q;
}
