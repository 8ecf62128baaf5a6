// Stand-in for CameraX's shrunk DynamicRangesCompat fallback.
package r;

import app.scanner.ScannerAdapter;

/** The dynamic ranges of a device that reports no profiles. */
public final class d_2 {

    public static final ScannerAdapter a = new ScannerAdapter(2, new d_2());
}
