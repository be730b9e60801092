/*
 * Backs a single-choice ListView with a list of AppointmentCreateType entries, showing each
 * entry's description in a platform single-choice row. The adapter also stores the chosen
 * position, which the owning fragment writes on item clicks and reads when the user moves on.
 * swapData replaces the content in place, so the list given to the constructor must be mutable.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.create.appointmenttype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentCreateType;

import java.util.List;

public class AppointmentTypeAdapter extends BaseAdapter {
    private final List<AppointmentCreateType> mAppointmentCreateTypes;
    private final LayoutInflater mLayoutInflater;
    /**
     * Index of the chosen row, or -1 for none. It stays 0 until setSelectedPosition is called, and
     * nothing here checks it against getCount.
     */
    private int mSelectedPosition;

    public AppointmentTypeAdapter(Context context, List<AppointmentCreateType> appointmentCreateTypes) {
        mLayoutInflater = LayoutInflater.from(context);
        mAppointmentCreateTypes = appointmentCreateTypes;
    }

    @Override
    public int getCount() {
        return mAppointmentCreateTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppointmentCreateTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are reused, and the check mark on the CheckedTextView is left to the ListView's
        // choice mode, so only the text is set here.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }

        AppointmentCreateType created = mAppointmentCreateTypes.get(position);
        CheckedTextView checkedTextView = convertView.findViewById(android.R.id.text1);

        checkedTextView.setText(created.getDescription());

        return convertView;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void swapData(List<AppointmentCreateType> newCreatedTypes) {
        mAppointmentCreateTypes.clear();
        // Notifies after clearing so the list shows empty even when null input returns early
        // below.
        notifyDataSetChanged();

        if (newCreatedTypes == null) {
            return;
        }

        mAppointmentCreateTypes.addAll(newCreatedTypes);
        notifyDataSetChanged();
    }
}
