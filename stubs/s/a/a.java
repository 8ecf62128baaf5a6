// Stand-in for CameraX's shrunk DeviceQuirks.
package s.a;

import java.util.ArrayList;
import java.util.List;

public final class a {

    /** The quirks of the device the app runs on. */
    public static final List<Object> quirks = new ArrayList<>();

    private a() {
    }

    /** The device's quirk of {@code quirkClass}, or null. */
    public static Object D(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
