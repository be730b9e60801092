package weldetro.netpoint.weldetro.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldetro.netpoint.weldetro.personal.PatientScreens.patient;
import static weldetro.netpoint.weldetro.personal.PatientScreens.setServerValue;
import static weldetro.netpoint.weldetro.personal.PatientScreens.shows;
import static weldetro.netpoint.weldetro.personal.PatientScreens.type;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment;

/**
 * The rules the patient screens share (LcePersonalFragment and LoginCheckFragment): cache first
 * then server, pull to refresh, error and empty views, and the login and PIN gates.
 */
@RunWith(StubRunner.class)
public class PatientScreenRulesTest {

    private static final String MOBILE = "0600000001";
    private static final String OFFLINE = "Geen verbinding met internet. Controleer je verbinding en probeer het opnieuw.";

    @Before
    public void setUp() throws Exception {
    }

    @Test
    public void aReopenedScreenShowsItsCacheThenTheServersData() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = PatientScreens.drawerAt("Persoonsgegevens").get();
        Screens.waitFor(() -> shows(drawer, MOBILE));
        setServerValue("naw", "sms_number", "0600000009");

        // Offline, the cached data shows with the error as a bar, not the error view.
        online(false);
        reopen(drawer, "Persoonsgegevens");
        // The news screen passed on the way may leave its own offline bar, so both are waited for.
        Screens.waitFor(() -> Screens.texts(drawer).contains(OFFLINE) && shows(drawer, MOBILE, "Mobiel"));

        online(true);
        reopen(drawer, "Persoonsgegevens");
        Screens.waitFor(() -> shows(drawer, "0600000009", "Mobiel"));
    }

    @Test
    public void pullToRefreshReloadsAndKeepsTheDataWhenItFails() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = PatientScreens.drawerAt("Persoonsgegevens").get();
        Screens.waitFor(() -> shows(drawer, MOBILE));
        setServerValue("naw", "sms_number", "0600000009");

        pullToRefresh(drawer);
        Screens.waitFor(() -> shows(drawer, "0600000009", "Mobiel"));

        revokeToken();
        pullToRefresh(drawer);
        Screens.waitFor(() -> Screens.texts(drawer).contains("Laden mislukt"));
        assertTrue(shows(drawer, "0600000009", "Mobiel"));
    }

    /** Without data to keep, a failed load shows the error view; its button loads again. */
    @Test
    public void aFailedFirstLoadShowsTheErrorViewAndItsButtonRetries() throws Exception {
        Fixtures.practiceWithPatient();
        String token = revokeToken();
        DrawerActivity drawer = PatientScreens.drawerAt("Behandelvoortgang").get();
        Screens.waitFor(() -> Screens.texts(drawer).contains(
                "Het laden van de gegevens is mislukt. Trek naar beneden om het opnieuw te proberen."));

        setToken(token);
        drawer.findViewById(R.id.button_message).performClick();
        Screens.waitFor(() -> Screens.texts(drawer).toString().contains("Intake en foto's gemaakt."));
    }

    @Test
    public void nothingToShowShowsTheEmptyView() throws Exception {
        Fixtures.practiceWithPatient();
        patient().behandelvoortgang.clear();
        DrawerActivity drawer = PatientScreens.drawerAt("Behandelvoortgang").get();
        Screens.waitFor(() -> Screens.texts(drawer).contains("Er is niets om te tonen."));

        // A load that ends empty again after the screen was left has no view to show it on; what
        // fails on the main thread would end the app.
        LcePersonalFragment<?, ?, ?, ?, ?> left = screen(drawer);
        Screens.drawerEntry(drawer, "Nieuws");
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> { throw new AssertionError(e); });
        try {
            left.loadData(false);
            idle(1000);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    /** Hidden and shown again (as behind the PIN), a screen without cache shows a failed reload in full. */
    @Test
    public void aFailedReloadAfterHidingShowsTheErrorView() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = PatientScreens.drawerAt("Persoonsgegevens").get();
        Screens.waitFor(() -> shows(drawer, MOBILE));

        screen(drawer).hideContent();
        revokeToken();
        Fixtures.component().patientSessionHandler().clearCache();
        screen(drawer).unhideContent();
        Screens.waitFor(() -> drawer.findViewById(R.id.button_message).isShown());
    }

    @Test
    public void withoutALoggedInPatientTheScreenAsksToLogIn() throws Exception {
        Fixtures.selectPractice(101);
        DrawerActivity drawer = PatientScreens.drawerAt("Persoonsgegevens").get();
        Screens.waitFor(() -> shows(drawer, "Niet ingelogd", "Log in om je gegevens te bekijken"));
        assertFalse(Screens.texts(drawer).contains(MOBILE));
    }

    @Test
    public void aPinLocksPatientDataUntilItIsEntered() throws Exception {
        Fixtures.practiceWithPatient();
        Fixtures.component().patientSessionHandler().setPincode("1379");
        DrawerActivity drawer = PatientScreens.drawerAt("Persoonsgegevens").get();
        assertTrue(Screens.texts(drawer).contains("Voer je pincode in om verder te gaan"));

        type(drawer, R.id.code_input_field, "1111");
        Screens.waitFor(() -> "Onjuiste pincode".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screens.texts(drawer).contains(MOBILE));

        type(drawer, R.id.code_input_field, "1379");
        Screens.waitFor(() -> shows(drawer, MOBILE, "Mobiel"));
        assertFalse(Screens.texts(drawer).contains("Voer je pincode in om verder te gaan"));
    }

    private static LcePersonalFragment<?, ?, ?, ?, ?> screen(DrawerActivity drawer) {
        return (LcePersonalFragment<?, ?, ?, ?, ?>) drawer.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper for this long, while late answers come in. */
    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        Screens.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The device's mobile network on or off (wifi stays off). */
    private static void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, on ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The swipe down on the screen: the widget calls its refresh listener. */
    private static void pullToRefresh(DrawerActivity drawer) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(drawer.findViewById(R.id.swipe_to_refresh))).onRefresh();
    }

    private static void reopen(DrawerActivity drawer, String entry) {
        Screens.drawerEntry(drawer, "Nieuws");
        Screens.drawerEntry(drawer, entry);
    }

    /** Gives the app's patient a token the server doesn't know; returns the real one. */
    private static String revokeToken() {
        return setToken("pat-revoked");
    }

    private static String setToken(String token) {
        PatientSessionHandler sessions = Fixtures.component().patientSessionHandler();
        Patient patient = sessions.getActivePatient();
        String old = patient.getBearerToken();
        patient.setBearerToken(token);
        sessions.updatePatient(patient);
        return old;
    }
}
