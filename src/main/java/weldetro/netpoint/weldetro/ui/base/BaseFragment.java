/*
 * Base for fragments that inflate a view binding and receive injected dependencies. onCreateView
 * first asks the subclass for its binding, then lets it inject, and returns the binding root.
 * Subclasses reach the shared component through getApplicationComponent.
 */
package weldetro.netpoint.weldetro.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.WeldeTroApplication;

public abstract class BaseFragment<TViewBinding extends ViewBinding> extends Fragment {

    protected TViewBinding binding;

    protected abstract void injectDependencies();
    protected abstract TViewBinding bindView(LayoutInflater inflater, ViewGroup viewContainer, boolean attachToParent);

    public BaseFragment() { super(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = this.bindView(inflater, container, false);
        // Injection runs after binding, so both are ready before onViewCreated in subclasses.
        this.injectDependencies();
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Valid only while the fragment is attached to an activity whose application is
     * WeldeTroApplication.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((WeldeTroApplication)getActivity().getApplication()).getApplicationComponent();
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
