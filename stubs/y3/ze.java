// Stand-in for ML Kit's shrunk on-device barcode form (y3).
package y3;

import android.graphics.Point;

public class ze {

    public int P;
    public String Q;
    public String R;
    public int S;
    public Point[] T;
    public f8 U;
    public hb V;
    public cc W;
    public yd X;
    public xc Y;
    public g9 Z;
    public c5_2 a0;
    public d6_2 b0;
    public e7_2 c0;
    public byte[] d0;
}
