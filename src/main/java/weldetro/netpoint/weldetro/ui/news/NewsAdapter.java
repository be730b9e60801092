/*
 * Shows practice news items in a RecyclerView and reports taps to an optional listener. Each row
 * shows a title, a date formatted by DateUtility and an image loaded with
 * BearerTokenType.ACTIVE_PRAKTIJK. The list is held by reference: setData swaps it in without
 * notifying, so the caller must refresh the view afterwards, as NewsFragment.showData does.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private final ImageLoader imageLoader;

    private OnNewsClickListener onNewsClickListener;

    private List<PraktijkNewsData> news;

    public NewsAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // Starts empty, so getItemCount returns 0 before any data arrives.
        news = new ArrayList<>();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsViewHolder holder = new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news, parent, false));
        // The listener is attached once per holder, so it reads the holder's position at click
        // time, not the position it was first bound at. With no listener set, or no position until
        // the next layout, taps do nothing.
        holder.container.setOnClickListener(v -> {
            if (onNewsClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onNewsClickListener.onNewsClick(news.get(holder.getBindingAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // position comes from RecyclerView and stays within the list's size as long as every swap
        // of the list is followed by a notify.
        PraktijkNewsData newsData = news.get(position);
        holder.title.setText(newsData.getTitle());
        holder.date.setText(DateUtility.newsFormat(newsData.getDate()));
        // Runs on every rebind, so a recycled holder gets a new load request for the URL of its
        // new item.
        imageLoader.loadImage(newsData.getImageUrl(), R.drawable.news_item_placeholder, holder.image, BearerTokenType.ACTIVE_PRAKTIJK);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * newsData must not be null, since getItemCount calls size() on it. The list is not copied, so
     * later changes the caller makes to it show up in the adapter.
     */
    public void setData(List<PraktijkNewsData> newsData) {
        news = newsData;
    }

    public void setOnNewsClickListener(OnNewsClickListener onNewsClickListener) {
        this.onNewsClickListener = onNewsClickListener;
    }

    /**
     * Looks up its child views once at creation, so binding does not search the layout again.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView title;
        TextView date;
        ImageView image;

        public NewsViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.container);
            this.title = itemView.findViewById(R.id.txt_title);
            this.date = itemView.findViewById(R.id.txt_date);
            this.image = itemView.findViewById(R.id.img_icon);
        }
    }

    public interface OnNewsClickListener {
        void onNewsClick(PraktijkNewsData newsData);
    }
}
