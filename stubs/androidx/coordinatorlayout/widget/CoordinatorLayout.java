// Stand-in for androidx's CoordinatorLayout, shrunk.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import l1.j1_2;

public class CoordinatorLayout extends ViewGroup {

    /** The last insets applied. */
    public j1_2 d0;
    /** Whether the insets have a top inset to draw behind. */
    public boolean e0;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
