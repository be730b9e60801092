/*
 * Declares a per-fragment component that takes shared objects from ApplicationComponent, gets its
 * own bindings from DebtorInfoModule and injects both debtor fragments.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditFragment;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        DebtorInfoModule.class
    }
)
@PerFragment
public interface DebtorInfoComponent {
    void inject(DebtorInfoFragment fragment);
    void inject(DebtorInfoEditFragment fragment);
}
