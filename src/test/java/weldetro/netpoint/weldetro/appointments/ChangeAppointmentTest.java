/*
 * Tests of the appointment-change pager, run under StubRunner, that drive the drawer's screen
 * through Robolectric and then check both the UI and the stub server's state. Each test seeds a
 * practice and patient, opens the screen from its drawer entry and picks an appointment on page 0
 * with chooseAppointment. It then moves the pager on with Next. Some tests edit the server state
 * between steps, removing appointments or clearing free slots, to steer the app into its empty and
 * failure paths. Taps supplies the taps, the on-screen text lookups and the server lookups.
 */
package weldetro.netpoint.weldetro.appointments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.util.Arrays;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.utility.DateUtility;

/** Module 0: move one of the changeable appointments to a free slot. */
@RunWith(StubRunner.class)
public class ChangeAppointmentTest {


    @Test
    public void movesTheAppointmentToAFreeSlot() throws Exception {
        Fixtures.practiceWithPatient();
        ViewPager pager = open(Fixtures.drawer());
        State.Patient patient = Taps.patient(5001);
        chooseAppointment(pager, patient.appointment(7002));
        // Taps.next keeps clicking until the page index changes, because a single click can be
        // swallowed by the one-second debounce.
        Taps.next(pager);
        // Waits for the second page to render its day text before leaving it, so the next Next
        // acts on a built page.
        Screens.waitFor(() -> Taps.texts(Taps.page(pager)).contains("Maandag"));
        Taps.next(pager);
        // Uses the practice's first free slot, taps its row and confirms the dialog; the slot is
        // returned so its start and practitioner can be compared afterwards.
        State.Slot slot = Taps.firstFreeSlot(pager, patient);

        Screens.waitFor(() -> "Afspraak gewijzigd".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful change the pager is back on its first page.
        assertEquals(0, pager.getCurrentItem());
        State.Appointment moved = patient.appointment(7002);
        assertEquals(Arrays.asList(slot.start, slot.practitioner), Arrays.asList(moved.start, moved.practitioner));
    }

    /** With only today's appointment nothing can be changed: the panel shows, not the pages. */
    @Test
    public void nothingToChangeShowsThePanel() throws Exception {
        Fixtures.practiceWithPatient();
        // Only appointment 7001 is kept, which the test's own comment calls today's appointment.
        Taps.patient(5001).appointments.removeIf(appointment -> appointment.id != 7001);
        DrawerActivity drawer = Fixtures.drawer();
        ViewPager pager = open(drawer);

        Screens.waitFor(() -> drawer.findViewById(R.id.view_no_appointments_to_modify).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void withoutPreferencesEveryDayAndDaypartIsAsked() throws Exception {
        State.Patient patient = logInNoor();
        ViewPager pager = open(Fixtures.drawer());
        chooseAppointment(pager, patient.appointment(7011));

        // A single click is enough here because the test only waits for page 1 instead of
        // asserting the jump at once.
        Taps.page(pager).findViewById(R.id.btn_next).performClick();

        Screens.waitFor(() -> pager.getCurrentItem() == 1);
        boolean[] days = {true, true, true, true, true, true, true};
        // The expected count comes from the server itself, with every day and daypart flag set, so
        // the list must hold every free slot the server offers for those arguments.
        int all = StubRunner.server().state().freeSlots(patient.practice, 30, days, new boolean[]{true, true, true}).size();
        assertEquals(all, ((ListView) Taps.page(pager).findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void noFreeSlotEndsTheChangeAtThePanel() throws Exception {
        State.Patient patient = logInNoor();
        DrawerActivity drawer = Fixtures.drawer();
        ViewPager pager = open(drawer);
        chooseAppointment(pager, patient.appointment(7011));
        // Slots are cleared after the appointment is chosen but before Next, so the app's slot
        // request comes back empty.
        patient.practice.freeSlots.clear();

        Taps.page(pager).findViewById(R.id.btn_next).performClick();

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.no_slots_for_preference)));
        assertEquals(Arrays.asList(View.GONE, 0), Arrays.asList(pager.getVisibility(), pager.getCurrentItem()));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.view_no_appointments_to_modify).getVisibility());
    }

    @Test
    public void slotTakenMeanwhileIsReported() throws Exception {
        State.Patient patient = logInNoor();
        DrawerActivity drawer = Fixtures.drawer();
        ViewPager pager = open(drawer);
        // Captured before the attempt, so the final assertion proves the appointment did not move.
        LocalDateTime start = patient.appointment(7011).start;
        chooseAppointment(pager, patient.appointment(7011));
        Taps.page(pager).findViewById(R.id.btn_next).performClick();
        Screens.waitFor(() -> pager.getCurrentItem() == 1);
        ListView slots = Taps.page(pager).findViewById(R.id.listview);
        // Cleared only after the list is shown, so rows are still visible but the server no longer
        // has those slots when the choice is confirmed.
        patient.practice.freeSlots.clear();

        // Taps the first visible row, found by its first text.
        Taps.row(slots, Taps.texts(slots.getChildAt(0)).get(0));
        Taps.yes();

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.something_went_wrong_changing_appointment)));
        assertEquals(start, patient.appointment(7011).start);
    }

    /** The second seeded patient, who chooses no preferences. */
    private static State.Patient logInNoor() throws Exception {
        Fixtures.selectPractice(101);
        Fixtures.logIn("Noor", "100002", "1234 AB", "02-09-2013");
        return Taps.patient(5002);
    }

    private static ViewPager open(DrawerActivity drawer) {
        Screens.drawerEntry(drawer, drawer.getString(R.string.modify_appointments_title));
        return drawer.findViewById(R.id.viewpager);
    }

    /** Picks the appointment on the first page. */
    private static void chooseAppointment(ViewPager pager, State.Appointment appointment) {
        ListView list = Taps.page(pager).findViewById(R.id.listview);
        // Builds the row text the same way the app formats it, after Taps.date converts the server
        // time in the system default zone.
        String shown = DateUtility.appointmentFormat(Taps.date(appointment.start));
        Screens.waitFor(() -> Taps.texts(list).contains(shown));
        Taps.row(list, shown);
    }
}
