/*
 * Robolectric tests of the PIN, each starting with a logged-in patient. The first test sets a PIN
 * from the header, with a confirmation entry that must match. It then opens personal data, which
 * stays hidden behind the PIN on a device without biometrics, and finally turns the PIN off by
 * entering it. The second opens the PIN screen directly twice, checking that three wrong entries
 * close it as cancelled each time while the stored PIN stays the same.
 */
package weldetro.netpoint.weldetro.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.ui.pincode.PincodeActivity;

/** The PIN: set from the drawer header, asked by the screens that need it, turned off again. */
@RunWith(StubRunner.class)
public class PincodeTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.practiceWithPatient();
    }

    @Test
    public void pinSetInTheHeaderIsAskedByPersonalDataAndCanBeTurnedOff() {
        // The controller is kept, not just the activity, so the test can pause and resume the
        // drawer later.
        ActivityController<DrawerActivity> drawer = Robolectric.buildActivity(DrawerActivity.class).setup();
        Screens.waitFor(() -> true);

        Account.header(drawer.get(), "Pincode instellen");
        PincodeActivity setup = Screens.next(drawer.get());
        assertTrue(Screens.texts(setup).contains("Kies een pincode"));
        Account.type(setup, R.id.code_input_field, "1234");
        assertTrue(Screens.texts(setup).contains("Voer de pincode nogmaals in"));
        // The mismatching confirmation shows a toast, and the stored PIN stays empty.
        Account.type(setup, R.id.code_input_field, "4321");
        assertEquals("De pincodes komen niet overeen. Probeer het opnieuw.", ShadowToast.getTextOfLatestToast());
        assertEquals("", Account.patients().getPincode());
        // One more entry of 1234 is enough to save, so the mismatch cleared only the confirmation
        // and kept the first choice.
        Account.type(setup, R.id.code_input_field, "1234");
        assertEquals("Pincode opgeslagen", ShadowToast.getTextOfLatestToast());
        assertTrue(setup.isFinishing());

        // Back in the drawer, a screen with personal data asks for the PIN first, on a device
        // that offers no biometrics.
        ShadowBiometricManager biometrics = Shadow.extract(drawer.get().getSystemService(BiometricManager.class));
        // With biometrics unavailable, the PIN gate offers no fingerprint button.
        biometrics.setCanAuthenticate(false);
        // Pausing and resuming the drawer brings it back to the foreground after the PIN screen,
        // which is how it sees the new PIN.
        drawer.pause().resume();
        Screens.drawerEntry(drawer.get(), "Persoonsgegevens");
        Screens.waitFor(() -> true);
        assertTrue(Screens.texts(drawer.get()).contains("Voer je pincode in om verder te gaan"));
        // The seeded street name stays hidden until the right PIN is entered.
        assertFalse(Account.shows(drawer.get(), "Voorbeeldstraat"));
        assertFalse(drawer.get().findViewById(R.id.use_fingerprint_button).isShown());
        Account.type(drawer.get(), R.id.code_input_field, "1234");
        Screens.waitFor(() -> Account.shows(drawer.get(), "Voorbeeldstraat"));

        Account.header(drawer.get(), "Pincode uitschakelen");
        PincodeActivity off = Screens.next(drawer.get());
        // Turning the PIN off takes the current PIN. It ends with RESULT_OK and an empty stored
        // PIN.
        Account.type(off, R.id.code_input_field, "1234");
        assertEquals("Pincode uitgeschakeld", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(off).getResultCode());
        assertEquals("", Account.patients().getPincode());
    }

    @Test
    public void threeWrongPinsCloseTheScreenEachTimeItOpens() {
        // The PIN is stored directly, so the screen has one to check entries against.
        Account.patients().setPincode("1234");
        // Two rounds show that the count of failures starts over with each newly opened screen.
        for (int round = 0; round < 2; round++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PincodeActivity.class)
                    .putExtra(PincodeActivity.PIN_CONFIGURATION_KEY, 2);
            PincodeActivity pin = Robolectric.buildActivity(PincodeActivity.class, intent).setup().get();
            assertEquals(View.GONE, pin.findViewById(R.id.auth_view_not_parent).getVisibility());
            Account.type(pin, R.id.code_input_field, "0000");
            assertEquals("Onjuiste pincode", ShadowToast.getTextOfLatestToast());
            Account.type(pin, R.id.code_input_field, "1111");
            // The second wrong entry warns that one attempt is left, and the screen stays open.
            assertEquals("Onjuiste pincode, je hebt nog één poging", ShadowToast.getTextOfLatestToast());
            assertFalse(pin.isFinishing());
            Account.type(pin, R.id.code_input_field, "2222");
            assertEquals("Te vaak een onjuiste pincode ingevoerd", ShadowToast.getTextOfLatestToast());
            assertTrue(pin.isFinishing());
            // The third wrong entry closes the screen with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(pin).getResultCode());
        }
        // Failed attempts neither clear nor change the stored PIN.
        assertEquals("1234", Account.patients().getPincode());
    }
}
