// Stand-in for CameraX's shrunk DynamicRangesCompat (API 33 and up).
package r;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class c_2 {

    public final DynamicRangeProfiles P;

    public c_2(DynamicRangeProfiles p) {
        this.P = p;
    }
}
