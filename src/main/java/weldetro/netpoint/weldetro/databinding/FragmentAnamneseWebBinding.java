/*
 * Inflates or wraps the fragment_anamnese_web layout and holds typed references to its root
 * FrameLayout, its WebView and the nested message layout. Both inflate overloads lead into bind.
 * bind looks up each required child by id and either returns a fully populated instance or throws,
 * so a caller never gets a half-filled binding. The fields are final and are set once in the
 * private constructor.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;

/**
 * View binding for {@code R.layout.fragment_anamnese_web}.
 */
public final class FragmentAnamneseWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webview;

    @NonNull
    public final ViewMessageBinding layoutMessage;

    private FragmentAnamneseWebBinding(
            @NonNull FrameLayout rootView, @NonNull WebView webview,
            @NonNull ViewMessageBinding layoutMessage) {
        this.rootView = rootView;
        this.webview = webview;
        this.layoutMessage = layoutMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAnamneseWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnamneseWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step, which calls addView only when attachToParent is
        // true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_anamnese_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnamneseWebBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below while id
        // still holds the id that was not found.
        missingId: {
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.layout_message;
            View layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }
            ViewMessageBinding binding_layoutMessage = ViewMessageBinding.bind(layoutMessage);

            return new FragmentAnamneseWebBinding(
                    (FrameLayout) rootView, webview, binding_layoutMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
