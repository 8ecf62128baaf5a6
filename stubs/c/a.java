// Stand-in for androidx.activity's shrunk ActivityResult.
package c;

import android.content.Intent;

public class a {

    public final int P;
    public final Intent Q;

    public a(int p, Intent q) {
        this.P = p;
        this.Q = q;
    }
}
