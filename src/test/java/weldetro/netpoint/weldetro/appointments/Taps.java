package weldetro.netpoint.weldetro.appointments;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.State;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.ui.appointments.edit.FragmentAdapter;
import weldetro.netpoint.weldetro.utility.DateUtility;

/** What a user taps and sees in the appointment screens, and what the stub server holds. */
final class Taps {

    private Taps() {
    }

    /** The page the pager shows. */
    static View page(ViewPager pager) {
        return ((FragmentAdapter) pager.getAdapter()).selectViews.get(pager.getCurrentItem()).getView();
    }

    /** Taps Next on the page shown until the pager moves on (Next is debounced for a second). */
    static void next(ViewPager pager) {
        int from = pager.getCurrentItem();
        View next = page(pager).findViewById(R.id.btn_next);
        Screens.waitFor(() -> {
            if (pager.getCurrentItem() == from) {
                next.performClick();
            }
            return pager.getCurrentItem() != from;
        });
    }

    /** Taps the row of the list that shows this text. */
    static void row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Presses the positive button of the dialog in front. */
    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the slots page, picks the practice's first free slot and confirms it. */
    static State.Slot firstFreeSlot(ViewPager pager, State.Patient patient) {
        State.Slot slot = patient.practice.freeSlots.get(0);
        ListView slots = page(pager).findViewById(R.id.listview);
        String shown = DateUtility.appointmentFormat(date(slot.start));
        Screens.waitFor(() -> texts(slots).contains(shown));
        row(slots, shown);
        yes();
        return slot;
    }

    /** The stub server's patient with this id. */
    static State.Patient patient(int patientId) throws Exception {
        for (State.Practice practice : StubRunner.server().state().practices) {
            for (State.Patient patient : practice.patients) {
                if (patient.patient_id == patientId) {
                    return patient;
                }
            }
        }
        throw new AssertionError("no patient " + patientId);
    }

    /** A server time as the app's Date. */
    static Date date(LocalDateTime time) {
        return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
    }

    /** The texts shown in this view, top to bottom. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
