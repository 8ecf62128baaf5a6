// Stand-in for ML Kit's shrunk barcode source interface.
package s5;

import android.graphics.Point;
import android.graphics.Rect;

/** A barcode's source, read by the public barcode type. */
public interface a {

    j.g3_2 A();

    int B();

    r5.d_2 D();

    r5.c_2 q();

    byte[] y();

    Point[] C();

    String z();

    r5.e_2 E();

    String s();

    i3.e_2 getUrl();

    Rect w();

    c5.b_2 I();

    int getFormat();

    r5.f_2 k();

    j.g3_2 J();

    i3.e_2 G();
}
