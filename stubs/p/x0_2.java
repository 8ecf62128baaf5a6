// Stand-in for Dagger's shrunk InstanceFactory of the context.
package p;

import android.content.Context;

/** Gives the context back. */
public final class x0_2 implements b6.a {

    private final Context context;

    public x0_2(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
