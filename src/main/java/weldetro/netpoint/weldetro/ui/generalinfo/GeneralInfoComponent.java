/*
 * Declares the fragment-scoped injector for GeneralInfoFragment, combining GeneralInfoModule's
 * bindings with those exposed by ApplicationComponent.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = GeneralInfoModule.class,
           dependencies = ApplicationComponent.class)
public interface GeneralInfoComponent {

    void inject(GeneralInfoFragment generalInfoFragment);
}
