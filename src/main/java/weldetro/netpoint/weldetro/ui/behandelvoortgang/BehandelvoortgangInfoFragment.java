/*
 * Shows BehandelvoortgangInfo entries as one text block with pull to refresh. Injection through
 * BehandelvoortgangComponent supplies the presenter, and getPresenter hands it to the parent
 * classes. loadData forwards to that presenter. showData receives the list, sorts it by date and
 * writes each entry as a formatted date line followed by its information.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.databinding.FragmentInformationParentsBinding;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment dat de behandelvoortgang van de patiënt toont, gesorteerd op datum.
 *
 */

public class BehandelvoortgangInfoFragment
        extends StrLcePersonalFragment<
            List<BehandelvoortgangInfo>,
            BehandelvoortgangView,
            BehandelvoortgangPresenter,
            FragmentInformationParentsBinding>
    implements BehandelvoortgangView
{
    @Inject
    BehandelvoortgangPresenter behandelvoortgangPresenter;

    public BehandelvoortgangInfoFragment()
    {
        // Required empty public constructor
    }

    public static BehandelvoortgangInfoFragment newInstance()
    {
        return new BehandelvoortgangInfoFragment();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.behandelinfo_title);
        // Runs after the parent setup, so the presenter must already have been injected at this
        // point.
        behandelvoortgangPresenter.checkViewAttached();
    }

    @Override
    public BehandelvoortgangPresenter getPresenter()
    {
        return behandelvoortgangPresenter;
    }

    @Override
    protected void injectDependencies()
    {
        // Builds the component with the application component as its dependency and injects this
        // fragment's fields, including behandelvoortgangPresenter, which onViewCreated and
        // getPresenter rely on.
        DaggerBehandelvoortgangComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected FragmentInformationParentsBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attach)
    {
        return FragmentInformationParentsBinding.inflate(inflater, container, attach);
    }

    @Override
    public void showData(List<BehandelvoortgangInfo> data)
    {
        super.showData(data);

        // Sorts the received list itself in ascending date order, so the caller's list is
        // reordered as well.
        Collections.sort(data, (o1, o2) -> o1.getDate().compareTo(o2.getDate()));

        int listSize = data.size();
        StringBuilder stringBuilder = new StringBuilder();
        // Example: entries dated A and B give "A:\ninfoA\n\nB:\ninfoB". The blank line goes only
        // between entries, so no separator trails the last one, and an empty list gives empty
        // text.
        for(int i = 0; i < listSize; i++)
        {
            BehandelvoortgangInfo behandelvoortgangInfo = data.get(i);
            stringBuilder.append(DateUtility.financialFormat(behandelvoortgangInfo.getDate()));
            stringBuilder.append(":\n");
            stringBuilder.append(behandelvoortgangInfo.getInformation());
            if(i < listSize - 1)
            {
                stringBuilder.append("\n\n");
            }
        }
        // Reinterpret the text as UTF-8
        binding.txtInformationForParents.setText(
                new String(stringBuilder.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }

    @Override
    public void loadData(boolean pullToRefresh)
    {
        // pullToRefresh is true when it comes from a swipe and false when it comes from the retry
        // button or unhideContent.
        presenter.loadData(pullToRefresh);
    }
}
