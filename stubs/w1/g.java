// Stand-in for emoji2's shrunk TextView helper.
package w1;

import android.widget.TextView;

public class g implements c0.s0_2 {

    public final TextView P;

    public g(TextView p) {
        this.P = p;
    }
}
