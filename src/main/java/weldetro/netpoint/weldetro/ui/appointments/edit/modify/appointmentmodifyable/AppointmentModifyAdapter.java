/*
 * Backs a single-choice list of candidate appointments, one row per Appointment, labelled with its
 * formatted start date. It draws its rows from the list passed in at construction. Positions match
 * the list indexes, so a clicked position maps straight back to the appointment through getItem.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.modify.appointmentmodifyable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.List;

public class AppointmentModifyAdapter extends BaseAdapter {

    private final LayoutInflater        mLayoutInflater;
    /**
     * Keeps the caller's list reference; the constructor does not copy it.
     */
    private final List<Appointment>     mPossibilities;

    public AppointmentModifyAdapter(Context context, List<Appointment> possibilities) {
        mLayoutInflater = LayoutInflater.from(context);
        mPossibilities = possibilities;
    }

    @Override
    public int getCount() {
        return mPossibilities.size();
    }

    @Override
    public Object getItem(int i) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return mPossibilities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must identify rows by position, not by id.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is. Only its text is replaced below.
        if (view == null) {
            // The platform single-choice layout holds a CheckedTextView, so the ListView in
            // single-choice mode can draw the check mark.
            view = mLayoutInflater.inflate(android.R.layout.simple_list_item_single_choice, viewGroup, false);
        }

        // Only the start date is shown. For example, the row at position 2 shows the formatted
        // start of the third appointment.
        final String date = DateUtility.appointmentFormat(mPossibilities.get(i).getStartDate());
        final CheckedTextView tv = view.findViewById(android.R.id.text1);

        tv.setText(date);

        return view;
    }

}
