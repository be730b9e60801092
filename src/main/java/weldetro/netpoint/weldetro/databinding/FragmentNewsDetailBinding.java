/*
 * Binds the fragment_news_detail layout: a ScrollView root holding an article image, a title, a
 * date-and-author line and a body text. inflate builds the tree and passes it to bind. bind finds
 * those four views by id in that order and stores them in final public fields. getRoot returns the
 * ScrollView, the top of the inflated tree.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weldetro.netpoint.weldetro.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView imgArticle;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtDateAuthor;

    @NonNull
    public final TextView txtBody;

    private FragmentNewsDetailBinding(@NonNull ScrollView rootView,
            @NonNull ImageView imgArticle,
            @NonNull TextView txtTitle,
            @NonNull TextView txtDateAuthor,
            @NonNull TextView txtBody) {
        this.rootView = rootView;
        this.imgArticle = imgArticle;
        this.txtTitle = txtTitle;
        this.txtDateAuthor = txtDateAuthor;
        this.txtBody = txtBody;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the ScrollView root rather than the parent;
        // attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view, so if txt_date_author is
        // missing the exception names txt_date_author even though the image and title were found.
        missingId: {
            id = R.id.img_article;
            ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
            if (imgArticle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_date_author;
            TextView txtDateAuthor = ViewBindings.findChildViewById(rootView, id);
            if (txtDateAuthor == null) {
                break missingId;
            }

            id = R.id.txt_body;
            TextView txtBody = ViewBindings.findChildViewById(rootView, id);
            if (txtBody == null) {
                break missingId;
            }

            // The root is cast to ScrollView, which throws ClassCastException for any other root
            // type.
            return new FragmentNewsDetailBinding((ScrollView) rootView,
                    imgArticle,
                    txtTitle,
                    txtDateAuthor,
                    txtBody);
        }
        // getResourceName converts the int id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
