/*
 * Adapts one wrapped object to several unrelated interfaces, choosing the behaviour of each method
 * from the kind given at construction. The value accessors copy the fields of the wrapped object
 * into r5, i3, c5 and g3_2 value objects: kind 8 reads a ze source and every other kind reads a wc
 * source. The activity-result callback o rebuilds a wc from parcel bytes and reports it wrapped in
 * a kind 12 instance of this class. setState and getState share an a7.r_2 holder, which the
 * single-int constructor creates for every kind except 4, 5 and 6. createComponent wires a
 * provider graph from a Context.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c0.a2_2;
import c0.s0_2;

import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;

import f5.w_2;

import j.g3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import l1.j1_2;

import p.p1_2;
import p.x0_2;

import q1.l0_2;
import q1.n0_2;
import q1.u0_2;
import q1.v0_2;

import w3.kc;
import w3.mc;
import w3.nc;
import w3.pc;
import w3.qc;
import w3.rc;
import w3.s7;
import w3.sc;
import w3.tc;
import w3.uc;
import w3.vc;
import w3.wc;

import y3.a3_2;
import y3.c5_2;
import y3.cc;
import y3.d6_2;
import y3.e7_2;
import y3.f8;
import y3.g9;
import y3.ga;
import y3.hb;
import y3.xc;
import y3.yd;
import y3.ze;

/**
 * Each method casts source to the type it needs, so a method only works on an instance built with
 * the matching kind and source; any other pairing fails with ClassCastException at the cast.
 */
public class ScannerAdapter implements s5.a, q1.g, a2_2, t2.b_2, c.b_2, l1.q_2, f0.c_2 {

    // Selects which wrapped object the members below work on.
    public final int kind;

    /**
     * Not final, and never checked against kind; the boolean constructor leaves it null, so most
     * methods on such an instance throw NullPointerException until the field is assigned directly.
     */
    public Object source;

