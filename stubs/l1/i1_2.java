// Stand-in for androidx.core's shrunk WindowInsetsCompat.Impl.
package l1;

import android.view.WindowInsets;

public class i1_2 {

    public final WindowInsets a;

    public i1_2(WindowInsets a) {
        this.a = a;
    }

    public boolean m() {
        return a.isConsumed();
    }
}
