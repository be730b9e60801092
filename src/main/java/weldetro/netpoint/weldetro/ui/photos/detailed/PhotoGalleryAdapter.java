/*
 * Feeds photo thumbnails into a RecyclerView grid and reports taps to an optional listener. Each
 * bind resets the cell to a placeholder and tags the image view with its photo. The thumbnail load
 * then runs after a random delay, and only while the tag still matches.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.Photo;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.List;
import java.util.Random;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.ViewHolder> {

    /**
     * Looks up both child views once per inflated cell, so binding does no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ViewGroup container;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
            container = itemView.findViewById(R.id.itemcontainer);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * When the listener is null, taps are ignored.
     */
    private OnItemClickListener mItemClickListener;
    private ImageLoader imageLoader;
    private final List<Photo> mPhotos;
    private final Context mContext;

    public PhotoGalleryAdapter(Context context, List<Photo> photos, ImageLoader imageLoader) {
        this.mContext = context;
        this.mPhotos = photos;
        this.imageLoader = imageLoader;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_gallery_photo, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Photo photo = mPhotos.get(position);

        // The listener receives the position captured when this cell was bound.
        holder.container.setOnClickListener(view -> {
            if(mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });

        // The placeholder is reset first so a recycled cell never shows the previous photo.
        holder.imageView.setImageResource(R.drawable.placeholder);
        // Tagged with its photo, so a load still pending from an earlier bind of this holder is
        // dropped.
        holder.imageView.setTag(photo);

        //delay loading by a random amount (up to 2.5 seconds) so the placeholder shows first
        new Handler().postDelayed(() -> {
            // The comparison is by identity. If the holder was rebound to another photo before the
            // delay ended, the tags differ and this load is skipped. The delay is drawn from 0 to
            // 2499 milliseconds.
            if (holder.imageView.getTag() == photo)
                imageLoader.loadImage(photo.getThumbnailImageUrl(),
                    R.drawable.placeholder,
                    holder.imageView, BearerTokenType.ACTIVE_USER);
        }, new Random().nextInt(2500));

    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    /**
     * Can be set after construction, since each tap reads the field at the moment it fires.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
