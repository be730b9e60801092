/*
 * Shows downloadable files as a RecyclerView list, one row per DownloadableFile, with a name taken
 * from its URL, and reports row taps to a listener. The caller supplies the list with setData and
 * must then notify the adapter; FilesFragment does both in showData. Each holder keeps a view
 * binding made once when the holder is created, so binding a row only sets its text.
 */
package weldetro.netpoint.weldetro.ui.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.databinding.ListItemFileBinding;
import weldetro.netpoint.weldetro.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileViewHolder> {
    private static final String NoExtensionText = "Onbekend Bestandstype";

    private static final int ITEM_TYPE_MESSAGE = 1;
    private static final int ITEM_TYPE_FILE = 0;
    private static final int ITEM_TYPE_INVALID = -1;

    /**
     * Starts empty, so getItemCount is 0 before any data arrives. setData stores the caller's list
     * object itself, not a copy.
     */
    private List<DownloadableFile> items = new ArrayList<>();
    private FilesAdapter.OnFileClickListener onFileClickListener;

    @Override
    public FilesAdapter.FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        FilesAdapter.FileViewHolder vh = new FilesAdapter.FileViewHolder(createItemView(R.layout.list_item_file, parent));
        // The listener and position are read at click time, so a listener set after the holder was
        // created still receives clicks. A row whose position is unknown until the next layout
        // ignores the tap.
        vh.itemView.setOnClickListener(v->{
            if (onFileClickListener != null && vh.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION){
                onFileClickListener.onFileClick(items.get(vh.getAbsoluteAdapterPosition()));
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(FilesAdapter.FileViewHolder holder, int position) {
        // position indexes items directly, so items must match what the adapter was last notified
        // about.
        DownloadableFile file = items.get(position);
        holder.binding.txtName.setText(Utility.GetFileName(file.getUrl(), true));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setData(List<DownloadableFile> files){ this.items = files; }
    public void setOnFileClickListener(FilesAdapter.OnFileClickListener onFileClickListener){ this.onFileClickListener = onFileClickListener; }

    /**
     * attachToParent is false because RecyclerView adds the row itself; passing parent still gives
     * the inflated view its layout params.
     */
    private View createItemView(int layoutId, ViewGroup parent){
        return LayoutInflater
                .from(parent.getContext())
                .inflate(layoutId, parent, false);
    }


    public static class FileViewHolder extends RecyclerView.ViewHolder{
        ListItemFileBinding binding;

        public FileViewHolder(View itemView) {
            super(itemView);

            binding = ListItemFileBinding.bind(itemView);
        }
    }

    public interface OnFileClickListener {
        public void onFileClick(DownloadableFile file);
    }
}
