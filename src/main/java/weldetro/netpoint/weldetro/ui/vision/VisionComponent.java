/*
 * Declares the per-fragment Dagger component for the vision screen, built on ApplicationComponent
 * and VisionModule.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(
    dependencies = ApplicationComponent.class,
    modules = VisionModule.class
)
public interface VisionComponent {

    void inject(VisionFragment fragment);
}
