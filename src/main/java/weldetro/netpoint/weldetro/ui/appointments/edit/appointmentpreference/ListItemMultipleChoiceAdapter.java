/*
 * Lists text rows as CheckedTextViews and takes each row's enabled state from a parallel boolean
 * list. Disabled rows are drawn at half opacity and report themselves as not enabled, so the
 * ListView ignores taps on them. items and enabled are read with the same index, so enabled must
 * be at least as long as items.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.appointmentpreference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import weldetro.netpoint.weldetro.R;

import java.util.List;

public class ListItemMultipleChoiceAdapter extends BaseAdapter {
    private final List<String> mItems;
    private final List<Boolean> mEnabled;
    private final LayoutInflater mInflater;

    /**
     * Constructor
     * @param context Context
     * @param items Items to add to list
     * @param enabled if element is available to select
     */
    public ListItemMultipleChoiceAdapter(Context context, List<String> items, List<Boolean> enabled) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
        mEnabled = enabled;
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int i) {
        return mItems.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view;
        CheckedTextView textView;

        if (convertView == null) {
            // The CheckedTextView is stored as the row's tag so that a recycled row can skip
            // findViewById.
            view = mInflater.inflate(R.layout.list_item_multiple_choice, null);

            textView = view.findViewById(R.id.text1);

            view.setTag(textView);
        } else {
            view = convertView;
            textView = (CheckedTextView) view.getTag();
        }

        // Both branches set alpha and the enabled state, because a recycled view may still carry
        // the other state from the row it showed before.
        if(!isEnabled(position)){
            view.setAlpha(.5f);
            textView.setEnabled(false);
        }
        else{
            view.setAlpha(1f);
            textView.setEnabled(true);
        }
        textView.setText(mItems.get(position));
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returns false at the first disabled row, and true for an empty list. A false result
        // makes the ListView ask isEnabled for each row.
        for(int i = 0; i < mItems.size(); i++)
        {
            if(!isEnabled(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return mEnabled.get(position);
    }
}
