// Stand-in for CameraX's shrunk CameraCharacteristicsCompat.
package app.scanner;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's characteristics. */
public class j_2 {

    private final CameraCharacteristics characteristics;

    public j_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Every call reads the characteristics afresh, unlike CameraX's CameraCharacteristicsCompat,
     * which caches values.
     */
    public Object a(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
