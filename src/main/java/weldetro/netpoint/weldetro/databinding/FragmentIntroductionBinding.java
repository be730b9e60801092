/*
 * Binds the views of the fragment_introduction layout: a welcome card with its message text and
 * next button, and a loading card with a download status text. inflate creates the tree and passes
 * its root to bind. bind resolves the five views by id in a fixed order and stores them in final
 * public fields. getRoot hands back the FrameLayout root so the caller can use it as the
 * fragment's content.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_introduction}.
 */
public final class FragmentIntroductionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvWelcome;

    @NonNull
    public final TextView welkomMessage;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CardView cvLoading;

    @NonNull
    public final TextView tvDownloadingPraktijkenList;

    private FragmentIntroductionBinding(
            @NonNull FrameLayout rootView, @NonNull CardView cvWelcome,
            @NonNull TextView welkomMessage, @NonNull Button btnNext, @NonNull CardView cvLoading,
            @NonNull TextView tvDownloadingPraktijkenList) {
        this.rootView = rootView;
        this.cvWelcome = cvWelcome;
        this.welkomMessage = welkomMessage;
        this.btnNext = btnNext;
        this.cvLoading = cvLoading;
        this.tvDownloadingPraktijkenList = tvDownloadingPraktijkenList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Form for callers with no container: passes a null parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the call returns this layout's root instead of the parent;
        // addView below attaches it when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroductionBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If cv_welcome is found but welkom_message is not, the
        // break leaves id at welkom_message, and the code after the block reports that name.
        missingId: {
            id = R.id.cv_welcome;
            CardView cvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (cvWelcome == null) {
                break missingId;
            }

            id = R.id.welkom_message;
            TextView welkomMessage = ViewBindings.findChildViewById(rootView, id);
            if (welkomMessage == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cv_loading;
            CardView cvLoading = ViewBindings.findChildViewById(rootView, id);
            if (cvLoading == null) {
                break missingId;
            }

            id = R.id.tv_downloading_praktijken_list;
            TextView tvDownloadingPraktijkenList = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadingPraktijkenList == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout root has a different
            // type.
            return new FragmentIntroductionBinding(
                    (FrameLayout) rootView, cvWelcome, welkomMessage, btnNext, cvLoading,
                    tvDownloadingPraktijkenList);
        }
        // getResourceName turns the int id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
