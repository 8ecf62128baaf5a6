// Stand-in for androidx.core's shrunk ViewCompat (its per-view map).
package l1;

import android.view.View;
import java.util.WeakHashMap;

public final class m0_2 {

    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private m0_2() {
    }
}
