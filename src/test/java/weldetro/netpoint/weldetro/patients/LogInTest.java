/*
 * Robolectric tests that fill in the account screen in add mode and submit it against the stub
 * server, with practice 101 selected and no patient stored before each test. The first test
 * reaches the form from the drawer header, picks the date through the date dialog, and then checks
 * both the stored active patient and the server's patient record. The other tests submit rejected
 * forms: a badly formatted date, an empty code, a wrong zipcode, a patient already on the device,
 * and a failing notifications step. They check the refusal message and that the stored patients
 * stay as they were.
 */
package weldetro.netpoint.weldetro.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.ui.accountSetup.SetupAccountActivity;

/** Logging a patient in on the account screen in add mode. */
@RunWith(StubRunner.class)
public class LogInTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.selectPractice(101);
    }

    @Test
    public void logInFromTheHeaderStoresThePatientAndOpensTheDrawer() {
        DrawerActivity drawer = Fixtures.drawer();
        // The token is read before the form opens, because the last check compares it with the
        // token on the server's record.
        String deviceToken = Account.deviceToken();
        Account.header(drawer, "Inloggen");
        SetupAccountActivity setup = Screens.next(drawer);

        Account.type(setup, R.id.name, "Sam");
        // The date goes through the dialog, not typing. The month is Calendar.MARCH, a zero-based
        // constant with the value 2, so the chosen date is 14 March 2011.
        setup.findViewById(R.id.date_picker_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2011, Calendar.MARCH, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is always true, so this only lets pending main-thread work run, letting
        // the dialog's choice reach the form before typing goes on.
        Screens.waitFor(() -> true);
        // The zipcode is typed in lower case without a space, and it comes back stored as
        // "1234AB".
        Account.type(setup, R.id.zipcode, "1234ab");
        Account.type(setup, R.id.online_code, "100001");
        setup.findViewById(R.id.receive_notifications).performClick();

        // A successful submit returns null instead of a message.
        assertNull(Account.submit(setup));
        Patient patient = Account.patients().getActivePatient();
        assertEquals("Sam", patient.getUserName());
        // This id comes from the server's answer; the form has no field for it.
        assertEquals(5001, patient.getPatientId());
        assertEquals("1234AB", patient.getZipcode());
        State.Patient onServer = Account.serverPatient(0);
        assertEquals(deviceToken, onServer.deviceToken);
        assertTrue(onServer.wantsSms);
    }

    @Test
    public void invalidDateEmptyFieldsAndWrongCredentialsAreRefused() {
        // The activity is built without the isForEditing extra, so it opens in add mode, and no
        // device token has been fetched.
        SetupAccountActivity setup = Robolectric.buildActivity(SetupAccountActivity.class).setup().get();
        // Without a device token the notifications box can't be ticked.
        assertFalse(((CheckBox) setup.findViewById(R.id.receive_notifications)).isEnabled());

        Account.type(setup, R.id.name, "Sam");
        // Slashes are refused; only dashes pass the date check.
        Account.type(setup, R.id.date_of_birth, "14/03/2011");
        Account.type(setup, R.id.zipcode, "1234 AB");
        Account.type(setup, R.id.online_code, "100001");
        assertEquals("Vul de geboortedatum in als dd-mm-jjjj.", Account.submit(setup));

        Account.type(setup, R.id.date_of_birth, "14-03-2011");
        // An empty code gets the same "not found" message as wrong credentials, not a message
        // about an empty field.
        Account.type(setup, R.id.online_code, "");
        assertEquals("Inloggen is mislukt. Het account is niet gevonden.", Account.submit(setup));

        Account.type(setup, R.id.online_code, "100001");
        Account.type(setup, R.id.zipcode, "9999 ZZ");
        assertEquals("Inloggen is mislukt. Het account is niet gevonden.", Account.submit(setup));

        // After three refusals no patient is stored and the drawer was never opened.
        assertTrue(Account.patients().getAvailablePatients().isEmpty());
        assertFalse(Account.opened(setup, DrawerActivity.class));
    }

    @Test
    public void aPatientAlreadyOnTheDeviceIsRefusedWhateverTheCaseOfTheZipcode() throws Exception {
        Fixtures.logIn("Sam", "100001", "1234 AB", "14-03-2011");
        SetupAccountActivity setup = Robolectric.buildActivity(SetupAccountActivity.class).setup().get();

        // The name differs from the stored one and the zipcode's case differs, yet this is still
        // refused as the same patient. So the match does not depend on the name and compares the
        // zipcode regardless of case.
        Account.type(setup, R.id.name, "Tim");
        Account.type(setup, R.id.date_of_birth, "14-03-2011");
        Account.type(setup, R.id.zipcode, "1234 ab");
        Account.type(setup, R.id.online_code, "100001");

        assertEquals("Deze patiënt is al ingelogd.", Account.submit(setup));
        assertEquals(1, Account.patients().getAvailablePatients().size());
    }

    @Test
    public void failingNotificationsStepKeepsThePatientsThatWereLoggedIn() throws Exception {
        Fixtures.logIn("Sam", "100001", "1234 AB", "14-03-2011");
        // This stub server flag makes the notifications step fail, while logging in itself still
        // works.
        StubRunner.server().state().notificationsDown = true;
        SetupAccountActivity setup = Robolectric.buildActivity(SetupAccountActivity.class).setup().get();

        Account.type(setup, R.id.name, "Noor");
        Account.type(setup, R.id.date_of_birth, "02-09-2013");
        Account.type(setup, R.id.zipcode, "1234 AB");
        // A code that no stored patient has, so any refusal can only come from the notifications
        // step.
        Account.type(setup, R.id.online_code, "100002");

        assertEquals("Inloggen is mislukt: meldingen konden niet worden ingesteld.", Account.submit(setup));
        // The failed login adds nothing, and Sam stays the one stored and active patient.
        assertEquals(1, Account.patients().getAvailablePatients().size());
        assertEquals("Sam", Account.patients().getActivePatient().getUserName());
    }
}
