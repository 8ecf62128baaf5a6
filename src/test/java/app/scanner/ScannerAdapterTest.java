/*
 * Checks ScannerAdapter, whose behaviour depends on how it is built: an int kind together with an
 * argument of one of many types. Each test builds adapters with a given kind and argument, then
 * asserts what the getters, callbacks or static factories return, so the kinds 0, 3, 4, 5, 6, 8,
 * 12, 14 and 18 each show their own behaviour here. Two tests touch static state, v5.b_2.a and
 * s.a.a.quirks, and reset it before they end.
 */
package app.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Parcel;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class ScannerAdapterTest {

    /**
     * Robolectric's application context, shared by the tests that build views, activities and
     * transport parts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets every field the kind-12 adapter reads, including nested objects and arrays that contain
     * null entries, so the contact assertions can show how those nulls are handled.
     */
    private static w3.wc codeScannerBarcode() {
        w3.wc barcode = new w3.wc();
        barcode.P = 256;
        barcode.Q = "Ada Lovelace";
        barcode.R = "MECARD:N:Lovelace,Ada;;";
        barcode.S = new byte[] {1, 2};
        barcode.U = 1;
        barcode.V = new w3.pc();
        barcode.V.Q = "+44 20 7946 0000";
        barcode.W = new w3.sc();
        barcode.W.P = 2;
        barcode.W.Q = "ada@example.org";
        barcode.X = new w3.tc();
        barcode.X.P = "lab";
        barcode.Y = new w3.vc();
        barcode.Y.P = "hello";
        barcode.Y.R = "+44 20 7946 0001";
        barcode.Z = new w3.uc();
        barcode.Z.Q = "https://example.org";
        barcode.a0 = new w3.qc();
        barcode.a0.P = 51.5;
        barcode.b0 = new w3.mc();
        barcode.b0.P = "Talk";
        barcode.b0.U = new w3.lc();
        barcode.b0.U.P = 2026;
        barcode.b0.V = new w3.lc();
        barcode.b0.V.V = true;
        barcode.c0 = new w3.nc();
        barcode.c0.P = new w3.rc();
        barcode.c0.P.P = "Ada Lovelace";
        // A null sits before the entry in S and after it in T; J drops both, so S's first list
        // entry is the second array element and T's list has size 1.
        barcode.c0.S = new w3.sc[] {null, barcode.W};
        barcode.c0.T = new w3.pc[] {barcode.V, null};
        barcode.c0.U = new String[] {"London"};
        barcode.c0.V = new w3.kc[] {new w3.kc()};
        barcode.c0.V[0].Q = new String[] {"12 St James's Square"};
        barcode.d0 = new w3.oc();
        barcode.d0.c0 = "GBR";
        return barcode;
    }

    @Test
    public void codeScannerBarcodeReadsEveryPart() {
        // Kind 12 returns the scalar fields of the w3.wc directly, and converts nested parts into
        // other types, as the casts to r5 and j classes show.
        ScannerAdapter barcode = new ScannerAdapter(12, codeScannerBarcode());
        assertEquals(256, barcode.getFormat());
        assertEquals("Ada Lovelace", barcode.s());
        assertEquals("MECARD:N:Lovelace,Ada;;", barcode.z());
        assertArrayEquals(new byte[] {1, 2}, barcode.y());
        assertEquals(1, barcode.B());
        assertEquals("+44 20 7946 0000", barcode.D().Q);
        assertEquals("ada@example.org", barcode.k().P);
        assertEquals(2, barcode.k().Q);
        assertEquals("lab", barcode.G().P);
        assertEquals("https://example.org", barcode.getUrl().Q);
        assertEquals(51.5, barcode.E().P, 0);
        assertEquals("+44 20 7946 0001", barcode.I().P);
        assertEquals("hello", barcode.I().Q);
        assertEquals("Talk", barcode.A().P);
        assertEquals(2026, ((r5.b_2) barcode.A().U).P);
        assertTrue(((r5.b_2) barcode.A().V).V);
        assertEquals("GBR", barcode.q().c0);
        // J builds the contact from c0. Each array becomes a list of converted elements, so the
        // w3.kc address becomes an r5.a that holds the same string array.
        j.g3_2 contact = barcode.J();
        assertEquals("Ada Lovelace", ((j.g3_2) contact.P).P);
        assertEquals("ada@example.org", ((r5.f_2) ((List<?>) contact.S).get(0)).P);
        assertEquals(1, ((List<?>) contact.T).size());
        assertEquals(Collections.singletonList("London"), contact.U);
        assertArrayEquals(new String[] {"12 St James's Square"},
                ((r5.a) ((List<?>) contact.V).get(0)).P);
        // For this kind, C and w return null; kind 8 below fills both.
        assertNull(barcode.C());
        assertNull(barcode.w());
    }

    @Test
    public void missingPartsReadNullAndMissingListsEmpty() {
        // Only c0 is set, so every other part is null. J still returns a contact, and its lists
        // come back empty, not null.
        w3.wc empty = new w3.wc();
        empty.c0 = new w3.nc();
        ScannerAdapter barcode = new ScannerAdapter(0, empty);
        assertNull(barcode.D());
        assertNull(barcode.k());
        assertNull(barcode.G());
        assertNull(barcode.getUrl());
        assertNull(barcode.E());
        assertNull(barcode.I());
        assertNull(barcode.A());
        assertNull(barcode.q());
        j.g3_2 contact = barcode.J();
        assertNull(contact.P);
        assertEquals(Collections.emptyList(), contact.S);
        assertEquals(Collections.emptyList(), contact.T);
        assertEquals(Collections.emptyList(), contact.U);
        assertEquals(Collections.emptyList(), contact.V);

        // For kind 8 with an empty y3.ze, J, A, q, w and D all return null; with T unset, no
        // bounds can be built for w.
        ScannerAdapter onDevice = new ScannerAdapter(8, new y3.ze());
        assertNull(onDevice.J());
        assertNull(onDevice.A());
        assertNull(onDevice.q());
        assertNull(onDevice.w());
        assertNull(onDevice.D());
    }

    @Test
    public void onDeviceBarcodeReadsItsFieldsCornersAndBounds() {
        y3.ze code = new y3.ze();
        code.P = 32;
        code.Q = "raw";
        code.R = "display";
        code.S = 8;
        code.d0 = new byte[] {3};
        // Four corners spanning x from 10 to 50 and y from 20 to 80.
        code.T = new Point[] {new Point(10, 20), new Point(50, 20), new Point(50, 80),
            new Point(10, 80)};
        code.V = new y3.hb();
        code.V.Q = "ada@example.org";
        code.Y = new y3.xc();
        code.Y.Q = "https://example.org";
        code.a0 = new y3.c5_2();
        code.a0.P = "Talk";
        code.b0 = new y3.d6_2();
        code.b0.P = new y3.ga();
        code.b0.P.V = "Jr";
        code.b0.T = new y3.f8[] {null, new y3.f8()};
        code.b0.T[1].Q = "+44 20 7946 0000";
        code.c0 = new y3.e7_2();
        code.c0.P = "DL";

        // Kind 8 swaps the roles of Q and R relative to kind 12: here z returns Q and s returns R.
        // B reads S instead of U, and y reads d0.
        ScannerAdapter barcode = new ScannerAdapter(8, code);
        assertEquals(32, barcode.getFormat());
        assertEquals("raw", barcode.z());
        assertEquals("display", barcode.s());
        assertEquals(8, barcode.B());
        assertArrayEquals(new byte[] {3}, barcode.y());
        // C hands back the very array that was set. w is the bounding box of the corners: left 10,
        // top 20, right 50, bottom 80.
        assertSame(code.T, barcode.C());
        assertEquals(new Rect(10, 20, 50, 80), barcode.w());
        assertEquals("ada@example.org", barcode.k().P);
        assertEquals("https://example.org", barcode.getUrl().Q);
        assertEquals("Talk", barcode.A().P);
        // U was never set on the y3.c5_2, so A's U is null rather than a converted value.
        assertNull(barcode.A().U);
        j.g3_2 contact = barcode.J();
        // The name part keeps V. The phone list drops the null first entry of T, and the unset S
        // gives an empty list.
        assertEquals("Jr", ((j.g3_2) contact.P).V);
        assertEquals("+44 20 7946 0000", ((r5.d_2) ((List<?>) contact.T).get(0)).Q);
        assertEquals(Collections.emptyList(), contact.S);
        assertEquals("DL", barcode.q().P);
    }

    @Test
    public void scannerResultHandsTheBarcodeOrTheErrorOn() {
        List<Object> handed = new ArrayList<>();
        // The lambda assigned to the static v5.b_2.a records each barcode and code pair handed on.
        // It is set back to null at the end.
        v5.b_2.a = (barcode, code) -> {
            handed.add(barcode);
            handed.add(code);
        };
        // The barcode is parcelled and marshalled into the extra_barcode_result bytes, which o
        // reads back for the RESULT_OK case.
        Parcel parcel = Parcel.obtain();
        codeScannerBarcode().writeToParcel(parcel, 0);
        Intent scanned = new Intent().putExtra("extra_barcode_result", parcel.marshall());
        parcel.recycle();
        Intent cancelled = new Intent().putExtra("extra_error_code", 201);
        // Three results: OK with a barcode, cancelled with error code 201, and OK with no intent
        // at all.
        c.a[] results = {new c.a(Activity.RESULT_OK, scanned),
            new c.a(Activity.RESULT_CANCELED, cancelled), new c.a(Activity.RESULT_OK, null)};

        for (c.a result : results) {
            // Each result gets a new activity, and o finishes it in all three cases.
            GmsBarcodeScanningDelegateActivity activity =
                    Robolectric.buildActivity(GmsBarcodeScanningDelegateActivity.class).setup().get();
            new ScannerAdapter(0, activity).o(result);
            assertTrue(activity.isFinishing());
        }
        // The first pair is an r5.g around a rebuilt adapter whose z and A match the original,
        // with code 0. The cancelled result hands on null with 201, and the OK result with no
        // intent hands on null with 13.
        assertEquals("MECARD:N:Lovelace,Ada;;", ((r5.g) handed.get(0)).P.z());
        assertEquals("Talk", ((r5.g) handed.get(0)).P.A().P);
        assertEquals(0, handed.get(1));
        assertEquals(Arrays.asList(null, 201, null, 13), handed.subList(2, 6));
        v5.b_2.a = null;
    }

    @Test
    public void stateIsReplacedOnlyByTheRulesOfItsKind() {
        // A c_2(3) is kept when another c_2(3) arrives, so the first instance stays; a c_2(4) then
        // replaces it.
        ScannerAdapter state = new ScannerAdapter(0);
        q1.c_2 read3 = new q1.c_2(3);
        state.setState(read3);
        assertSame(read3, state.getState());
        state.setState(new q1.c_2(3));
        assertSame(read3, state.getState());
        q1.c_2 read4 = new q1.c_2(4);
        state.setState(read4);
        assertSame(read4, state.getState());

        // After an n0_2 has been set, a c_2 can still replace it.
        ScannerAdapter failed = new ScannerAdapter(0);
        failed.setState(new q1.n0_2(9));
        state.setState(read3);
        failed.setState(read3);
        assertSame(read3, failed.getState());

        // Once l0_2 is set, neither a c_2 nor an n0_2 replaces it, even with a different number.
        ScannerAdapter closed = new ScannerAdapter(0);
        q1.l0_2 end = new q1.l0_2(0);
        closed.setState(end);
        closed.setState(new q1.c_2(99));
        closed.setState(new q1.n0_2(99));
        assertSame(end, closed.getState());

        // After a u0_2 has been set, setting a c_2 throws a4.b_2 instead of replacing it.
        ScannerAdapter other = new ScannerAdapter(0);
        other.setState(new q1.u0_2(1));
        assertThrows(a4.b_2.class, () -> other.setState(read3));
    }

    @Test
    public void dataStoreCallsReachTheWrappedStore() {
        // The store fake records what F receives and returns a fixed value, so the test can see
        // how the adapter passes its arguments through.
        a7.b_2 data = new a7.b_2() {};
        List<Object> updates = new ArrayList<>();
        q1.g store = new q1.g() {
            public a7.b_2 getData() {
                return data;
            }

            public Object F(o6.p_2 transform, h6.g continuation) {
                updates.add(transform);
                updates.add(continuation);
                return "updated";
            }
        };
        o6.p_2 transform = new o6.p_2() {};
        h6.g continuation = new h6.g() {};
        ScannerAdapter adapter = new ScannerAdapter(0, store);
        assertSame(data, adapter.getData());
        assertEquals("updated", adapter.F(transform, continuation));
        // The transform reaches the store wrapped in a u1.c_2 that holds it as P. The continuation
        // is passed unchanged, and F's return value comes back as is.
        assertSame(transform, ((u1.c_2) updates.get(0)).P);
        assertSame(continuation, updates.get(1));
    }

    @Test
    public void newInsetsAreStoredAndLaidOutOnce() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        parent.addView(child, new y0.c_2(10, 10));
        parent.measure(0, 0);
        parent.layout(0, 0, 100, 100);
        l1.j1_2 insets = new l1.j1_2(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        ScannerAdapter listener = new ScannerAdapter(0, parent);

        // K returns the insets it was given and stores them on the parent as d0. With the top
        // inset of 24, it sets e0, turns drawing on and requests layout.
        assertSame(insets, listener.K(child, insets));
        assertSame(insets, parent.d0);
        assertTrue(parent.e0);
        assertFalse(parent.willNotDraw());
        assertTrue(parent.isLayoutRequested());

        // After a full layout pass, handing in the same insets again requests no new layout.
        parent.measure(0, 0);
        parent.layout(0, 0, 100, 100);
        assertSame(insets, listener.K(child, insets));
        assertFalse(parent.isLayoutRequested());

        // Empty insets clear e0 and set willNotDraw back to true.
        l1.j1_2 none = new l1.j1_2(new WindowInsets.Builder().build());
        listener.K(child, none);
        assertFalse(parent.e0);
        assertTrue(parent.willNotDraw());
    }

    @Test
    public void futureCallbacksRunOrCloseByKind() throws Exception {
        int[] runs = {0};
        // With a counting k0.f_2, f(null) runs it for kind 3 but not for kind 14, so the count
        // ends at 1.
        new ScannerAdapter(3, (k0.f_2) () -> runs[0]++).f(null);
        new ScannerAdapter(14, (k0.f_2) () -> runs[0]++).f(null);
        assertEquals(1, runs[0]);

        Exception checked = new IOException("busy");
        // The resource throws on use. v(null) with kind 3 lets nothing escape, while kind 14
        // rethrows the very same IOException instance.
        w.x0_2 resource = () -> {
            throw checked;
        };
        new ScannerAdapter(3, resource).v(null);
        Exception thrown = assertThrows(Exception.class, () -> new ScannerAdapter(14, resource).v(null));
        assertSame(checked, thrown);
    }

    @Test
    public void transportPartsAreBuiltFromTheContext() {
        // Kind 18 wrapping a p.x0_2 yields a y2.j_2 built on the same context, whose P equals
        // y2.j_2.S.
        y2.j_2 schema = (y2.j_2) new ScannerAdapter(18, new p.x0_2(context)).get();
        assertSame(context, schema.Q);
        assertEquals("com.google.android.datatransport.events", schema.R);
        assertEquals(Integer.valueOf(y2.j_2.S), schema.P);

        // createComponent with kind 0 fills every part of r2.j_2 from the context, and with a null
        // argument it throws IllegalStateException.
        r2.j_2 component = new ScannerAdapter(0, context).createComponent();
        assertSame(context, ((p.x0_2) component.Q).get());
        assertSame(context, ((y2.j_2) ((ScannerAdapter) component.S).get()).Q);
        assertSame(r2.m_2.a, ((t2.a) component.P).P);
        assertTrue(component.R != null && component.T != null && component.U != null);
        assertThrows(IllegalStateException.class,
                () -> new ScannerAdapter(0, (Object) null).createComponent());
    }

    @Test
    public void cameraRangesAndQuirksComeFromTheDevice() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // With no dynamic range profiles, fromCharacteristics returns the shared r.d_2.a; once
        // profiles are set, its source wraps the same DynamicRangeProfiles object.
        assertSame(r.d_2.a, ScannerAdapter.fromCharacteristics(new j_2(characteristics)));
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(
                new long[] {DynamicRangeProfiles.HLG10, 0, 0});
        shadowOf(characteristics).set(
                CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        ScannerAdapter ranges = ScannerAdapter.fromCharacteristics(new j_2(characteristics));
        assertSame(profiles, ((r.c_2) ranges.source).P);

        ExtraCroppingQuirk cropping = new ExtraCroppingQuirk();
        // The quirk is added to the global s.a.a.quirks list and cleared in finally, so a failed
        // assertion still leaves the list empty for the other tests.
        s.a.a.quirks.add(cropping);
        try {
            // With the quirk registered, kind 6 returns it as source, while kinds 4 and 5 give
            // null.
            assertSame(cropping, new ScannerAdapter(6).source);
            assertNull(new ScannerAdapter(4).source);
            assertNull(new ScannerAdapter(5).source);
        } finally {
            s.a.a.quirks.clear();
        }
    }

    @Test
    public void textViewHelperWrapsTheView() {
        TextView view = new TextView(context);
        // The TextView constructor sets kind 16, and t returns a w1.g holding the same view.
        ScannerAdapter adapter = new ScannerAdapter(view);
        assertEquals(16, adapter.kind);
        assertSame(view, ((w1.g) adapter.t()).P);
    }
}
