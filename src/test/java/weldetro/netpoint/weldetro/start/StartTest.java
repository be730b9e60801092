/*
 * Covers launch and practice selection, from the launcher intent through the splash and
 * introduction to the practice list and the drawer. launch starts SplashActivity with the app's
 * launcher intent and returns whatever activity the splash starts; practiceList goes on through
 * the introduction's Next. ranBefore stores a last-start version, which decides at launch whether
 * stored data is kept or cleared. Tests steer the server through StubRunner.server() and check the
 * session handlers from Fixtures.component(); two last tests check distance formatting and JSON
 * parsing alone.
 */
package weldetro.netpoint.weldetro.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.SplashActivity;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.activities.orthoSelectorActivity.OrthoActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.api.Data.Praktijk.Module;
import weldetro.netpoint.weldetro.api.Data.Response.OnlineModules.DirectAanmelden.PatientPraktijkenResponse;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity;

/** Start (job 1) and choosing a practice (job 2): from the launcher to the practice list and the drawer. */
@RunWith(StubRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();


    /** Launches the app as the launcher does and returns the screen the splash opens. */
    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent carries MAIN and LAUNCHER, so the splash starts as it would from the
        // home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume; Screens.next then gives the activity the splash
        // started.
        return Screens.next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
    }

    /** From the launcher through the introduction's Next to the practice list. */
    static Activity practiceList() {
        Activity intro = launch();
        intro.findViewById(R.id.btn_next).performClick();
        // Advances the main looper by two seconds so the work the introduction posts after Next
        // can run before it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.waitFor(intro::isFinishing);
        return Screens.next(intro);
    }

    /** The app ran before at this version code, so its stored data is kept or cleared by it. */
    private void ranBefore(int versionCode) {
        // commit writes synchronously, so the value is stored before the splash reads it.
        Fixtures.component().sharedPreferences().edit().putInt("last_startup_version", versionCode).commit();
    }

    @Test
    public void firstStartListsPracticesNearestFirst() {
        // Fine location and a last known GPS fix give the list a point to measure each practice's
        // distance from.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(53.2194);
        here.setLongitude(6.5665);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity list = practiceList();

        List<String> texts = Screens.texts(list);
        // A row's distance follows its name in text order; "0,0 km" means that practice lies at
        // the point set above.
        int noord = texts.indexOf("exampleortho Kliniek Noord");
        assertEquals("0,0 km", texts.get(noord + 1));
        // Nearest first: the practice at zero distance is listed before the other one.
        assertTrue(noord < texts.indexOf("Orthodontie exampleortho Centrum"));
        // Listing selects nothing; a practice becomes active only once a row is tapped.
        assertFalse(Fixtures.component().orthoSessionHandler().hasActivePraktijk());
    }

    /** Leaving the introduction before its Next switches practice, or while it does, ends the switch. */
    @Test
    public void leavingTheIntroductionEndsItsSwitch() {
        ActivityController<IntroductionActivity> early = Robolectric.buildActivity(IntroductionActivity.class).setup();
        early.get().findViewById(R.id.btn_next).performClick();
        // This introduction is destroyed right after Next, before the two seconds pass, so its
        // pending switch must not go on to open the list.
        early.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(openedPracticeList(early.get()));

        ActivityController<IntroductionActivity> late = Robolectric.buildActivity(IntroductionActivity.class).setup();
        late.get().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This one is destroyed only after the two seconds, while the switch is under way.
        late.pause().stop().destroy();
        // A further second of wall-clock time lets background work of the switch finish before
        // checking nothing was opened.
        long end = System.currentTimeMillis() + 1000;
        Screens.waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(openedPracticeList(late.get()));
    }

    /** Whether the screen started the practice list, past the location permission request it starts first. */
    private static boolean openedPracticeList(Activity screen) {
        // Drains every recorded start, since the location permission request is started ahead of
        // the practice list.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped, as they name no class to compare.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(OrthoActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void storedPracticeReloadsItsModulesAndOpensTheDrawer() throws Exception {
        // 53 is not below 47, so the stored practice is kept and the launch reloads it.
        ranBefore(53);
        Fixtures.selectPractice(101);
        // Removes the third module on the server, id 3 as the expected list shows; its absence
        // below proves the splash fetched the modules again rather than keeping the stored ones.
        StubRunner.server().state().practices.get(0).modules.remove(2); // Visie

        Activity screen = launch();

        assertTrue(screen instanceof DrawerActivity);
        List<Integer> modules = new ArrayList<>();
        for (Module module : Fixtures.component().orthoSessionHandler().getActivePraktijk().getPraktijkData().getModules()) {
            modules.add(module.getId());
        }
        assertEquals(Arrays.asList(1, 2, 4, 5, 6, 8, 10, 11, 13), modules);
    }

    @Test
    public void reloadAnsweredWithoutPracticeDataStillOpensTheDrawer() throws Exception {
        ranBefore(53);
        Fixtures.selectPractice(101);
        // Else the first drawer's permission request waits among the started screens when the second splash is slow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both bodies carry no practice data; each launch must still reach the drawer.
        for (String body : new String[]{"null", "{}"}) {
            StubRunner.server().state().praktijkDataBody = body;
            assertTrue(launch() instanceof DrawerActivity);
        }
    }

    @Test
    public void dataOfVersionsBefore47IsClearedAtStart() throws Exception {
        // 46 is below 47, so the stored practice is cleared and the launch goes to the
        // introduction.
        ranBefore(46);
        Fixtures.selectPractice(101);

        assertTrue(launch() instanceof IntroductionActivity);
        assertFalse(Fixtures.component().orthoSessionHandler().hasActivePraktijk());
    }

    @Test
    public void startLogsStoredPatientsWithoutTokenInAgain() throws Exception {
        ranBefore(53);
        Fixtures.practiceWithPatient();
        Patient second = Fixtures.logIn("Kim", "100002", "1234 AB", "02-09-2013");
        // An empty token marks this stored patient as needing a fresh login at start.
        second.setBearerToken("");
        PatientSessionHandler patients = Fixtures.component().patientSessionHandler();
        patients.updatePatient(second);

        launch();

        // Index 1 is the second patient logged in above; the new token arrives in the background
        // after launch.
        Screens.waitFor(() -> patients.getAvailablePatients().get(1).getBearerToken() != null);
        // The new token must belong to a patient on the server, so it came from a login there.
        assertNotNull(StubRunner.server().state().patientByToken(patients.getAvailablePatients().get(1).getBearerToken()));
    }

    @Test
    public void tapOnAFoundPracticeSelectsItAndOpensTheDrawer() {
        Activity list = practiceList();
        shadowOf(list).clickMenuItem(R.id.action_search);
        ((EditText) list.findViewById(R.id.search_bar)).setText("NOORD");
        ListView rows = list.findViewById(R.id.listview);
        // Filtering is asynchronous, so the row count is awaited before tapping.
        Screens.waitFor(() -> rows.getAdapter().getCount() == 1);

        shadowOf(rows).performItemClick(0);
        Screens.waitFor(list::isFinishing);

        // The progress dialog shown while selecting must be closed once selection completes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 102 is the id of the practice the search found.
        assertEquals(102, Fixtures.component().orthoSessionHandler().getActivePraktijk().getPraktijkData().getId());
        // Leaving the drawer leaves the app: the waiting splash screen goes with the old task.
        assertTrue((shadowOf(list).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(Screens.next(list) instanceof DrawerActivity);
    }

    @Test
    public void searchWorksAfterTheListIsRotated() {
        // recreate destroys and rebuilds the activity as a rotation does; the list is built from
        // the intent the real launch used.
        ActivityController<OrthoActivity> list = Robolectric.buildActivity(OrthoActivity.class, practiceList().getIntent()).setup().recreate();

        shadowOf(list.get()).clickMenuItem(R.id.action_search);

        // isShown is true only if the search bar and all its ancestors are visible.
        assertTrue(list.get().findViewById(R.id.search_bar).isShown());
    }

    @Test
    public void selectionAnsweredAfterTheListIsRotatedLeavesTheNewListUsable() {
        ActivityController<OrthoActivity> list = Robolectric.buildActivity(OrthoActivity.class, practiceList().getIntent()).setup();
        // The tap starts a selection and the list is recreated before its answer; that answer must
        // then be handled without finishing the new instance.
        shadowOf((ListView) list.get().findViewById(R.id.listview)).performItemClick(0);
        list.recreate();

        Screens.waitFor(() -> Fixtures.component().orthoSessionHandler().hasActivePraktijk());

        assertFalse(list.get().isFinishing());
    }

    @Test
    public void failedSelectionClosesTheProgressAndSaysSo() throws Exception {
        Activity list = practiceList();
        // Changing the practice's access token on the server makes the selection fail.
        StubRunner.server().state().practices.get(0).access_token = "withdrawn";
        ListView rows = list.findViewById(R.id.listview);

        shadowOf(rows).performItemClick(0);
        // The progress dialog closing marks the end of the failed attempt.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(Screens.texts(list).contains(list.getString(R.string.praktijk_selection_failed)));
        assertFalse(list.isFinishing());
        assertFalse(Fixtures.component().orthoSessionHandler().hasActivePraktijk());
    }

    @Test
    public void resetPraktijkInTheDrawerHeaderListsPracticesAgain() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = Fixtures.drawer();

        // Clicking the account header switches the drawer to its profile list, which holds the
        // reset entry.
        drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).performClick();
        Screens.drawerEntry(drawer, drawer.getString(R.string.reset_praktijk));
        Screens.waitFor(drawer::isFinishing);

        assertFalse(Fixtures.component().orthoSessionHandler().hasActivePraktijk());
        assertFalse(Fixtures.component().patientSessionHandler().hasActivePatient());
        // The screen after the drawer is the practice list again.
        assertTrue(Screens.texts(Screens.next(drawer)).contains("exampleortho Kliniek Noord"));
    }

    @Test
    public void resetPraktijkLogsThePatientsOutAlsoWhenTheirNotificationsCannotBeTurnedOff() throws Exception {
        Fixtures.practiceWithPatient();
        Fixtures.component().patientSessionHandler().setUserReceivesNotifications(true);
        // With notifications on, reset first asks the server to turn them off; notificationsDown
        // makes that request fail.
        StubRunner.server().state().notificationsDown = true;
        DrawerActivity drawer = Fixtures.drawer();

        drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).performClick();
        Screens.drawerEntry(drawer, drawer.getString(R.string.reset_praktijk));
        Screens.waitFor(() -> !Fixtures.component().patientSessionHandler().hasActivePatient());

        assertTrue(drawer.isFinishing());
        // The failure shows no message and the logout still goes ahead.
        assertFalse(Screens.texts(drawer).contains(drawer.getString(R.string.something_went_wrong_disabling_notifications)));
    }

    /** A distance reads with one decimal after a comma. */
    @Test
    public void distanceInKmHasOneDecimal() {
        // A comma as decimal separator and one decimal: 12.5 reads as "12,5 km".
        assertEquals("12,5 km", Fixtures.component().numberFormatter().formatDistanceToKm(12.5));
    }

    /** The practices a patient can sign up with are read from the server's "clienteles" list. */
    @Test
    public void patientPracticesAreReadFromClienteles() {
        String json = "{\"success\":true,\"clienteles\":[{\"id\":101,\"praktijknaam\":\"exampleortho Centrum\"}]}";
        // The practices sit under "clienteles", so a size of 1 shows getPraktijken is filled from
        // that key.
        assertEquals(1, new Gson().fromJson(json, PatientPraktijkenResponse.class).getPraktijken().size());
    }
}
