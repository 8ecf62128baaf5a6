// Stand-in for the code scanner's shrunk result hand-off.
package v5;

import java.util.function.ObjIntConsumer;

public final class b_2 {

    /** Whoever waits for the scan: given the barcode and 0, or null and an error code. */
    public static ObjIntConsumer<r5.g> a;

    private b_2() {
    }

    public static void c(r5.g barcode, int errorCode) {
        if (a != null) {
            a.accept(barcode, errorCode);
        }
    }
}
