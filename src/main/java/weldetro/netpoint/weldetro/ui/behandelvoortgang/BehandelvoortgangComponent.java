/*
 * Per-fragment Dagger component that takes its bindings from ApplicationComponent and
 * BehandelvoortgangModule and fills the injected fields of BehandelvoortgangInfoFragment.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = BehandelvoortgangModule.class
)
public interface BehandelvoortgangComponent
{
    void inject(BehandelvoortgangInfoFragment behandelvoortgangInfoFragment);
}
