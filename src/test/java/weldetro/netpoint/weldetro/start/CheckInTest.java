/*
 * Drives the toolbar check-in through beacon ranging and the QR code fallback. ranged acts as the
 * device by handing beacons to every ranging notifier the app registered on the shared
 * BeaconManager, and returned passes the check-in screen's result code back to the drawer. qrCode
 * reads the bitmap out of a dialog and decodes it with ZXing, so tests compare the encoded text
 * rather than pixels. Outcomes are checked on the server's appointment state and on the drawer's
 * text, toast or dialog.
 */
package weldetro.netpoint.weldetro.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.beaconLoginActivity.BeaconLoginActivity;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

/** Check-in from the toolbar (job 7): the practice's beacon, or the QR code with the patient id. */
@RunWith(StubRunner.class)
public class CheckInTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Marks the device as supporting Bluetooth LE before every test.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    /** The device's part: Bluetooth ranging reports these beacons to the notifiers the app registered. */
    private void ranged(Beacon... beacons) {
        BeaconManager manager = BeaconManager.getInstanceForApplication(app);
        // Takes the first region the app is ranging; iterator().next() throws
        // NoSuchElementException if ranging has not started, so call this only once the check-in
        // screen is open.
        Region region = manager.getRangedRegions().iterator().next();
        for (RangeNotifier notifier : manager.getRangingNotifiers()) {
            // With no beacons passed, each notifier gets an empty list, which is how the fallback
            // test reports a ranging cycle that saw nothing.
            notifier.didRangeBeaconsInRegion(Arrays.asList(beacons), region);
        }
        Screens.waitFor(() -> true);
    }

    /** Hands the check-in screen's result back to the drawer, as Android does when it closes. */
    private static void returned(DrawerActivity drawer, BeaconLoginActivity screen) {
        // The screen's own intent serves as the request intent and the data is null, so only the
        // result code carries the outcome to the drawer.
        shadowOf(drawer).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        Screens.waitFor(() -> true);
    }

    private static String qrCode(Dialog dialog) throws Exception {
        ImageView image = dialog.findViewById(R.id.imageview);
        // The image may be set after the dialog appears, so the drawable is awaited before it is
        // read.
        Screens.waitFor(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row with the bitmap width as stride, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white for QRCodeReader; decode throws
        // when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void seenBeaconChecksInAndTheDrawerShowsTheStatus() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = Fixtures.drawer();
        shadowOf(drawer).clickMenuItem(R.id.action_qrcode);
        BeaconLoginActivity screen = Screens.next(drawer);

        // Reports one beacon with these three identifiers; the screen finishing afterwards shows
        // the app matched it to the practice.
        ranged(new Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("101").build());
        Screens.waitFor(screen::isFinishing);
        returned(drawer, screen);

        // The check-in is recorded on appointment 7001 of the first patient of the first practice
        // on the server.
        assertTrue(StubRunner.server().state().practices.get(0).patients.get(0).appointment(7001).checkedIn);
        assertTrue(Screens.texts(drawer).contains(drawer.getString(R.string.checkin_successful)));
    }

    @Test
    public void rangingWithoutBeaconWaitsThenFallsBackToTheQrCode() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = Fixtures.drawer();
        shadowOf(drawer).clickMenuItem(R.id.action_qrcode);
        BeaconLoginActivity screen = Screens.next(drawer);

        ranged();
        // One empty ranging report does not end the attempt; the screen stays open.
        assertFalse(screen.isFinishing());
        // Advances the main looper's clock by 15 seconds, within which the screen's wait for a
        // beacon runs out and it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(screen.isFinishing());
        returned(drawer, screen);

        assertFalse(StubRunner.server().state().practices.get(0).patients.get(0).appointment(7001).checkedIn);
        assertEquals(drawer.getString(R.string.bluetooth_checkin_failed), ShadowToast.getTextOfLatestToast());
        // The fallback QR code encodes the patient id, 5001 for the fixture patient.
        assertEquals("5001", qrCode(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void practiceWithoutBeaconShowsTheQrCode() throws Exception {
        // Practice 102 has no beacon, so the toolbar button shows the QR dialog directly and no
        // check-in screen opens.
        Fixtures.selectPractice(102);
        Fixtures.logIn("Noa", "200001", "9711 AB", "21-11-2009");
        DrawerActivity drawer = Fixtures.drawer();

        shadowOf(drawer).clickMenuItem(R.id.action_qrcode);

        assertTrue(Screens.texts(drawer).contains("Noa"));
        // The expected text is taken from the server's second practice, first patient, so the test
        // follows whatever id the fixture holds.
        assertEquals(String.valueOf(StubRunner.server().state().practices.get(1).patients.get(0).patient_id), qrCode(ShadowDialog.getLatestDialog()));
    }
}
