/*
 * Shows the anamnese page for one practice and patient in a WebView, with a message box shown in
 * its place when loading fails. newInstance stores both ids in the arguments, and onCreate reads
 * them back. bindView inflates the layout and binds the message view, and onViewCreated attaches
 * the client and wires the message button. unhideContent formats the page address and loads it
 * through the inner client. That client shows the WebView after a finished load, or hides it and
 * shows the message after a main-frame error. Links to other pages load only when
 * ApiUtility.CheckURLDomain accepts them for the listed domain.
 */
package weldetro.netpoint.weldetro.activities.anamneseActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.databinding.FragmentAnamneseWebBinding;
import weldetro.netpoint.weldetro.databinding.ViewMessageBinding;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.utility.ApiUtility;

import java.util.Arrays;
import java.util.List;

/**
 * This fragment shows a webview of the Anamnese module.
 */
@SuppressLint("SetJavaScriptEnabled")
public class AnamneseWebFragment extends LoginCheckFragment<FragmentAnamneseWebBinding> {
    //region 'Variables'
    private final static String ARG_PRAKTIJKID = "praktijkId";
    private final static String ARG_USERCODE = "userCode";
    /**
     * Built together with the fragment, so it already exists when onViewCreated attaches it. Its
     * list holds one domain, which shouldOverrideUrlLoading compares in lower case.
     */
    AnamneseWebViewClient webViewClient = new AnamneseWebViewClient(Arrays.asList("www.intake-portal.example"));
    /**
     * Anamnese message view
     */
    private ViewMessageBinding messageBinding;
    /**
     * Both ids stay 0 when the fragment has no arguments.
     */
    private int praktijkId;
    private long userCode;
    //endregion
    //region 'Functions'
    public AnamneseWebFragment() {
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     */
    public static AnamneseWebFragment newInstance(int praktijkId, long userCode) {
        // The ids travel in the arguments bundle, which the system keeps when it recreates the
        // fragment. onCreate reads them back from there.
        AnamneseWebFragment fragment = new AnamneseWebFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PRAKTIJKID, praktijkId);
        args.putLong(ARG_USERCODE, userCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //Load data from arguments
            praktijkId = getArguments().getInt(ARG_PRAKTIJKID);
            userCode = getArguments().getLong(ARG_USERCODE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //WebView
        binding.webview.setWebViewClient(webViewClient);
        binding.webview.getSettings().setJavaScriptEnabled(true);

        //Message
        messageBinding.textMessage.setText(R.string.anamnese_error);
        messageBinding.imageMessage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
        // The button calls unhideContent, which reloads the page and clears the failed flag, so it
        // serves as a retry after an error.
        messageBinding.buttonMessage.setOnClickListener(view1 -> unhideContent());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //endregion
    //region 'Private classes'

    @Override
    protected void injectDependencies() {
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentAnamneseWebBinding bindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // messageBinding must be bound here because onViewCreated and the client's callbacks use
        // it without a null check.
        FragmentAnamneseWebBinding binding = FragmentAnamneseWebBinding.inflate(inflater,container,attachToRoot);

        messageBinding = ViewMessageBinding.bind(binding.getRoot().findViewById(R.id.layout_message));
        return binding;
    }

    /**
     * Unhide fragment and Load anamnese page into webview
     */
    @Override
    public void unhideContent() {
        //Load anamnese page
        String anamnesePage = "https://www.intake-portal.example/anamnese/%s/index.php?patientid=%s";
        anamnesePage = String.format(anamnesePage, praktijkId, userCode);
        webViewClient.LoadPage(binding.webview, anamnesePage);
    }

    /**
     * Hide fragment
     */
    @Override
    public void hideContent() {
        // Only the WebView is hidden here. onReceivedError shows the message box itself after
        // calling this.
        binding.webview.setVisibility(View.GONE);
    }

    private class AnamneseWebViewClient extends WebViewClient {
        List<String> allowedUrls;
        /**
         * Set by a main-frame error and cleared by each LoadPage. onPageFinished reads it to
         * decide whether to show the WebView.
         */
        private boolean failed = false;

        AnamneseWebViewClient(List<String> allowedUrls) {
            this.allowedUrls = allowedUrls;
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
            for (String url : allowedUrls) {
                // Both sides are lowercased, so a difference in letter case alone does not block a
                // link.
                if (ApiUtility.CheckURLDomain(request.getUrl().toString().toLowerCase(), url.toLowerCase())) {
                    // A match lets the WebView load the link itself; any other address falls
                    // through to return true, which cancels the navigation.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
            return true;
        }

        /**
         * Load page; the webview is shown once the page has finished loading
         */
        public void LoadPage(WebView view, String url) {
            //Load page
            view.loadUrl(url);
            failed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The WebView still reports a finished page after a failed load. This return keeps the
            // WebView hidden and the message visible in that case.
            if (failed) {
                return;
            }

            binding.webview.setVisibility(View.VISIBLE);
            messageBinding.layoutMessage.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedError(@NonNull WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);
            // Only an error of the page itself marks the load as failed; one of a subresource of
            // the page, such as an image, leaves the page shown.
            if (!request.isForMainFrame()) {
                return;
            }
            // Marked before hiding, so the onPageFinished that follows returns early and does not
            // show the failed page.
            failed = true;

            //Page not loaded
            hideContent();
            //Visible message box
            messageBinding.layoutMessage.setVisibility(View.VISIBLE);
        }
    }
    //endregion
}
