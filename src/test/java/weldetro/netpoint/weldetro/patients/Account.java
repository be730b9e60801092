package weldetro.netpoint.weldetro.patients;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mikepenz.materialdrawer.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

/** What a person does with the drawer header and the account screen. */
final class Account {

    private Account() {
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

    /**
     * Opens the header's list of patients and settings in the drawer and taps this entry. After a
     * logout the app builds the drawer again around the old one, so the newest drawer is used.
     */
    static void header(Activity drawer, String entry) {
        RecyclerView list = laidOut(newest(drawer.getWindow().getDecorView(), R.id.material_drawer_recycler_view));
        newest(list, R.id.material_drawer_account_header).performClick();
        Screens.waitFor(() -> true);
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.getChildAt(i).performClick();
                Screens.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no header entry " + entry);
    }

    /** The last view with this id, depth first. */
    private static View newest(View view, int id) {
        View found = view.getId() == id ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inside = newest(((ViewGroup) view).getChildAt(i), id);
            found = inside != null ? inside : found;
        }
        return found;
    }

    /** Lays every entry of the list out, also those below the fold. */
    private static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 5000);
        return (RecyclerView) list;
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
