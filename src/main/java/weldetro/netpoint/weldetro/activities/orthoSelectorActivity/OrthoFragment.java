/*
 * Shows practices passed in the hosting activity's intent, narrowed to those whose name contains a
 * fixed term, and lets the user narrow them further by typing in a search bar that OrthoActivity's
 * menu toggles through toggleSearchField. A tap shows a progress dialog and sends the chosen
 * practice to Utility.selectOrthodontist. A successful response opens DrawerActivity and finishes
 * the host. An unsuccessful response or a failure dismisses the dialog and shows a snackbar.
 * Injection runs in onCreateView before the adapter is built, because the adapter takes the
 * injected image loader.
 */
package weldetro.netpoint.weldetro.activities.orthoSelectorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkData;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkDataResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.databinding.FragmentListBinding;
import weldetro.netpoint.weldetro.databinding.FragmentOrthoBinding;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrthoFragment extends Fragment {
    @Inject WeldeTroV4Api weldeTroApi;
    @Inject OrthoSessionHandler orthoSessionHandler;
    @Inject MiscSettingsHandler miscSettingsHandler;
    @Inject ImageLoader imageLoader;

    FragmentOrthoBinding binding;
    FragmentListBinding listBinding;

    private OrthodontistAdapter mOrthodontistAdapter;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrthoBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // listBinding wraps the list view found inside the inflated layout; its listview field is
        // where the adapter and click listener go.
        listBinding = FragmentListBinding.bind(view.findViewById(R.id.listview));

        ((WeldeTroApplication) getActivity().getApplication())
                .getApplicationComponent().inject(this);

        mOrthodontistAdapter = new OrthodontistAdapter(getActivity(), imageLoader, new ArrayList<>());
        listBinding.listview.setAdapter(mOrthodontistAdapter);
        listBinding.listview.setOnItemClickListener((adapterView, view1, position, id) -> {
            // A new dialog is created for each tap. Either startDrawerActivity or selectionFailed
            // dismisses it, unless the fragment has left its activity, which took the dialog along.
            progressDialog = DialogUtility.createProgressDialog(getActivity(), "", getString(R.string.selecting_praktijk), false);
            progressDialog.show();
            // getItem reads the adapter's filtered list, so the position matches the row the user
            // sees even while a search is active.
            selectPraktijk((PraktijkData) mOrthodontistAdapter.getItem(position));
        });

        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change re-filters from the adapter's full list rather than from the
                // previous result, so deleting characters widens the list again.
                mOrthodontistAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The practices arrive as a Serializable extra whose key is the ortho_session_prefix
        // string.
        List<PraktijkData> list = (List<PraktijkData>) getActivity().getIntent().getSerializableExtra(getString(R.string.ortho_session_prefix));

        // Only practices whose name contains this term are offered for selection
        List<PraktijkData> filteredList = new ArrayList<>();
        // Only the name is lowercased, since the term is already lowercase, so a name like
        // "ExampleOrtho Zuid" matches; if none match, the list shows no rows.
        for (PraktijkData li : list) {
            if (li.getPraktijkNaam().toLowerCase().contains("exampleortho")) {
                filteredList.add(li);
            }
        }
        mOrthodontistAdapter.swapData(filteredList);
        return view;
    }

    public void selectPraktijk(PraktijkData praktijkData) {
        // The callback only routes to startDrawerActivity or selectionFailed, and each of those
        // checks isAdded before touching the activity or its views.
        Utility.selectOrthodontist(orthoSessionHandler.getDefaultSaver(), praktijkData, new Callback<PraktijkDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<PraktijkDataResponse> call, @NonNull Response<PraktijkDataResponse> response) {
                if (response.isSuccessful()) {
                    startDrawerActivity();
                } else {
                    selectionFailed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PraktijkDataResponse> call, @NonNull Throwable t) {
                selectionFailed();
            }
        }, true, weldeTroApi);
    }

    public void toggleSearchField() {
        final FragmentActivity activity = getActivity();
        // Any state other than VISIBLE counts as hidden, so from GONE or INVISIBLE this call shows
        // the bar.
        boolean makeVisible = binding.searchBarContainer.getVisibility() != View.VISIBLE;

        if (!makeVisible) {
            Utility.hideKeyboard(activity);
        }
        toggleSearchBarVisibility(makeVisible);

        // Clearing the text fires the TextWatcher with an empty query, which every name contains,
        // so the full list returns whether the bar opens or closes.
        binding.searchBar.setText("");

        if (makeVisible) {
            // Focus is requested before the keyboard is shown so the keyboard opens for the search
            // field.
            binding.searchBarContainer.requestFocus();
            Utility.showKeyboard(activity);
        }
    }

    public void startDrawerActivity() {
        // An answer that arrives after the fragment left its activity, as on a rotation, is
        // dropped; the list shown then is a new fragment.
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(getActivity(), DrawerActivity.class);
        // The drawer becomes the only screen: the splash screen still waiting behind the
        // introduction would otherwise open a second drawer when this one is left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        hideProgressDialog();
        // Finishing removes the selector, so back from the drawer does not return here.
        getActivity().finish();
    }

    private void toggleSearchBarVisibility(boolean visible) {
        binding.searchBarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void selectionFailed() {
        if (!isAdded()) {
            return;
        }
        hideProgressDialog();
        Snackbar.make(getView(), getString(R.string.praktijk_selection_failed), Snackbar.LENGTH_LONG)
                .show();
    }

    private void hideProgressDialog() {
        // progressDialog is null until the first tap, and it may already be gone, hence both
        // checks.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
