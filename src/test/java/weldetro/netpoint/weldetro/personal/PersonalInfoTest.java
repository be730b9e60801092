/*
 * Checks the personal data screen in the drawer and its edit form against the server held by
 * StubRunner. setUp seeds a practice with a logged-in patient, opens the drawer at the personal
 * data entry and waits for the address block, so each test starts on a loaded screen. The edit
 * tests go through openEdit, which taps the edit button, takes the started edit activity and
 * pauses and stops the drawer behind it. Values are then read back with serverValue to tell a
 * stored change from one that is only on the form.
 */
package weldetro.netpoint.weldetro.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static weldetro.netpoint.weldetro.personal.PatientScreens.serverValue;
import static weldetro.netpoint.weldetro.personal.PatientScreens.shows;
import static weldetro.netpoint.weldetro.personal.PatientScreens.type;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;

/** Jobs 1 and 2: personal data (module 8) and its edit screen. */
@RunWith(StubRunner.class)
public class PersonalInfoTest {

    /**
     * The address as the screen lays it out, one line per part; setUp waits for this exact text,
     * and the saved-edit test expects the same layout with only the street replaced.
     */
    private static final String ADDRESS = "Voorbeeldstraat 12\nVoorbeeldstad\n1234 AB";

    private ActivityController<DrawerActivity> drawer;

    @Before
    public void setUp() throws Exception {
        Fixtures.practiceWithPatient();
        drawer = PatientScreens.drawerAt("Persoonsgegevens");
        // Waiting for the address text ensures the server's data has arrived before a test
        // inspects or edits it.
        Screens.waitFor(() -> shows(drawer.get(), ADDRESS));
    }

    @Test
    public void showsAddressPhonesMobileEmailAndCountry() {
        // The empty second phone number gets no row.
        assertTrue(shows(drawer.get(), ADDRESS, "Adres", "0300000001", "Telefoonnummer 1",
                "0600000001", "Mobiel", "ouder@voorbeeld.example", "E-mailadres", "Nederland", "Land", "Wijzigen"));
    }

    @Test
    public void savedEditClosesAndTheNewDataShows() {
        PersonalInfoEditActivity edit = openEdit();
        type(edit, R.id.txt_street, "Nieuwe Laan");
        type(edit, R.id.txt_phone2, "0300000002");
        edit.findViewById(R.id.save_button).performClick();
        // Saving is asynchronous, so the test waits for the form to finish itself instead of
        // asserting right after the click.
        Screens.waitFor(edit::isFinishing);

        // Only the street is compared: the server keeps the house number apart, and the screen
        // appends it, which gives "Nieuwe Laan 12" below.
        assertEquals("Nieuwe Laan", serverValue("naw", "address"));
        // Restarting and resuming the drawer makes it show the data again, so the new street and
        // the second phone number seen afterwards come through the drawer's reload, not from the
        // closed form.
        drawer.restart().resume();
        Screens.waitFor(() -> shows(drawer.get(), "Nieuwe Laan 12\nVoorbeeldstad\n1234 AB", "Adres", "0300000001",
                "Telefoonnummer 1", "0300000002", "Telefoonnummer 2"));
    }

    /** ServerResponse read no "success": a rejected edit closed the form as if saved. */
    @Test
    public void rejectedEditKeepsTheFormWithTheMessage() {
        PersonalInfoEditActivity edit = openEdit();
        type(edit, R.id.txt_house_number, "12a");
        edit.findViewById(R.id.save_button).performClick();
        // The house number "12a" is refused, and the form shows the error message instead of
        // closing.
        Screens.waitFor(() -> Screens.texts(edit).contains("Data weergeven mislukt"));

        assertFalse(edit.isFinishing());
        assertTrue(Screens.texts(edit).contains("12a"));
        // The server still holds the original "12", so the refused value was not stored.
        assertEquals("12", serverValue("naw", "house_number"));
    }

    private PersonalInfoEditActivity openEdit() {
        drawer.get().findViewById(R.id.btn_edit).performClick();
        PersonalInfoEditActivity edit = Screens.next(drawer.get());
        // Pausing and stopping the drawer follows what Android does when the edit screen covers
        // it; the saved-edit test depends on this when it later calls restart().
        drawer.pause().stop();
        return edit;
    }
}
