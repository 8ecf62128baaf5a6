// Stand-in for androidx.core's shrunk WindowInsetsCompat.
package l1;

import android.view.WindowInsets;

/** Window insets. */
public class j1_2 {

    public final i1_2 a;

    public j1_2(WindowInsets insets) {
        a = new i1_2(insets);
    }

    /** The system window's top inset. */
    public int d() {
        return a.a.getSystemWindowInsetTop();
    }
}
