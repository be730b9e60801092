/*
 * Declares the fragment-scoped graph for the photo screen, built on ApplicationComponent plus
 * PhotoModule, with PhotoFragment as its only injection target.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = PhotoModule.class)
public interface PhotoComponent {

    void inject(PhotoFragment photoFragment);
}
