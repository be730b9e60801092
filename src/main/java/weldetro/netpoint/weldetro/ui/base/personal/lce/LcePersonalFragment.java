/*
 * Abstract loading/content/error fragment base. It switches among three areas (the progress bar,
 * the message layout and a subclass-supplied contentView) according to the calls a presenter makes
 * through LcePersonalView. The progress and message bindings come from the inflated view in
 * onCreateView, and subclasses must set contentView before any show method runs. The message
 * button and unhideContent both start a full, non-refresh load through loadData. dataVisible
 * decides whether a later error replaces the screen or appears as a bar.
 */
package weldetro.netpoint.weldetro.ui.base.personal.lce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.NoConnectivityException;
import weldetro.netpoint.weldetro.databinding.ComponentProgressbarBinding;
import weldetro.netpoint.weldetro.databinding.ViewMessageBinding;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;

/**
 * Klasse die verantwoordelijk is voor de behavior van de Fragments in de personal activity die
 * volgens het MVP pattern is opgebouwd
 *
 */

public abstract class
LcePersonalFragment<TContentView extends View,
                    TModel,
                    TView extends LcePersonalView,
                    TPresenter extends LcePersonalPresenter<TView, TModel>,
                    TViewBinding extends ViewBinding>
    extends PersonalFragment<TView, TPresenter, TViewBinding>
    implements LcePersonalView<TModel>
{
    ComponentProgressbarBinding progressbarBinding;
    ViewMessageBinding viewMessageBinding;

    protected TContentView contentView;
    /**
     * Set to true in showData and cleared in hideContent. While data shows, later errors appear as
     * a bar instead of replacing the content.
     */
    protected boolean dataVisible;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        // The parent class inflates the layout. Both bindings below look inside it, so the layout
        // must contain the progress component and a view with id layout_message.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        progressbarBinding = ComponentProgressbarBinding.bind(view);
        viewMessageBinding = ViewMessageBinding.bind(view.findViewById(R.id.layout_message));

        viewMessageBinding.buttonMessage.setOnClickListener(this::onMessageButtonClicked);

        return view;
    }

    /**
     * Sets the flag before showing content, so a later failed load is reported as a bar and the
     * data stays visible. Rendering the data itself is left to subclasses.
     */
    public void showData(TModel data)
    {
        dataVisible = true;
        showContent();
    }

    public void showContent()
    {
        progressbarBinding.progress.setVisibility(View.INVISIBLE);
        viewMessageBinding.layoutMessage.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides content and progress and shows the message layout with the empty text and icon.
     * dataVisible is left as it is.
     */
    public void showEmpty()
    {
        String message = getEmptyMessage();

        contentView.setVisibility(View.INVISIBLE);
        progressbarBinding.progress.setVisibility(View.INVISIBLE);
        setEmptyMessageView(message);
        viewMessageBinding.layoutMessage.setVisibility(View.VISIBLE);
    }

    public void unhideContent()
    {
        loadData(false);
    }

    /**
     * Subclasses may override this to supply a screen-specific empty text.
     */
    protected String getEmptyMessage()
    {
        return getString(R.string.nothing_to_show);
    }

    private void setEmptyMessageView(String message)
    {
        viewMessageBinding.textMessage.setText(message);
        viewMessageBinding.imageMessage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
    }

    /**
     * With pullToRefresh true, the current screen is left untouched, so existing content stays
     * visible while the refresh runs.
     */
    public void showLoading(boolean pullToRefresh)
    {
        if (!pullToRefresh)
        {
            contentView.setVisibility(View.INVISIBLE);
            viewMessageBinding.layoutMessage.setVisibility(View.INVISIBLE);
            progressbarBinding.progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: a first load fails with NoConnectivityException before any data is shown, so
     * content and progress are hidden and the message layout shows the network text with the sad
     * icon. The same failure after showData, or during a pull to refresh, only shows a bar and
     * keeps the content.
     */
    public void showError(Throwable e, boolean pullToRefresh)
    {
        String message = getErrorMessage(e, pullToRefresh);
        if (pullToRefresh || dataVisible)
        {
            showBarInView(message);
        }
        else
        {
            contentView.setVisibility(View.INVISIBLE);
            progressbarBinding.progress.setVisibility(View.INVISIBLE);
            setErrorMessageView(message);
            viewMessageBinding.layoutMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows bar in a view.
     *
     * @param message The message that will be shown in the bar.
     */
    private void showBarInView(String message)
    {
        // getView is null before the view exists or after it is destroyed. A Snackbar needs a view
        // to attach to, so a Toast on the context is used instead.
        View view = getView();
        if(view == null)
        {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
        else
        {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * A connectivity failure takes priority over the refresh flag. Otherwise pull-to-refresh
     * errors get the short text and all other errors get the long one.
     */
    protected String getErrorMessage(Throwable e, boolean pullToRefresh)
    {
        if(e instanceof NoConnectivityException)
        {
            return getString(R.string.network_error);
        }
        else if(pullToRefresh)
        {
            return getString(R.string.text_error_loading_general_short);
        }
        else
        {
            return getString(R.string.text_error_loading_general);
        }
    }

    private void setErrorMessageView(String message)
    {
        viewMessageBinding.textMessage.setText(message);
        viewMessageBinding.imageMessage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
    }

    /**
     * Retry from the message layout. It is a full load, so the progress bar replaces the message.
     */
    public void onMessageButtonClicked(View view)
    {
        loadData(false);
    }

    @Override
    protected boolean needAuthentication()
    {
        return true;
    }

    @Override
    public void hideContent()
    {
        // Cleared so that an error arriving after the content was hidden fills the screen again
        // instead of showing only a bar.
        dataVisible = false;
        contentView.setVisibility(View.INVISIBLE);
        viewMessageBinding.layoutMessage.setVisibility(View.INVISIBLE);
        progressbarBinding.progress.setVisibility(View.INVISIBLE);
    }
}
