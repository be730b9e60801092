/*
 * Dagger component for the file list, scoped per fragment, taking shared objects from
 * ApplicationComponent and screen objects from FilesModule.
 */
package weldetro.netpoint.weldetro.ui.files;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = FilesModule.class, dependencies = ApplicationComponent.class)
public interface FilesComponent {
    void inject(FilesFragment fragment);
}
