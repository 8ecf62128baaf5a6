// Stand-in for the ML Kit code scanner's shrunk barcode form (w3), the scanner result's parcel.
package w3;

import android.os.Parcel;
import android.os.Parcelable;

/** A scanned barcode, as the code scanner's result intent carries it marshalled. */
public class wc implements Parcelable {

    public int P;
    public String Q;
    public String R;
    public byte[] S;
    public int U;
    public pc V;
    public sc W;
    public tc X;
    public vc Y;
    public uc Z;
    public qc a0;
    public mc b0;
    public nc c0;
    public oc d0;

    public static final Creator<wc> CREATOR = new Creator<wc>() {
        @Override
        public wc createFromParcel(Parcel in) {
            wc barcode = new wc();
            barcode.P = in.readInt();
            barcode.Q = in.readString();
            barcode.R = in.readString();
            barcode.S = in.createByteArray();
            barcode.U = in.readInt();
            barcode.V = (pc) in.readSerializable();
            barcode.W = (sc) in.readSerializable();
            barcode.X = (tc) in.readSerializable();
            barcode.Y = (vc) in.readSerializable();
            barcode.Z = (uc) in.readSerializable();
            barcode.a0 = (qc) in.readSerializable();
            barcode.b0 = (mc) in.readSerializable();
            barcode.c0 = (nc) in.readSerializable();
            barcode.d0 = (oc) in.readSerializable();
            return barcode;
        }

        @Override
        public wc[] newArray(int size) {
            return new wc[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(P);
        out.writeString(Q);
        out.writeString(R);
        out.writeByteArray(S);
        out.writeInt(U);
        out.writeSerializable(V);
        out.writeSerializable(W);
        out.writeSerializable(X);
        out.writeSerializable(Y);
        out.writeSerializable(Z);
        out.writeSerializable(a0);
        out.writeSerializable(b0);
        out.writeSerializable(c0);
        out.writeSerializable(d0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
