/*
 * Binds each AppointmentSlot to a row that shows its formatted date and its length in minutes.
 * Rows are reused through a ViewHolder kept in the view's tag. The adapter keeps the list
 * reference it is given and reads it by position.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentSlot;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.List;

public class AppointmentPossibilityAdapter extends BaseAdapter {
    private Context context;
    private final LayoutInflater mLayoutInflater;
    private final List<AppointmentSlot> mPossibilities;

    /**
     * AppointmentPossibilityAdapter
     * @param context context of adapter
     * @param possibilities list of possible appointments
     */
    public AppointmentPossibilityAdapter(Context context, List<AppointmentSlot> possibilities) {
        mLayoutInflater = LayoutInflater.from(context);
        mPossibilities = possibilities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mPossibilities.size();
    }

    @Override
    public Object getItem(int position) {
        return mPossibilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart. Click handling has to rely on
        // position instead.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params while
            // leaving it to the ListView to add the row.
            view = mLayoutInflater.inflate(R.layout.list_item_appointment, viewGroup, false);
            holder = new ViewHolder();
            holder.date = view.findViewById(R.id.txt_date);
            holder.length = view.findViewById(R.id.txt_title);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder)view.getTag();
        }

        AppointmentSlot appointmentslot = mPossibilities.get(position);
        String date = DateUtility.appointmentFormat(appointmentslot.getDate());

        holder.date.setText(date);
        // The slot length is the format argument of R.string.amt_minutes, so the text shown
        // depends on that resource's pattern.
        holder.length.setText(context.getString(R.string.amt_minutes, appointmentslot.getAppointmentLength()));
        return view;
    }

    /**
     * Caches the row's two TextViews. The length text goes into the view with id R.id.txt_title.
     */
    private static class ViewHolder{
        TextView date;
        TextView length;
    }
}
