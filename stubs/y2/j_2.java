// Stand-in for datatransport's shrunk SchemaManager.
package y2;

import android.content.Context;

/** The transport's event store schema. */
public class j_2 {

    /** The schema version. */
    public static final int S = 5;

    public final Integer P;
    public final Context Q;
    public final String R;

    public j_2(Integer version, Context context, String name) {
        this.P = version;
        this.Q = context;
        this.R = name;
    }
}
