/*
 * Tests of appointment booking, reached through the drawer. The flow is a pager: choosing a type
 * on page 0, then, when the patient's choose_preference is set, a page of days and dayparts, and
 * then a list of free slots. Tests change the stub server's seeded patient and practice state at
 * chosen moments and check both the screen and that state.
 */
package weldetro.netpoint.weldetro.appointments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

/** Module 5: choose a type, maybe days and dayparts, then a free slot. */
@RunWith(StubRunner.class)
public class BookAppointmentTest {


    @Test
    public void booksTheChosenTypeInAFreeSlot() throws Exception {
        Fixtures.practiceWithPatient();
        ViewPager pager = open(Fixtures.drawer());
        chooseType(pager, "Controle na plaatsing");
        // "Maandag" shows that the preference page has loaded. Going on from it asks for slots.
        Screens.waitFor(() -> Taps.texts(Taps.page(pager)).contains("Maandag"));
        Taps.next(pager);
        State.Patient patient = Taps.patient(5001);
        State.Slot slot = Taps.firstFreeSlot(pager, patient);

        // After booking, the pager returns to page 0, and type 4 is the only type left to make.
        Screens.waitFor(() -> "Afspraak gemaakt".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Arrays.asList(4), patient.to_be_made);
        State.Appointment booked = patient.appointments.get(patient.appointments.size() - 1);
        // The last appointment is the new one: type 3, at the slot's start, with the slot's
        // practitioner.
        assertEquals(Arrays.asList(3, slot.start, slot.practitioner), Arrays.asList(booked.type, booked.start, booked.practitioner));
    }

    @Test
    public void withoutPreferencesEveryDayAndDaypartIsAsked() throws Exception {
        Fixtures.practiceWithPatient();
        State.Patient patient = Taps.patient(5001);
        // With choose_preference off, there is no preference page, so chooseType leads straight to
        // the slot list.
        patient.choose_preference = false;
        ViewPager pager = open(Fixtures.drawer());

        chooseType(pager, "Mondhygiëne");

        boolean[] days = {true, true, true, true, true, true, true};
        // The server's own count of free slots over every day and all three dayparts is what the
        // list must hold.
        int all = StubRunner.server().state().freeSlots(patient.practice, 30, days, new boolean[]{true, true, true}).size();
        ListView slots = Taps.page(pager).findViewById(R.id.listview);
        Screens.waitFor(() -> slots.getAdapter() != null);
        assertEquals(all, slots.getAdapter().getCount());
    }

    @Test
    public void nothingToBookShowsTheNoOptionsPanel() throws Exception {
        Fixtures.selectPractice(101);
        // Noor is logged in without Sam, and for her the app finds nothing to book.
        Fixtures.logIn("Noor", "100002", "1234 AB", "02-09-2013");
        DrawerActivity drawer = Fixtures.drawer();
        ViewPager pager = open(drawer);

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.no_appointment_options_found)));
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void noFreeSlotForThePreferenceIsTold() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = Fixtures.drawer();
        ViewPager pager = open(drawer);
        chooseType(pager, "Controle na plaatsing");
        Screens.waitFor(() -> Taps.texts(Taps.page(pager)).contains("Maandag"));
        // The slots are cleared only after the preference page has loaded, so only the slot
        // request comes back empty.
        Taps.patient(5001).practice.freeSlots.clear();

        Taps.next(pager);

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.no_slots_for_preference)));
    }

    @Test
    public void slotTakenMeanwhileIsReported() throws Exception {
        Fixtures.practiceWithPatient();
        State.Patient patient = Taps.patient(5001);
        patient.choose_preference = false;
        DrawerActivity drawer = Fixtures.drawer();
        ViewPager pager = open(drawer);
        chooseType(pager, "Controle na plaatsing");
        ListView slots = Taps.page(pager).findViewById(R.id.listview);
        Screens.waitFor(() -> slots.getChildCount() > 0);
        // The slots vanish after the list is shown, so the slot chosen below is no longer free
        // when it is confirmed.
        patient.practice.freeSlots.clear();

        Taps.row(slots, Taps.texts(slots.getChildAt(0)).get(0));
        Taps.yes();

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.something_went_wrong_creating_appointment)));
        // The failed booking leaves both types still to be made.
        assertEquals(Arrays.asList(3, 4), patient.to_be_made);
    }

    private static ViewPager open(DrawerActivity drawer) {
        Screens.drawerEntry(drawer, drawer.getString(R.string.create_appointments_title));
        return drawer.findViewById(R.id.viewpager);
    }

    /** Picks the type on the first page and goes on. */
    private static void chooseType(ViewPager pager, String type) {
        // The types come from the server, so the row must be waited for before it can be tapped.
        ListView types = Taps.page(pager).findViewById(R.id.listview);
        Screens.waitFor(() -> Taps.texts(types).contains(type));
        Taps.row(types, type);
        Taps.next(pager);
    }
}
