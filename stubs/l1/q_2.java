// Stand-in for androidx.core's shrunk OnApplyWindowInsetsListener.
package l1;

import android.view.View;

/** A window insets listener. */
public interface q_2 {

    j1_2 K(View view, j1_2 insets);
}
