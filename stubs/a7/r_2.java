// Stand-in for kotlinx.coroutines' shrunk atomic state flow value.
package a7;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A value updated by compare-and-set. */
public class r_2 {

    public static final AtomicReferenceFieldUpdater<r_2, Object> T =
            AtomicReferenceFieldUpdater.newUpdater(r_2.class, Object.class, "value");

    private volatile Object value;

    public r_2(Object value) {
        this.value = value;
    }

    public boolean a(Object expect, Object update) {
        return T.compareAndSet(this, expect, update);
    }
}
