/*
 * Checks that the drawer's treatment progress entry lists the patient's entries in date order,
 * each as a date line, its text and a blank line, with no blank line after the last. A practice
 * with a patient is seeded before each test, and PatientScreens opens the drawer at the entry.
 */
package weldetro.netpoint.weldetro.personal;

import static weldetro.netpoint.weldetro.personal.PatientScreens.shows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

/** Job 5: treatment progress (module 13). */
@RunWith(StubRunner.class)
public class TreatmentProgressTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.practiceWithPatient();
    }

    /** The server sends the newest first; the screen lists them oldest first, letters as written. */
    @Test
    public void showsTheEntriesByDate() {
        DrawerActivity drawer = PatientScreens.drawerAt("Behandelvoortgang").get();
        // The whole block is matched as one string, so order, date format, separators and accented
        // letters must all be exact.
        Screens.waitFor(() -> shows(drawer, "5 September, 2023:\nIntake en foto's gemaakt.\n\n"
                + "10 October, 2023:\nVaste beugel boven geplaatst.\n\n"
                + "14 November, 2023:\nRöntgenfoto's besproken; één elastiek per dag.\n\n"
                + "16 January, 2024:\nBoog bijgesteld; volgende controle over zes weken."));
    }
}
