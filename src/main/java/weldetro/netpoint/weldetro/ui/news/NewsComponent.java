/*
 * Declares the per-fragment news graph, built on the application graph plus NewsModule, and the
 * two fragment types it can inject.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailFragment;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = NewsModule.class)
public interface NewsComponent {
    void inject(NewsFragment fragment);

    void inject(NewsDetailFragment fragment);
}
