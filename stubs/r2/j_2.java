// Stand-in for datatransport's shrunk TransportRuntimeComponent.
package r2;

/** The transport runtime's component: its providers. */
public class j_2 {

    public Object P;
    public Object Q;
    public Object R;
    public Object S;
    public Object T;
    public Object U;
}
