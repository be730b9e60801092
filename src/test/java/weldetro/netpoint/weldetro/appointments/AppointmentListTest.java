/*
 * Tests of the appointments screen, opened through the drawer against the stub server. Each test
 * logs in the seeded patients with Fixtures, may change the server's seeded state through
 * Taps.patient before or after the screen loads, and then waits on the texts of the list, the
 * drawer or the detail activity. StubRunner.server().reset() reseeds the server and forgets the
 * tokens handed out by logIn, which is how the failure cases are made.
 */
package weldetro.netpoint.weldetro.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.GetAppointmentsData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.utility.DateUtility;

/** Module 4, the appointments of all patients on the device, and one appointment's details. */
@RunWith(StubRunner.class)
public class AppointmentListTest {


    @Test
    public void listsComingAppointmentsPerPatient() throws Exception {
        Fixtures.practiceWithPatient();
        Fixtures.logIn("Noor", "100002", "1234 AB", "02-09-2013");
        ExpandableListView list = open(Fixtures.drawer());
        // Eight texts means everything has loaded: two patient headers, plus a time and a
        // description for each of Noor's one appointment and Sam's two (2 + 2 + 4).
        Screens.waitFor(() -> Taps.texts(list).size() == 8);

        // Noor, logged in second, comes before Sam. Each appointment appears as its time range
        // followed by its description.
        assertEquals(Arrays.asList("Noor", time(5002, 7011), "Beugel bijstellen",
                "Sam", time(5001, 7001), "Controle", time(5001, 7002), "Beugel bijstellen"), Taps.texts(list));
    }

    @Test
    public void detailShowsTimeAndDescription() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = Fixtures.drawer();
        ExpandableListView list = open(drawer);
        Screens.waitFor(() -> Taps.texts(list).contains("Beugel bijstellen"));

        Taps.row(list, "Beugel bijstellen");
        Activity detail = Screens.next(drawer);

        assertTrue(Screens.texts(detail).containsAll(Arrays.asList(time(5001, 7002), "Beugel bijstellen")));
    }

    @Test
    public void missingDescriptionIsShownAsSuch() throws Exception {
        Fixtures.practiceWithPatient();
        // Type 2 is the type of appointment 7002. Emptying its description makes the list row read
        // "-" and the detail read "Geen omschrijving".
        Taps.patient(5001).practice.type(2).description = "";
        DrawerActivity drawer = Fixtures.drawer();
        ExpandableListView list = open(drawer);
        Screens.waitFor(() -> Taps.texts(list).contains("-"));

        Taps.row(list, "-");
        Activity detail = Screens.next(drawer);

        assertTrue(Screens.texts(detail).containsAll(Arrays.asList(time(5001, 7002), "Geen omschrijving")));
    }

    @Test
    public void noAppointmentsShowsTheEmptyView() throws Exception {
        Fixtures.practiceWithPatient();
        // Sam is the only patient logged in, so clearing his appointments leaves the list nothing
        // to show.
        Taps.patient(5001).appointments.clear();
        DrawerActivity drawer = Fixtures.drawer();
        open(drawer);

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.nothing_to_show)));
        // With the empty view shown, the refresh layout holding the list is hidden.
        assertEquals(View.INVISIBLE, drawer.findViewById(R.id.swipe_to_refresh).getVisibility());
    }

    @Test
    public void failedLoadWithoutCacheShowsTheErrorView() throws Exception {
        Fixtures.practiceWithPatient();
        // This is the first time the screen is opened, so no cached list exists to fall back on.
        StubRunner.server().reset(); // the server no longer knows the patient's token
        DrawerActivity drawer = Fixtures.drawer();
        open(drawer);

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.text_error_loading_general)));
        assertEquals(View.INVISIBLE, drawer.findViewById(R.id.swipe_to_refresh).getVisibility());
    }

    @Test
    public void cachedAppointmentsStayWhenTheServerFails() throws Exception {
        Fixtures.practiceWithPatient();
        // The first drawer loads the list while the token is still valid, which fills the cache
        // that the second drawer reads.
        ExpandableListView first = open(Fixtures.drawer());
        Screens.waitFor(() -> Taps.texts(first).contains("Beugel bijstellen"));
        List<String> shown = Taps.texts(first);
        StubRunner.server().reset();

        DrawerActivity drawer = Fixtures.drawer();
        ExpandableListView list = open(drawer);

        Screens.waitFor(() -> Screens.texts(drawer).contains(drawer.getString(R.string.text_error_loading_general)));
        // The error is shown while the list stays visible with the cached rows, unlike the
        // no-cache case above.
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.swipe_to_refresh).getVisibility());
        assertEquals(shown, Taps.texts(list));
    }

    @Test
    public void pullToRefreshLoadsNewAppointments() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = Fixtures.drawer();
        ExpandableListView list = open(drawer);
        Screens.waitFor(() -> Taps.texts(list).contains("Beugel bijstellen"));
        // This books type 3 in the first free slot on the server only. The open list shows it only
        // after the pull.
        State.Patient patient = Taps.patient(5001);
        State.Slot slot = patient.practice.freeSlots.get(0);
        StubRunner.server().state().book(patient, patient.practice.type(3), slot.start, slot.practitioner);

        pull(drawer.findViewById(R.id.swipe_to_refresh));

        Screens.waitFor(() -> Taps.texts(list).contains("Controle na plaatsing"));
    }

    /** The appointments of a date range can be asked for, the range in the request's body. */
    @Test
    public void appointmentsOfARangeCanBeRequested() {
        // The range runs from the epoch to now. Nothing is sent: the test only checks that a
        // request with a body is built and that the Rx call returns an object.
        GetAppointmentsData range = new GetAppointmentsData(new Date(0), new Date());
        WeldeTroV4Api api = Fixtures.component().weldeTroApi();
        assertNotNull(api.getPatientAppointments(range).request().body());
        assertNotNull(api.getPatientAppointmentsRx(range));
    }

    private static ExpandableListView open(DrawerActivity drawer) {
        Screens.drawerEntry(drawer, drawer.getString(R.string.view_appointments_title));
        return drawer.findViewById(R.id.expandable_listview);
    }

    /** Drags the list down from its top and lets go, as a user pulls to refresh. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The touch goes down at y 10, moves to 60 and then 600, and is released at 600, with
        // events 20 ms apart so they read as one drag.
        long now = SystemClock.uptimeMillis();
        int[] ys = {10, 60, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, actions[i], 100, ys[i], 0));
        }
        // If this fails, the drag did not start a refresh, and the spinner listener below would
        // have nothing to end.
        assertTrue(layout.isRefreshing());
        // The host draws nothing, so the spinner's animation never ends: end it as a device does.
        Field spinner = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        spinner.setAccessible(true);
        ((Animation.AnimationListener) spinner.get(layout)).onAnimationEnd(null);
    }

    /** The time range the app shows for a seeded appointment. */
    private static String time(int patientId, int appointmentId) throws Exception {
        // The expected string is built with the app's own DateUtility formatter from the seeded
        // start and end, so it matches whatever format the app uses.
        State.Appointment appointment = Taps.patient(patientId).appointment(appointmentId);
        return DateUtility.appointmentFormat(Taps.date(appointment.start), Taps.date(appointment.end()));
    }
}

