/*
 * Shows photo categories as grid items, each with its title and a thumbnail from the category's
 * first photo, and reports taps on an item to a listener. The list is replaced as a whole through
 * setData, after which the caller must notify the adapter; PhotoFragment does both. Thumbnail
 * loads are posted with a random delay and guarded by a view tag, so a recycled item does not
 * receive another category's image.
 */
package weldetro.netpoint.weldetro.ui.photos;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PhotoCategoryAdapter extends RecyclerView.Adapter<PhotoCategoryAdapter.CategoryViewHolder> {
    private final ImageLoader imageLoader;
    private OnCategoryClickListener onCategoryClickListener;


    /**
     * Starts as an empty list, so getItemCount is 0 before any data arrives; setData replaces it
     * by reference.
     */
    private List<PhotoCategory> photoCategories;


    public PhotoCategoryAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.photoCategories = new ArrayList<>();

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CategoryViewHolder holder = new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_photo, viewGroup, false));

        holder.itemView.setOnClickListener(view -> {
            if (onCategoryClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read at click time rather than captured at creation, because a
                // holder is reused for different positions; until the next layout it may be unknown.
                onCategoryClickListener.onCategoryClick(this.photoCategories.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int i) {
        // The category must hold at least one photo, because get(0) below throws on an empty list;
        // PhotoFragment.showData removes categories with null or empty photo lists before they
        // reach the adapter.
        PhotoCategory category = this.photoCategories.get(i);
        holder.txt_title.setText(category.getTitle());
        String imageUrl = category.getPhotos().get(0).getThumbnailImageUrl();


        // The placeholder is set first so that, during the delay, the item does not keep showing
        // the thumbnail of whatever category it held before.
        holder.img_header.setImageResource(R.drawable.placeholder);
        // Tagged with its category, so a load still pending from an earlier bind of this holder
        // is dropped.
        holder.img_header.setTag(category);
        // Spread thumbnail loads over a random delay of up to 2.5 seconds
        new Handler().postDelayed(() -> {
            // The Handler is bound to the looper of the binding thread, so this runs there. The
            // identity check rejects stale loads: a holder bound to category A and rebound to B
            // within the delay has tag B when A's runnable fires, so A's URL is not loaded into
            // it.
            if (holder.img_header.getTag() == category) imageLoader.loadImage(imageUrl, R.drawable.placeholder, holder.img_header, BearerTokenType.ACTIVE_USER);
        }, new Random().nextInt(2500));
    }

    @Override
    public int getItemCount() {
        return this.photoCategories.size();
    }

    /**
     * Keeps the given list by reference and does not notify observers, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setData(List<PhotoCategory> photoCategories) {
        this.photoCategories = photoCategories;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    /**
     * Looks up the title and header views once per inflated item, so rebinding does not search the
     * layout again.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title;
        ImageView img_header;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            txt_title = itemView.findViewById(R.id.txt_title);
            img_header = itemView.findViewById(R.id.img_header);
        }

    }

    public interface OnCategoryClickListener {
        void onCategoryClick(PhotoCategory category);
    }
}
