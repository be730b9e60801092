/*
 * Robolectric tests of the debtor data screen in the drawer and its edit screen, each starting
 * with a logged-in patient and the screen showing the seeded name. One test checks each value
 * followed by its label. The others save an accepted edit and a rejected one, comparing the form,
 * the server's debtor record and the drawer after it restarts.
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
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditActivity;

/**
 * Jobs 3 and 4: debtor data (module 9, which the drawer adds after module 8) and its edit screen.
 */
@RunWith(StubRunner.class)
public class DebtorInfoTest {

    /**
     * The controller is kept so the tests can stop the drawer and restart it, the way going to and
     * from the edit screen does.
     */
    private ActivityController<DrawerActivity> drawer;

    @Before
    public void setUp() throws Exception {
        Fixtures.practiceWithPatient();
        drawer = PatientScreens.drawerAt("Debiteurgegevens");
        Screens.waitFor(() -> shows(drawer.get(), "J. Voorbeeld"));
    }

    @Test
    public void showsNameAddressCountryPhoneAndEmail() {
        // The address lines are joined with newlines, and each value comes just before its label.
        assertTrue(shows(drawer.get(), "J. Voorbeeld", "Naam", "Voorbeeldstraat 12\nVoorbeeldstad\n1234 AB", "Adres",
                "Nederland", "Land", "0300000001", "Telefoonnummer", "ouder@voorbeeld.example", "E-mailadres"));
    }

    @Test
    public void savedEditClosesAndTheNewDataShows() {
        DebtorInfoEditActivity edit = openEdit();
        type(edit, R.id.txt_name, "K. Voorbeeld");
        type(edit, R.id.txt_zipcode, "4321 BA");
        edit.findViewById(R.id.save_button).performClick();
        // The edit screen closing is the sign that the save succeeded.
        Screens.waitFor(edit::isFinishing);

        assertEquals("K. Voorbeeld", serverValue("debtor", "name"));
        // Restarting the drawer makes it show the saved data, including the new zipcode in the
        // address.
        drawer.restart().resume();
        Screens.waitFor(() -> shows(drawer.get(), "K. Voorbeeld", "Naam", "Voorbeeldstraat 12\nVoorbeeldstad\n4321 BA"));
    }

    @Test
    public void rejectedEditKeepsTheFormWithTheMessage() {
        DebtorInfoEditActivity edit = openEdit();
        // The server refuses a zipcode written letters first.
        type(edit, R.id.txt_zipcode, "AB 1234");
        edit.findViewById(R.id.save_button).performClick();
        Screens.waitFor(() -> Screens.texts(edit).contains("Data weergeven mislukt"));

        assertFalse(edit.isFinishing());
        // After the refusal the form keeps what was typed, and the server's zipcode is unchanged.
        assertTrue(Screens.texts(edit).contains("AB 1234"));
        assertEquals("1234 AB", serverValue("debtor", "zipcode"));
    }

    private DebtorInfoEditActivity openEdit() {
        drawer.get().findViewById(R.id.btn_edit).performClick();
        DebtorInfoEditActivity edit = Screens.next(drawer.get());
        // After the edit screen opens, the drawer is paused and stopped as if the edit screen
        // covered it, so a later restart is a real return to it.
        drawer.pause().stop();
        return edit;
    }
}
