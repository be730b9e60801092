/*
 * Runs push registration and delivery end to end. installPlayServices puts Play services and the
 * Play Store into the shadow package manager so the library's checks pass; the drawer, with
 * notifications enabled in the session, then starts RegistrationIntentService, which the test runs
 * itself. The token from FirebaseMessaging is expected to reach the server on the patient record.
 * A message handed straight to MyFirebaseMessagingService must then yield a notification in an
 * existing channel that opens DrawerActivity through an immutable PendingIntent.
 */
package weldetro.netpoint.weldetro.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.notification.MyFirebaseMessagingService;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;

/** Push messages (job 8): the drawer registers the device token; a message shows as a notification. */
@RunWith(StubRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();


    /**
     * The device's part: Google Play services and the Play Store as enabled system apps at the
     * version play-services-basement needs, signed with Google's certificate, all of which it
     * checks (the certificate is read from the library's obfuscated table of them).
     */
    private void installPlayServices() throws Exception {
        // The field is read by reflection; setAccessible is needed because it is not public.
        Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        certificates.setAccessible(true);
        // The first element of the static array is used; zzf is invoked on it below and its byte[]
        // result becomes the Signature.
        Object google = ((Object[]) certificates.get(null))[0];
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        Signature signature = new Signature((byte[]) bytes.invoke(google));
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // The version constant comes from the library itself, so the installed packages always
            // match what it requires.
            info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[]{signature};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            // Both packages get the same signature, version and system flag, one pass of the loop
            // each.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void drawerRegistersTheDeviceAndAMessageOpensTheDrawer() throws Exception {
        Fixtures.practiceWithPatient();
        // Set before the drawer is built, so it is already in place when the drawer opens.
        Fixtures.component().patientSessionHandler().setUserReceivesNotifications(true);
        installPlayServices();

        DrawerActivity drawer = Fixtures.drawer();
        Intent registration = shadowOf(drawer).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // Robolectric only records a started service, so the test builds it from the recorded
        // intent and calls handleIntent itself.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        // FirebaseMessaging keeps one token per process in an already completed task, so getResult
        // is available at once and equals what the service sent.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        State.Patient sam = StubRunner.server().state().practices.get(0).patients.get(0);
        // The server may be updated after the service returns, so the token is awaited rather than
        // asserted at once.
        Screens.waitFor(() -> token.equals(sam.deviceToken));

        // The service is set up and its callback called directly with a message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("Afspraak", "Uw afspraak is verzet."));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Uw afspraak is verzet.", shadowOf(notification).getContentText());
        // From Android 8.0 a notification posted to a channel that does not exist is not shown, so
        // the channel must have been created.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(DrawerActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // From Android 12 a PendingIntent must declare FLAG_IMMUTABLE or FLAG_MUTABLE; the bit is
        // checked in the recorded flags.
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
    }
}