    /**
     * Takes the kind and source as given, with no check that they belong together.
     */
    public ScannerAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kinds 4, 5 and 6 keep the result of passing a quirk class to s.a.a.D; every other kind gets
     * an a7.r_2 seeded with v0_2.b, which is the holder setState and getState expect.
     */
    public ScannerAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.source = new a7.r_2(v0_2.b);
                break;
            case 4:
                this.source = s.a.a.D(SmallDisplaySizeQuirk.class);
                break;
            case 5:
                this.source = s.a.a.D(ExtraSupportedSurfaceCombinationsQuirk.class);
                break;
            case 6:
                this.source = s.a.a.D(ExtraCroppingQuirk.class);
                break;
        }
    }

    /**
     * Only sets kind; the boolean is not read and source stays null.
     */
    public ScannerAdapter(int kind, boolean initialized) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 16 and wraps the text view in w1.g.
     */
    public ScannerAdapter(TextView textView) {
        this.kind = 16;
        source = new w1.g(textView);
    }

    /**
     * Returns a kind 2 instance around r.c_2 only on API 33 or higher when the characteristics
     * report dynamic range profiles. Below API 33, or when the key yields null, it returns the
     * shared r.d_2.a instead. The condition passed to s7.e is already true inside this branch.
     */
    public static ScannerAdapter fromCharacteristics(j_2 characteristics) {
        int sdk = Build.VERSION.SDK_INT;
        ScannerAdapter ranges = null;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.a(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                s7.e("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= Build.VERSION_CODES.TIRAMISU);
                ranges = new ScannerAdapter(2, new r.c_2(profiles));
            }
        }
        if (ranges == null) {
            return r.d_2.a;
        }
        return ranges;
    }

    private void ignoreFailure(Throwable e) {}

    /**
     * Returns null when the nested a0 (kind 8) or b0 field is absent. Otherwise it copies five
     * leading fields and rebuilds the nested U and V groups as r5.b_2, each null when missing.
     */
    @Override
    public g3_2 A() {
        switch (kind) {
            case 8:
                c5_2 calendarEvent = ((ze) source).a0;
                return calendarEvent == null ? null : new g3_2(calendarEvent.P, calendarEvent.Q,
                        calendarEvent.R, calendarEvent.S, calendarEvent.T,
                        calendarEvent.U == null ? null : new r5.b_2(calendarEvent.U.P,
                                calendarEvent.U.Q, calendarEvent.U.R, calendarEvent.U.S,
                                calendarEvent.U.T, calendarEvent.U.U, calendarEvent.U.V),
                        calendarEvent.V == null ? null : new r5.b_2(calendarEvent.V.P,
                                calendarEvent.V.Q, calendarEvent.V.R, calendarEvent.V.S,
                                calendarEvent.V.T, calendarEvent.V.U, calendarEvent.V.V));
        }
        mc calendarEvent = ((wc) source).b0;
        return calendarEvent != null ? new g3_2(calendarEvent.P, calendarEvent.Q, calendarEvent.R,
                calendarEvent.S, calendarEvent.T, calendarEvent.U == null ? null : new r5.b_2(
                        calendarEvent.U.P, calendarEvent.U.Q, calendarEvent.U.R,
                        calendarEvent.U.S, calendarEvent.U.T, calendarEvent.U.U,
                        calendarEvent.U.V), calendarEvent.V == null ? null : new r5.b_2(
                        calendarEvent.V.P, calendarEvent.V.Q, calendarEvent.V.R,
                        calendarEvent.V.S, calendarEvent.V.T, calendarEvent.V.U,
                        calendarEvent.V.V)) : null;
    }

    @Override
    public int B() {
        switch (kind) {
            case 8:
                return ((ze) source).S;
        }
        return ((wc) source).U;
    }

    /**
     * Copies the four fields P to S into r5.d_2 in the same order, or returns null when there is
     * no nested object.
     */
    @Override
    public r5.d_2 D() {
        switch (kind) {
            case 8:
                f8 phone = ((ze) source).U;
                return phone != null ? new r5.d_2(phone.P, phone.Q, phone.R, phone.S) : null;
        }
        pc phone = ((wc) source).V;
        return phone == null ? null : new r5.d_2(phone.P, phone.Q, phone.R, phone.S);
    }

    /**
     * Copies fourteen fields, P through c0, in order. The wc branch re-reads d0 for each argument
     * instead of holding it in a local variable.
     */
    @Override
    public r5.c_2 q() {
        switch (kind) {
            case 8:
                e7_2 driverLicense = ((ze) source).c0;
                return driverLicense == null ? null : new r5.c_2(driverLicense.P,
                        driverLicense.Q, driverLicense.R, driverLicense.S, driverLicense.T,
                        driverLicense.U, driverLicense.V, driverLicense.W, driverLicense.X,
                        driverLicense.Y, driverLicense.Z, driverLicense.a0, driverLicense.b0,
                        driverLicense.c0);
        }
        return ((wc) source).d0 != null ? new r5.c_2(((wc) source).d0.P, ((wc) source)
                .d0.Q, ((wc) source).d0.R, ((wc) source).d0.S, ((wc) source).d0.T, ((wc) source)
                .d0.U, ((wc) source).d0.V, ((wc) source).d0.W, ((wc) source).d0.X, ((wc) source)
                .d0.Y, ((wc) source).d0.Z, ((wc) source).d0.a0, ((wc) source)
                .d0.b0, ((wc) source).d0.c0) : null;
    }

    /**
     * Works only for instances whose source is an s0_2.
     */
    @Override
    public s0_2 t() {
        return (s0_2) source;
    }

    /**
     * Hands back the array held by the source itself, so a caller's writes show through later
     * calls.
     */
    @Override
    public byte[] y() {
        switch (kind) {
            case 8:
                return ((ze) source).d0;
        }
        return ((wc) source).S;
    }

    /**
     * Only a ze source carries the point array; every other kind yields null.
     */
    @Override
    public Point[] C() {
        switch (kind) {
            case 8:
                return ((ze) source).T;
        }
        return null;
    }

    /**
     * The field chosen differs by source: Q for ze and R for wc. s() below uses the opposite pair.
     */
    @Override
    public String z() {
        switch (kind) {
            case 8:
                return ((ze) source).Q;
        }
        return ((wc) source).R;
    }

    @Override
    public r5.e_2 E() {
        switch (kind) {
            case 8:
                g9 geo = ((ze) source).Z;
                return geo != null ? new r5.e_2(geo.P, geo.Q) : null;
        }
        qc geo = ((wc) source).a0;
        return geo != null ? new r5.e_2(geo.P, geo.Q) : null;
    }

    @Override
    public String s() {
        switch (kind) {
            case 8:
                return ((ze) source).R;
        }
        return ((wc) source).Q;
    }

    /**
     * Builds i3.e_2 from the two fields with false as the third argument, the same shape G() uses.
     */
    @Override
    public i3.e_2 getUrl() {
        switch (kind) {
            case 8:
                xc url = ((ze) source).Y;
                return url == null ? null : new i3.e_2(url.P, url.Q, false);
        }
        uc url = ((wc) source).Z;
        if (url == null) {
            return null;
        }
        return new i3.e_2(url.P, url.Q, false);
    }

    /**
     * Bounding box of the points, using the extreme coordinates themselves as right and bottom.
     * Example: (3,7), (10,2) and (5,9) give Rect(3,2,10,9). A single point gives a zero-size rect.
     * An empty array leaves the sentinels, so left is Integer.MAX_VALUE and right is
     * Integer.MIN_VALUE.
     */
    @Override
    public Rect w() {
        switch (kind) {
            case 8:
                ze barcode = (ze) source;
                if (barcode.T == null) {
                    return null;
                }
                int minX = Integer.MAX_VALUE;
                int minY = Integer.MAX_VALUE;
                int maxX = Integer.MIN_VALUE;
                int maxY = Integer.MIN_VALUE;
                for (int i = 0; i < barcode.T.length; i++) {
                    Point p = barcode.T[i];
                    minX = Math.min(minX, p.x);
                    maxX = Math.max(maxX, p.x);
                    minY = Math.min(minY, p.y);
                    maxY = Math.max(maxY, p.y);
                }
                return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    /**
     * The constructor takes R first and then P and Q, so the argument order is not the field
     * order.
     */
    @Override
    public c5.b_2 I() {
        switch (kind) {
            case 8:
                yd event = ((ze) source).X;
                return event != null ? new c5.b_2(event.R, event.P, event.Q) : null;
        }
        vc event = ((wc) source).Y;
        return event != null ? new c5.b_2(event.R, event.P, event.Q) : null;
    }

    @Override
    public int getFormat() {
        switch (kind) {
            case 8:
                return ((ze) source).P;
        }
        return ((wc) source).P;
    }

    /**
     * r5.f_2 receives Q before P in both branches, matching the email loops in J().
     */
    @Override
    public r5.f_2 k() {
        switch (kind) {
            case 8:
                hb email = ((ze) source).V;
                return email != null ? new r5.f_2(email.Q, email.P) : null;
        }
        sc email = ((wc) source).W;
        return email != null ? new r5.f_2(email.Q, email.P) : null;
    }

    /**
     * Returns null when the nested person object is absent. A missing name gives a null first
     * argument. Null entries in the email, phone and address arrays are skipped, and missing
     * arrays become empty lists.
     */
    @Override
    public g3_2 J() {
        switch (kind) {
            case 8: {
                d6_2 person = ((ze) source).b0;
                if (person == null) {
                    return null;
                }
                ga name = person.P;
                g3_2 personName = name == null ? null : new g3_2(name.P, name.Q,
                        name.R, name.S, name.T, name.U, name.V);
                hb[] emailEntries = person.S;
                ArrayList<r5.f_2> emails = new ArrayList<>();
                if (emailEntries != null) {
                    for (int i = 0; i < emailEntries.length; i++) {
                        hb email = emailEntries[i];
                        if (email != null) {
                            emails.add(new r5.f_2(email.Q, email.P));
                        }
                    }
                }
                f8[] phoneEntries = person.T;
                ArrayList<r5.d_2> phoneNumbers = new ArrayList<>();
                if (phoneEntries != null) {
                    for (int i = 0; i < phoneEntries.length; i++) {
                        f8 phoneNumber = phoneEntries[i];
                        if (phoneNumber != null) {
                            phoneNumbers.add(new r5.d_2(phoneNumber.P, phoneNumber.Q,
                                    phoneNumber.R, phoneNumber.S));
                        }
                    }
                }
                String[] lineEntries = person.U;
                // Arrays.asList gives a fixed-size view backed by the source array, so add or
                // remove on it throws UnsupportedOperationException and set writes into the
                // source. The missing-array fallback is an ordinary mutable list.
                List<String> lines = lineEntries != null ? Arrays.asList(lineEntries) : new ArrayList<>();
                a3_2[] addressEntries = person.V;
                ArrayList<r5.a> addresses = new ArrayList<>();
                if (addressEntries != null) {
                    for (int i = 0; i < addressEntries.length; i++) {
                        a3_2 address = addressEntries[i];
                        if (address != null) {
                            // r5.a takes Q before P.
                            addresses.add(new r5.a(address.Q, address.P));
                        }
                    }
                }
                return new g3_2(personName, person.Q, person.R, emails, phoneNumbers, lines,
                        addresses);
            }
            // Same rebuild as case 8, applied to the wc field c0 with its own element types.
            default: {
                nc person = ((wc) source).c0;
                if (person == null) {
                    return null;
                }
                rc name = person.P;
                g3_2 personName = name == null ? null : new g3_2(name.P, name.Q,
                        name.R, name.S, name.T, name.U, name.V);
                sc[] emailEntries = person.S;
                ArrayList<r5.f_2> emails = new ArrayList<>();
                if (emailEntries != null) {
                    for (int i = 0; i < emailEntries.length; i++) {
                        sc email = emailEntries[i];
                        if (email != null) {
                            emails.add(new r5.f_2(email.Q, email.P));
                        }
                    }
                }
                pc[] phoneEntries = person.T;
                ArrayList<r5.d_2> phoneNumbers = new ArrayList<>();
                if (phoneEntries != null) {
                    for (int i = 0; i < phoneEntries.length; i++) {
                        pc phoneNumber = phoneEntries[i];
                        if (phoneNumber != null) {
                            phoneNumbers.add(new r5.d_2(phoneNumber.P, phoneNumber.Q,
                                    phoneNumber.R, phoneNumber.S));
                        }
                    }
                }
                String[] lineEntries = person.U;
                List<String> lines = lineEntries != null ? Arrays.asList(lineEntries) : new ArrayList<>();
                kc[] addressEntries = person.V;
                ArrayList<r5.a> addresses = new ArrayList<>();
                if (addressEntries != null) {
                    for (int i = 0; i < addressEntries.length; i++) {
                        kc address = addressEntries[i];
                        if (address != null) {
                            addresses.add(new r5.a(address.Q, address.P));
                        }
                    }
                }
                return new g3_2(personName, person.Q, person.R, emails, phoneNumbers, lines,
                        addresses);
            }
        }
    }

    @Override
    public i3.e_2 G() {
        switch (kind) {
            case 8:
                cc wifi = ((ze) source).W;
                return wifi != null ? new i3.e_2(wifi.P, wifi.Q, false) : null;
        }
        tc wifi = ((wc) source).X;
        return wifi != null ? new i3.e_2(wifi.P, wifi.Q, false) : null;
    }

    /**
     * Delegates to the source viewed as q1.g.
     */
    @Override
    public a7.b_2 getData() {
        return ((q1.g) source).getData();
    }

    /**
     * Wraps the transform in u1.c_2 with null and 0 before delegating, and passes the continuation
     * through unchanged.
     */
    @Override
    public Object F(o6.p_2 transform, h6.g continuation) {
        return ((q1.g) source).F(new u1.c_2(transform, null, 0), continuation);
    }

    /**
     * Acts only when the insets differ from those stored in d0, so repeated identical insets cause
     * no relayout. It records the insets, sets e0 from whether d() is positive, and lets the
     * layout skip drawing only when e0 is false and there is no background. It always returns the
     * insets unchanged.
     */
    @Override
    public j1_2 K(View child, j1_2 insets) {
        CoordinatorLayout parent = (CoordinatorLayout) source;
        if (!Objects.equals(parent.d0, insets)) {
            parent.d0 = insets;
            parent.e0 = insets.d() > 0;
            parent.setWillNotDraw(!parent.e0 && parent.getBackground() == null);
            if (!insets.a.m()) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    // getClass() only forces the cast, so a fitting child whose layout params are
                    // not y0.c_2 throws ClassCastException.
                    if (view.getFitsSystemWindows()) {
                        ((y0.c_2) view.getLayoutParams()).getClass();
                    }
                }
            }
            // Requested after every change so children are measured again against the new insets.
            parent.requestLayout();
        }
        return insets;
    }

    /**
     * Kind 14 ignores the call; every other kind runs the source as k0.f_2. The argument is never
     * read.
     */
    @Override
    public void f(Object obj) {
        switch (kind) {
            case 14:
                return;
        }
        ((k0.f_2) source).run();
    }

    /**
     * Reads the context from the source provider on each call and builds a new y2.j_2 under the
     * fixed name.
     */
    @Override
    public Object get() {
        Context context = (Context) ((b6.a) source).get();
        return new y2.j_2(y2.j_2.S, context,
                "com.google.android.datatransport.events");
    }

    @Override
    public void o(Object activityResult) {
        GmsBarcodeScanningDelegateActivity activity = (GmsBarcodeScanningDelegateActivity) source;
        c.a result = (c.a) activityResult;
        // Without the OK code, an intent and the extra, the error path runs. It reports the
        // intent's error code, or 13 when there is no intent or the extra is absent.
        Intent data = result.Q;
        // Only an OK result whose intent carries the barcode bytes counts as success.
        if (result.P == Activity.RESULT_OK && data != null
                && data.hasExtra("extra_barcode_result")) {
            byte[] parcelBytes = data.getByteArrayExtra("extra_barcode_result");
            i3.s_2.e(parcelBytes);
            Parcelable.Creator<wc> creator = wc.CREATOR;
            i3.s_2.e(creator);
            // Rebuild the barcode from its marshalled parcel bytes.
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(parcelBytes, 0, parcelBytes.length);
            // unmarshall leaves the read position at the end of the data; createFromParcel reads
            // from the current position, so the rewind is required.
            parcel.setDataPosition(0);
            wc barcode = creator.createFromParcel(parcel);
            // Returns the parcel to the platform pool; it must not be touched after this.
            parcel.recycle();
            // The kind 12 wrapper routes every accessor through its wc branch.
            v5.b_2.c(new r5.g(new ScannerAdapter(12, barcode)), 0);
        } else {
            v5.b_2.c(null,
                    data != null ? data.getIntExtra("extra_error_code", 13) : 13);
        }
        // Runs on both paths, so the delegate activity closes whether the scan succeeded or not.
        activity.finish();
    }

    /**
     * Requires source to be a non-null Context and throws IllegalStateException otherwise. Fields
     * are filled in order P, Q, R, S, T, U because each later one reads earlier ones; reordering
     * would pass null fields into the graph.
     */
    public r2.j_2 createComponent() {
        Context context = (Context) source;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        r2.j_2 component = new r2.j_2();
        component.P = t2.a.a(r2.m_2.a);
        component.Q = new x0_2(context);
        component.R = t2.a.a(new n4.d_2(11, component.Q, new p1_2(6,
                component.Q)));
        // S wraps Q in this class with kind 18; its get() casts Q to b6.a and builds the y2.j_2.
        component.S = new ScannerAdapter(18, component.Q);
        component.T = t2.a.a(new n4.d_2(16, component.S, t2.a.a(new p1_2(18,
                component.Q))));
        f3.g clock = new f3.g(12);
        androidx.camera.lifecycle.e_2 workScheduler = new androidx.camera.lifecycle.e_2(
                component.Q, component.T, clock, 27);
        c0.i_2 scheduler = new c0.i_2(component.P, component.R, workScheduler, component.T,
                component.T);
        g3_2 uploader = new g3_2(component.Q, component.R, component.T, workScheduler,
                component.P, component.T, component.T);
        w_2 initializer = new w_2(component.P, component.T, workScheduler, component.T);
        // U is built last from the scheduler, uploader and initializer, which all reuse the shared
        // P, R, T and workScheduler objects.
        component.U = t2.a.a(new androidx.camera.lifecycle.e_2(scheduler, uploader,
                initializer, 23));
        return component;
    }

    /**
     * Kind 14 closes the source as w.x0_2; any failure from close is rethrown unchanged through
     * sneakyRethrow. Other kinds do nothing, and the argument is ignored.
     */
    @Override
    public void v(Throwable thrown) {
        try {
            switch (kind) {
                case 14:
                    ((w.x0_2) source).close();
            }
        } catch (Throwable failure) {
            throw sneakyRethrow(failure);
        }
    }

    // Retries the compare-and-set until the state is replaced, keeping a newer or final state.
    public void setState(u0_2 newState) {
        // The holder's field never stores null; the b7.i_2.a_2 marker stands in for it, so values
        // are translated on read and again before the compare-and-set.
        a7.r_2 state = (a7.r_2) source;
        Object expected;
        Object update;
        do {
            expected = a7.r_2.T.get(state);
            update = b7.i_2.a_2;
            if (expected == update) {
                expected = null;
            }
            u0_2 previous = (u0_2) expected;
            // An n0_2 state, or one equal to v0_2.b, is replaced outright. A q1.c_2 is replaced
            // only when the new a is strictly larger: previous 3 and new 5 stores the new state,
            // while previous 3 and new 3 keeps the old one. An l0_2 is kept. Any other state
            // throws a4.b_2.
            if (!(previous instanceof n0_2) && !p6.g.a(previous, v0_2.b)) {
                if (previous instanceof q1.c_2) {
                    if (newState.a > previous.a) {
                        previous = newState;
                    }
                } else if (!(previous instanceof l0_2)) {
                    throw new a4.b_2();
                }
            } else {
                previous = newState;
            }
            // The compare must use the marker that is actually stored, because a stored marker
            // never matches null.
            if (expected == null) {
                expected = update;
            }
            // When the old state is kept, the update is that same object. The compare-and-set then
            // only confirms that no other thread changed the field; if one did, the loop re-reads
            // and decides again.
            if (previous != null) {
                update = previous;
            }
        } while (!state.a(expected, update));
    }

    // The stored marker stands for a null state.
    public u0_2 getState() {
        a7.r_2 state = (a7.r_2) source;
        // A plain read with no retry, so it can be replaced by setState immediately after it
        // returns.
        Object value = a7.r_2.T.get(state);
        return (u0_2) (value == b7.i_2.a_2 ? null : value);
    }

    /**
     * The cast to T is unchecked and erased, so any throwable, checked ones included, propagates
     * without being declared. The declared return type lets callers write throw, though the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
