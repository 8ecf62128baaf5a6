// Stand-in for CameraX's SmallDisplaySizeQuirk.
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
