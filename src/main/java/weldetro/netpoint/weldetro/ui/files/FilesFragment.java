/*
 * Hosts the file list screen. It injects its presenter, adapter and API, shows the presenter's
 * list in a RecyclerView, and downloads and opens a file when its row is tapped. Loading runs from
 * loadData to the presenter and its model, and results come back through showData into the
 * adapter. A tap shows a progress dialog and downloads through Utility.DownloadDocumentFile. It
 * then either opens the file with another app or shows an error alert.
 */
package weldetro.netpoint.weldetro.ui.files;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.databinding.FragmentMvpRecyclerviewRefreshPersonalBinding;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.IntentUtility;
import weldetro.netpoint.weldetro.utility.Utility;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class FilesFragment extends
        StrLcePersonalFragment<List<DownloadableFile>, FilesView, FilesPresenter, FragmentMvpRecyclerviewRefreshPersonalBinding>
        implements FilesView{

    /**
     * Package-private so FilesFragment_MembersInjector, in the same package, can assign it; the
     * same holds for adapter and weldetroApi.
     */
    @Inject
    FilesPresenter presenter;

    @Inject
    FilesAdapter adapter;

    @Inject
    WeldeTroV4Api weldetroApi;

    public static FilesFragment newInstance(){ return new FilesFragment(); }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.files_title);

        setUpViews();
        presenter.checkViewAttached();
    }

    private void setUpViews(){
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that content changes do not alter the list's own size, so it can skip
        // relaying out its parent.
        binding.recyclerview.setHasFixedSize(true);

        // A null file ends the tap with no dialog and no download.
        adapter.setOnFileClickListener(file ->{
            if (file == null)
                return;

            final ProgressDialog progressDialog = DialogUtility.createProgressDialog(getActivity(), getString(R.string.downloading), getString(R.string.downloading_description), false);
            // Shown before the download starts and dismissed in both callbacks, so the screen is
            // blocked only while a download is in flight.
            progressDialog.show();
            Utility.DownloadDocumentFile(weldetroApi, file.getUrl(), true, new Utility.DownloadCallback<File>(){

                @Override
                public void OnSucceeded(File downloadedFile) {
                    // Dismissed before the isAdded check, so the dialog is closed even when the
                    // screen is already gone.
                    progressDialog.dismiss();
                    // A screen left meanwhile has no context left to open the file with.
                    if (!isAdded()) return;

                    try {
                        // Create the intent
                        Intent intent = IntentUtility.createOpenIntent(getContext(), downloadedFile);
                        startActivity(intent);
                    }catch (ActivityNotFoundException e){
                        DialogUtility.showInfoAlert(getActivity(), getString(R.string.error), getString(R.string.file_type_cannot_be_opened));
                    }
                }

                @Override
                public void OnFailure(Throwable throwable) {
                    progressDialog.dismiss();
                    // Same guard as on success: no alert is shown once the fragment is detached.
                    if (!isAdded()) return;
                    DialogUtility.showInfoAlert(getActivity(), getString(R.string.error), getString(R.string.network_error));
                }
            });
        });
    }

    //region Presenter Interface

    @Override
    public FilesPresenter getPresenter() {
        // Returns the injected instance, so the base class and this fragment drive the same
        // presenter.
        return presenter;
    }


    //endregion

    //region override model
    @Override
    protected void injectDependencies() {
        // Fills presenter, adapter, weldetroApi and the session handler; must run before any of them
        // is used.
        DaggerFilesComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected FragmentMvpRecyclerviewRefreshPersonalBinding bindView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates the view binding that the base class exposes as binding, used by setUpViews.
        return FragmentMvpRecyclerviewRefreshPersonalBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is passed unchanged; the presenter inverts it for the model.
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void showData(List<DownloadableFile> data) {
        // super.showData runs first, then the whole list is replaced and redrawn.
        // notifyDataSetChanged is needed because setData only swaps the list reference.
        super.showData(data);
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }
    //endregion
}
