// Stand-in for CoordinatorLayout's shrunk LayoutParams.
package y0;

import android.view.ViewGroup;

public class c_2 extends ViewGroup.MarginLayoutParams {

    public c_2(int width, int height) {
        super(width, height);
    }
}
