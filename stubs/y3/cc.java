// Stand-in for ML Kit's shrunk on-device barcode form (y3): wifi.
package y3;

public class cc {

    public String P;
    public String Q;
}
