/*
 * Robolectric tests of the drawer header's patient menu, each starting from one practice with Sam
 * logged in, and each choosing header entries by their label. They cover editing the active
 * patient, a save that is still running when the edit screen is recreated, switching patients,
 * logging out one patient and then all, a logout that must turn notifications off on the server
 * first, and logout with an active code that matches no stored patient. The checks read the stored
 * patients and the stub server's state.
 */
package weldetro.netpoint.weldetro.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.ui.accountSetup.SetupAccountActivity;

/** The logged-in patients in the drawer header: editing the active one, switching, logging out. */
@RunWith(StubRunner.class)
public class PatientsTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.practiceWithPatient();
    }

    @Test
    public void editingTheActivePatientRenamesItAndTurnsNotificationsOn() {
        DrawerActivity drawer = Fixtures.drawer();
        String deviceToken = Account.deviceToken();
        // This entry opens the setup screen filled with the active patient's data.
        Account.header(drawer, "Patiënt wijzigen");
        SetupAccountActivity edit = Screens.next(drawer);
        assertEquals("Sam", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        // In edit mode the online code can't be changed.
        assertFalse(edit.findViewById(R.id.online_code).isEnabled());

        Account.type(edit, R.id.name, "Samuel");
        ((CheckBox) edit.findViewById(R.id.receive_notifications)).setChecked(true);

        // Success is a null message plus a toast confirming that notifications are on.
        assertNull(Account.submit(edit));
        assertEquals("Meldingen staan aan", ShadowToast.getTextOfLatestToast());
        assertEquals("Samuel", Account.patients().getActivePatient().getUserName());
        State.Patient onServer = Account.serverPatient(0);
        assertEquals(deviceToken, onServer.deviceToken);
        assertTrue(onServer.wantsSms);
    }

    /** The screen turned while saving: the save still lands, with no screen left to report it on. */
    @Test
    public void editSavedWhileTheScreenIsRecreatedStillRenames() {
        // The extra puts the screen in edit mode without going through the drawer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetupAccountActivity.class).putExtra("isForEditing", true);
        ActivityController<SetupAccountActivity> edit = Robolectric.buildActivity(SetupAccountActivity.class, intent).setup();
        Account.type(edit.get(), R.id.name, "Samuel");
        // The save starts and the activity is recreated at once, so the answer arrives after the
        // screen that sent it is gone. Only the stored patient can show the result.
        edit.get().findViewById(R.id.login).performClick();
        edit.recreate();

        Screens.waitFor(() -> "Samuel".equals(Account.patients().getActivePatient().getUserName()));
    }

    @Test
    public void headerSwitchesPatientsLogsOneOutAndLogsAllOut() throws Exception {
        // Noor is added as a second patient, so the header lists two patients to switch between.
        Fixtures.logIn("Noor", "100002", "1234 AB", "02-09-2013");
        DrawerActivity drawer = Fixtures.drawer();

        Account.header(drawer, "Sam");
        assertEquals("Sam", Account.patients().getActivePatient().getUserName());

        // This logs out the active patient, Sam, and the one left, Noor, becomes active.
        Account.header(drawer, "Uitloggen");
        assertEquals(1, Account.patients().getAvailablePatients().size());
        assertEquals("Noor", Account.patients().getActivePatient().getUserName());

        // Sam is logged in again, so "log all out" has two patients to remove.
        Fixtures.logIn("Sam", "100001", "1234 AB", "14-03-2011");
        Account.header(drawer, "Alle patiënten uitloggen");
        assertTrue(Account.patients().getAvailablePatients().isEmpty());
        Account.header(drawer, "Inloggen");
        // getBooleanExtra defaults to true here, so the assertion only passes if the extra is
        // present and set to false.
        assertFalse(Screens.next(drawer).getIntent().getBooleanExtra("isForEditing", true));
    }

    @Test
    public void logOutWithNotificationsOnTurnsThemOffFirstAndClosesItsProgressDialog() {
        // Because the stored patient has notifications on, logging out has to switch them off on
        // the server first.
        Account.patients().setUserReceivesNotifications(true);
        // Only called for what it sets up before the drawer opens; the returned token is unused.
        Account.deviceToken();
        DrawerActivity drawer = Fixtures.drawer();

        // With the notifications step failing, the logout stops: an alert appears and Sam stays
        // logged in.
        StubRunner.server().state().notificationsDown = true;
        Account.header(drawer, "Uitloggen");
        Screens.waitFor(() -> Account.alert() != null);
        assertFalse(progressShowing());
        assertEquals("Sam", Account.patients().getActivePatient().getUserName());
        // The alert is closed so the second logout attempt starts from a clear screen.
        Account.alert().dismiss();

        StubRunner.server().state().notificationsDown = false;
        Account.header(drawer, "Uitloggen");
        // With the server working again, the logout finishes and the server record no longer asks
        // for SMS.
        Screens.waitFor(() -> !Account.patients().hasActivePatient());
        assertFalse(progressShowing());
        assertFalse(Account.serverPatient(0).wantsSms);
    }

    /**
     * Looks through every dialog shown during the test, and counts only a ProgressDialog that is
     * still showing, so one that was opened and then closed doesn't count.
     */
    private static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** With a stale active code, logging a stored patient out removes it; the first left takes over. */
    @Test
    public void logOutWithAStaleActiveCode() throws Exception {
        Patient noor = Fixtures.logIn("Noor", "100002", "1234 AB", "02-09-2013");
        // The active code is set to a value that matches no stored patient.
        Account.patients().setActivePatientOnlineCode("999999");
        // Logging out Noor by reference still removes her, and Sam, the first patient left,
        // becomes active.
        Account.patients().logPatientOut(noor);
        assertEquals(1, Account.patients().getAvailablePatients().size());
        assertEquals("Sam", Account.patients().getActivePatient().getUserName());

        Account.patients().setActivePatientOnlineCode("");
        // With an empty active code, the logout without arguments still leaves Sam as the active
        // patient.
        Account.patients().logPatientOut();
        assertEquals("Sam", Account.patients().getActivePatient().getUserName());
    }
}
