/*
 * Declares the fragment-scoped component for the personal info screens. It combines
 * PersonalInfoModule with bindings exported by ApplicationComponent and injects both the view and
 * edit fragments.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditFragment;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(
        modules = {PersonalInfoModule.class},
        dependencies = ApplicationComponent.class
)
public interface PersonalInfoComponent {
    void inject(PersonalInfoFragment personalInfoFragment);

    void inject(PersonalInfoEditFragment fragment);
}
