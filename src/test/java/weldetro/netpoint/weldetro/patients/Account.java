package weldetro.netpoint.weldetro.patients;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;

/** What a person does with the drawer header and the account screen. */
final class Account {

    private Account() {
    }

    /**
     * Robolectric makes a new application for each test but keeps static fields, so ApiUtility's
     * single instance is made again for this test's application.
     */
    static void freshApiUtility() throws Exception {
        Field instance = ApiUtility.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        new ApiUtility(Fixtures.component());
    }

    static PatientSessionHandler patients() {
        return Fixtures.component().patientSessionHandler();
    }

    /** The server's record of the seeded patient of practice 101 at this place. */
    static State.Patient serverPatient(int index) {
        return StubRunner.server().state().practices.get(0).patients.get(index);
    }

    /** Runs the push registration as the drawer starts it, so the device token is stored; returns it. */
    static String deviceToken() {
        Robolectric.buildIntentService(RegistrationIntentService.class).create().handleIntent();
        Screens.waitFor(() -> true);
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    /** Opens the header's list of patients and settings in the drawer and taps this entry. */
    static void header(Activity drawer, String entry) {
        drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).performClick();
        Screens.drawerEntry(drawer, entry);
        Screens.waitFor(() -> true);
    }

    static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * Taps the form's button and waits for the answer: the message of the dialog that says what
     * went wrong (closed again), or null when the screen opened the next one.
     */
    static String submit(Activity setup) {
        setup.findViewById(weldetro.netpoint.weldetro.R.id.login).performClick();
        Screens.waitFor(() -> alert() != null || opened(setup, DrawerActivity.class));
        Dialog alert = alert();
        if (alert == null) {
            return null;
        }
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.dismiss();
        return message;
    }

    /** Whether the activity started this screen last. */
    static boolean opened(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(screen.getName());
    }

    /** Whether a text on the activity's screen contains this one. */
    static boolean shows(Activity activity, String text) {
        return Screens.texts(activity).stream().anyMatch(shown -> shown.contains(text));
    }

    /** The message dialog in front, if one shows. */
    static Dialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean message = dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog);
        return message && dialog.isShowing() ? dialog : null;
    }
}
