package weldetro.netpoint.weldetro.personal;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import stubserver.State;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

/** What a person does on the patient screens here, and the seeded patient they show. */
final class PatientScreens {

    private PatientScreens() {
    }

    /** Opens the drawer and taps this entry; the controller lets a test pause and resume it. */
    static ActivityController<DrawerActivity> drawerAt(String entry) {
        ActivityController<DrawerActivity> drawer = Robolectric.buildActivity(DrawerActivity.class).setup();
        Screens.waitFor(() -> true);
        Screens.drawerEntry(drawer.get(), entry);
        return drawer;
    }

    /** Whether these texts are on screen, one after the other. */
    static boolean shows(Activity activity, String... texts) {
        return Collections.indexOfSubList(Screens.texts(activity), Arrays.asList(texts)) >= 0;
    }

    static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /** The server's record of patient 100001 of practice 101. */
    static State.Patient patient() {
        return StubRunner.server().state().practices.get(0).patients.get(0);
    }

    /** A value of the server's "naw" or "debtor" record; their Gson classes are outside the sandbox. */
    static String serverValue(String record, String key) {
        return JsonParser.parseString(serverRecord(record).toString()).getAsJsonObject().get(key).getAsString();
    }

    static void setServerValue(String record, String key, String value) {
        Object json = serverRecord(record);
        try {
            json.getClass().getMethod("addProperty", String.class, String.class).invoke(json, key, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object serverRecord(String record) {
        try {
            return State.Patient.class.getField(record).get(patient());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
