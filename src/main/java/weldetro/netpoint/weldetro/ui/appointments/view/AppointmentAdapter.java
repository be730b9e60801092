/*
 * Feeds an ExpandableListView with appointments grouped by patient user name, one group per
 * patient, in ascending name order. setData rebuilds the groups. It buckets appointments by user
 * name, skipping any without a name. It adds an empty bucket for every available patient from the
 * session handler who has no appointments. Then it numbers the buckets 0, 1, 2… in sorted order.
 * Each group's children are AppointmentItems, or a single shared MessageItem when the patient has
 * none. getChildType tells the two apart for rendering, selection and id lookup. Views are
 * inflated fresh on each call and tagged with small holder objects.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public class AppointmentAdapter extends BaseExpandableListAdapter {
    /**
     * Child types 0 and 1 match getChildTypeCount() == 2. -1 marks a missing or unknown child.
     */
    private static final int ITEM_TYPE_APPOINTMENT = 0;
    private static final int ITEM_TYPE_MESSAGE = 1;
    private static final int ITEM_TYPE_INVALID = -1;

    /**
     * A single instance is shared by every group that has no appointments.
     */
    private static final MessageItem NoAppointmentsMessage = new MessageItem("Geen afspraken gevonden voor patient.");

    private PatientSessionHandler patientSessionHandler;
    /**
     * Keys are consecutive from 0, so the map acts as a group-position index that keeps its order.
     */
    private final SortedMap<Integer, GroupItem> itemsMap = new TreeMap<>();

    public AppointmentAdapter(PatientSessionHandler patientSessionHandler) {
        this.patientSessionHandler = patientSessionHandler;
    }

    /**
     * Returns null for message rows and invalid positions, so callers can ignore taps on those.
     */
    public Appointment getAppointment(int groupPosition, int childPosition) {
        if (getChildType(groupPosition, childPosition) != ITEM_TYPE_APPOINTMENT) return null;

        final AppointmentItem item = (AppointmentItem) getChild(groupPosition, childPosition);
        return item.appointment;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groupPosition must be in 0..getGroupCount()-1. Otherwise getGroup returns null and the
        // field access throws.
        final GroupItem group = (GroupItem) getGroup(groupPosition);
        return group.items.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object group = getGroup(groupPosition);
        // Catches a missing group. A child position outside the group's list still throws.
        if (!(group instanceof GroupItem)) return null;

        return ((GroupItem) group).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Object item = getChild(groupPosition, childPosition);
        // Message rows report id 0. Appointment rows report the appointment's own id.
        if (!(item instanceof AppointmentItem)) return 0;

        return ((AppointmentItem) item).appointment.getId();
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return getChildType(groupPosition, childPosition) == ITEM_TYPE_APPOINTMENT;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        Object item = getChild(groupPosition, childPosition);

        if (item instanceof MessageItem) return ITEM_TYPE_MESSAGE;
        if (item instanceof AppointmentItem) return ITEM_TYPE_APPOINTMENT;

        return ITEM_TYPE_INVALID;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        Object item = getChild(groupPosition, childPosition);
        View childView = convertView;

        switch (type) {
            case ITEM_TYPE_APPOINTMENT:
                Appointment appointment = ((AppointmentItem) item).appointment;

                // A new view is inflated on every call. convertView is not reused, and the tag is
                // replaced.
                childView = createItemView(R.layout.list_item_appointment, parent);
                ItemView itemView = setupItemView(childView);

                itemView.date.setText(DateUtility.appointmentFormat(appointment.getStartDate(), appointment.getEndDate()));

                String text = appointment.getDescription();
                // An empty or null description shows as "-", so the row never looks blank.
                if (text != null && !text.equals("")) {
                    itemView.description.setText(text);
                } else {
                    itemView.description.setText("-");
                }
                break;

            case ITEM_TYPE_MESSAGE:
                MessageItem message = (MessageItem) item;

                childView = createItemView(R.layout.list_item_message, parent);
                setupHeaderView(childView).header.setText(message.text);
                break;
        }

        // For ITEM_TYPE_INVALID the switch matches no case, and convertView is returned unchanged,
        // possibly null.
        return childView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A missing key gives null rather than an exception.
        return itemsMap.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return itemsMap.keySet().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable: group ids are all 0, and child ids come from appointments.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupItem item = (GroupItem) getGroup(groupPosition);

        View groupView = createItemView(R.layout.list_item_header, parent);
        HeaderView header = setupHeaderView(groupView);

        header.header.setText(item.patientName);

        return groupView;
    }

    /**
     * Example: appointments for "b", "a", "b" and available patients a, b, c give groups 0:a (1
     * appointment), 1:b (2 appointments), 2:c (the no-appointments message). The adapter does not
     * notify the view itself; the caller must call notifyDataSetChanged.
     */
    public void setData(List<Appointment> appointments) {
        // The comparator sorts groups by user name, so group order does not depend on the order of
        // the input.
        SortedMap<String, List<Appointment>> patientAppointments = new TreeMap<>(this::compareUserName);

        for (Appointment appointment : appointments) {
            final String userName = appointment.getUserName();

            // Appointments with no user name are dropped and appear in no group.
            if (userName == null) continue;

            if (!patientAppointments.containsKey(userName)) {
                patientAppointments.put(userName, new ArrayList<>());
            }

            List<Appointment> list = patientAppointments.get(userName);
            list.add(appointment);
        }

        // List all patient names, even those without any appointments.
        List<String> namesWithoutAppointments = getPatientNamesWithoutAppointments(patientAppointments.keySet());

        // Names added here get empty lists, which become the message row below.
        for (String key : namesWithoutAppointments) {
            patientAppointments.put(key, new ArrayList<>());
        }

        // Old groups are cleared only after the new buckets are built. Numbering restarts at 0.
        itemsMap.clear();

        int key = 0;
        for (String patientKey : patientAppointments.keySet()) {
            List<Appointment> appointmentList = patientAppointments.get(patientKey);
            List<Item> list = new ArrayList<>();

            for (Appointment appointment : appointmentList) {
                list.add(new AppointmentItem(appointment));
            }

            // Guarantees that every group has at least one child.
            if (list.isEmpty()) {
                list.add(NoAppointmentsMessage);
            }

            itemsMap.put(key++, new GroupItem(patientKey, list));
        }
    }

    private int compareUserName(String lhs, String rhs) {
        // A null on the left sorts first. The check runs before the right side is looked at.
        if (lhs == null) return -1;
        if (rhs == null) return 1;

        return lhs.compareTo(rhs);
    }

    /**
     * Linear scan with Objects.equals, so a null patient name only matches a null entry.
     */
    private boolean doesPatientHaveAppointments(Patient patient, Iterable<String> userNames) {
        for (String userName : userNames) {
            if (Objects.equals(patient.getUserName(), userName)) return true;
        }

        return false;
    }

    /**
     * Patients are kept in the order getAvailablePatients returns them. Sorting happens later, in
     * the TreeMap.
     */
    private List<String> getPatientNamesWithoutAppointments(Iterable<String> existingUserNames) {
        List<String> names = new ArrayList<>();

        for (Patient patient : patientSessionHandler.getAvailablePatients()) {
            if (!doesPatientHaveAppointments(patient, existingUserNames)) {
                names.add(patient.getUserName());
            }
        }

        return names;
    }

    private ItemView setupItemView(View childView) {
        // The holder is stored as the view's tag, then read back, so the caller and the view share
        // the same instance.
        childView.setTag(new ItemView(childView.findViewById(R.id.txt_date), childView.findViewById(R.id.txt_title)));
        return (ItemView) childView.getTag();
    }

    private HeaderView setupHeaderView(View childView) {
        childView.setTag(new HeaderView(childView));
        return (HeaderView) childView.getTag();
    }

    /**
     * Inflates without attaching to the parent, as a list adapter must. The list attaches the row
     * itself.
     */
    private View createItemView(int id, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(id, parent, false);
    }

    /**
     * One expandable group: its header text and its child rows.
     */
    private static class GroupItem {
        String patientName;
        List<Item> items;

        GroupItem(String patientName, List<Item> items) {
            this.patientName = patientName;
            this.items = items;
        }
    }

    /**
     * Common base type, so a group can mix appointment and message rows in one list.
     */
    private static class Item {
    }

    private static class MessageItem extends Item {
        String text;

        MessageItem(String text) {
            this.text = text;
        }
    }

    private static class AppointmentItem extends Item {
        Appointment appointment;

        AppointmentItem(Appointment appointment) {
            this.appointment = appointment;
        }
    }

    private static class HeaderView {
        TextView header;

        HeaderView(View view) {
            header = view.findViewById(R.id.text_header);
        }
    }

    private static class ItemView {
        TextView date;
        TextView description;

        ItemView(TextView date, TextView description) {
            this.date = date;
            this.description = description;
        }
    }
}
