/*
 * Binds the fragment_general_info layout. Its FrameLayout root holds a swipe-to-refresh container,
 * a map image with its loading ProgressBar, two map buttons, and five TextViews for address,
 * opening hours, phone, email and website. It also holds three contact and share buttons and the
 * nested message layout. Both inflate overloads end in bind, which resolves these fourteen
 * children in a fixed order and passes them to the private constructor. If any lookup fails, the
 * constructor is never reached and a NullPointerException names the first missing id, so callers
 * can rely on every field being set.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weldetro.netpoint.weldetro.R;

/**
 * Adds no behavior beyond getRoot and the static factories; nothing here sets text, images or
 * listeners on the views.
 */
public final class FragmentGeneralInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final ImageView imgGmapsMap;

    /**
     * Typed ProgressBar, so the view with id img_map_loading_indicator in the layout must be one.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ProgressBar imgMapLoadingIndicator;

    @NonNull
    public final Button btnGmaps;

    @NonNull
    public final Button btnGmapsRoute;

    @NonNull
    public final TextView txtAddress;

    @NonNull
    public final TextView txtOpeningHours;

    /**
     * txtPhone and txtEmail are TextViews here, while the debtor edit binding uses EditTexts under
     * the same ids txt_phone and txt_email. Each binding casts to the types of its own layout.
     */
    @NonNull
    public final TextView txtPhone;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtWebsite;

    @NonNull
    public final Button btnContactCall;

    @NonNull
    public final Button btnContactMail;

    @NonNull
    public final Button btnShareOther;

    @NonNull
    public final ViewMessageBinding layoutMessage;

    /**
     * Fifteen parameters, in the same order bind passes them. Several neighbors share a type,
     * either Button or TextView, so reordering either side still compiles but assigns the wrong
     * fields.
     */
    private FragmentGeneralInfoBinding(@NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull ImageView imgGmapsMap,
            @NonNull ProgressBar imgMapLoadingIndicator,
            @NonNull Button btnGmaps,
            @NonNull Button btnGmapsRoute,
            @NonNull TextView txtAddress,
            @NonNull TextView txtOpeningHours,
            @NonNull TextView txtPhone,
            @NonNull TextView txtEmail,
            @NonNull TextView txtWebsite,
            @NonNull Button btnContactCall,
            @NonNull Button btnContactMail,
            @NonNull Button btnShareOther,
            @NonNull ViewMessageBinding layoutMessage) {
        this.rootView = rootView;
        this.swipeToRefresh = swipeToRefresh;
        this.imgGmapsMap = imgGmapsMap;
        this.imgMapLoadingIndicator = imgMapLoadingIndicator;
        this.btnGmaps = btnGmaps;
        this.btnGmapsRoute = btnGmapsRoute;
        this.txtAddress = txtAddress;
        this.txtOpeningHours = txtOpeningHours;
        this.txtPhone = txtPhone;
        this.txtEmail = txtEmail;
        this.txtWebsite = txtWebsite;
        this.btnContactCall = btnContactCall;
        this.btnContactMail = btnContactMail;
        this.btnShareOther = btnShareOther;
        this.layoutMessage = layoutMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added to it solely by the
        // addView below, and only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_general_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow field order. For example, with txt_website and btn_share_other both
            // absent, only txt_website is reported, since the first break leaves the block.
            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.img_gmaps_map;
            ImageView imgGmapsMap = ViewBindings.findChildViewById(rootView, id);
            if (imgGmapsMap == null) {
                break missingId;
            }

            id = R.id.img_map_loading_indicator;
            ProgressBar imgMapLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imgMapLoadingIndicator == null) {
                break missingId;
            }

            id = R.id.btn_gmaps;
            Button btnGmaps = ViewBindings.findChildViewById(rootView, id);
            if (btnGmaps == null) {
                break missingId;
            }

            id = R.id.btn_gmaps_route;
            Button btnGmapsRoute = ViewBindings.findChildViewById(rootView, id);
            if (btnGmapsRoute == null) {
                break missingId;
            }

            id = R.id.txt_address;
            TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txt_opening_hours;
            TextView txtOpeningHours = ViewBindings.findChildViewById(rootView, id);
            if (txtOpeningHours == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            id = R.id.txt_email;
            TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txt_website;
            TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
            if (txtWebsite == null) {
                break missingId;
            }

            id = R.id.btn_contact_call;
            Button btnContactCall = ViewBindings.findChildViewById(rootView, id);
            if (btnContactCall == null) {
                break missingId;
            }

            id = R.id.btn_contact_mail;
            Button btnContactMail = ViewBindings.findChildViewById(rootView, id);
            if (btnContactMail == null) {
                break missingId;
            }

            id = R.id.btn_share_other;
            Button btnShareOther = ViewBindings.findChildViewById(rootView, id);
            if (btnShareOther == null) {
                break missingId;
            }

            // layout_message is checked last, so its nested binding is built only after the
            // thirteen other views were found.
            id = R.id.layout_message;
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            return new FragmentGeneralInfoBinding((FrameLayout) rootView,
                    swipeToRefresh,
                    imgGmapsMap,
                    imgMapLoadingIndicator,
                    btnGmaps,
                    btnGmapsRoute,
                    txtAddress,
                    txtOpeningHours,
                    txtPhone,
                    txtEmail,
                    txtWebsite,
                    btnContactCall,
                    btnContactMail,
                    btnShareOther,
                    binding_layoutMessage);
        }
        // id still holds the constant set just before the failed check, and getResourceName
        // converts it to a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
