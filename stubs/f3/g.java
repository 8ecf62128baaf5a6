// Stand-in for datatransport's shrunk clock (its kind).
package f3;

public class g {

    public final int P;

    public g(int p) {
        this.P = p;
    }
}
