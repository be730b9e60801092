/*
 * Backs a ListView of practices with a full list and a filtered list, and every row, count and
 * item comes from the filtered one. swapData replaces both lists and so drops any active search.
 * The Filter from getFilter matches names case-insensitively against the full list and publishes
 * its result into the filtered list. Each row shows the name, the distance to one decimal with a
 * comma, and a logo loaded with a placeholder.
 */
package weldetro.netpoint.weldetro.activities.orthoSelectorActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkData;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrthodontistAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    /**
     * Source for filtering, changed only by swapData.
     */
    private final List<PraktijkData> mOrthodontists;
    private final List<PraktijkData> mFilteredData;
    private final ImageLoader imageLoader;
    private final LayoutInflater mLayoutInflater;

    /**
     * The given list is not kept; its elements are copied into the adapter's own lists.
     */
    public OrthodontistAdapter(Context context, ImageLoader imageLoader, List<PraktijkData> orthodontists) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.mLayoutInflater = LayoutInflater.from(context);
        mOrthodontists = new ArrayList<>();
        mFilteredData = new ArrayList<>();

        swapData(orthodontists);
    }

    @Override
    public int getCount() {
        return mFilteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilteredData.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so callers must rely on position, as OrthoFragment's click
        // listener does.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are inflated once and then recycled; the holder saves repeating the findViewById
        // lookups on reuse.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_item_orthodontist, viewGroup, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.txt_title);
            holder.distance = convertView.findViewById(R.id.txt_distance);
            holder.logo = convertView.findViewById(R.id.img_logo);
        convertView.setTag(holder);
    } else {
        holder = (ViewHolder) convertView.getTag();
    }

    PraktijkData orthodontist = (PraktijkData) getItem(i);
    holder.title.setText(orthodontist.getPraktijkNaam());

    // This placeholder text is overwritten two lines below.
    holder.distance.setText(context.getString(R.string.distance, "0"));
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    // A distance of 3.46 formats as "3.5" and becomes "3,5"; the replace gives a comma even where
    // the default locale already uses one.
    holder.distance.setText(context.getString(R.string.distance, decimalFormat.format(Double.valueOf(orthodontist.getDistance())).replace('.', ',')));

    imageLoader.loadImage(orthodontist.getLogoUrl(), R.drawable.placeholder, holder.logo, false, BearerTokenType.ACTIVE_PRAKTIJK);

    return convertView;
}

public void swapData(List<PraktijkData> orthodontists) {
    mOrthodontists.clear();
    mOrthodontists.addAll(orthodontists);

    // The filtered list gets the same new contents, so any query still in the search bar is not
    // reapplied until the text changes.
    swapFilteredData(orthodontists);
}

@Override
public Filter getFilter() {
    return new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            List<PraktijkData> filteredList = new ArrayList<>();
            String query = charSequence.toString().toLowerCase();

            for (PraktijkData data : mOrthodontists) {
                if (data.getPraktijkNaam().toLowerCase().contains(query)) {
                    filteredList.add(data);
                }
            }

            results.count = filteredList.size();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread, so the list behind getCount changes only there.
            swapFilteredData((List<PraktijkData>) filterResults.values);
        }
    };
}

private void swapFilteredData(List<PraktijkData> data) {
    mFilteredData.clear();
    mFilteredData.addAll(data);
    notifyDataSetInvalidated();
}

private static class ViewHolder {
    TextView title;
    TextView distance;
    ImageView logo;
}
}
