/*
 * Adapts NewsModule.provideNewsPresenter to Dagger's Factory by combining the patient session
 * handler with the news model into a presenter. The first get() may build the whole chain, since
 * the model provider builds the model, which first builds the cache. Within DaggerNewsComponent
 * this factory sits behind DoubleCheck, so the presenter is made once per component.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsPresenterFactory implements Factory<NewsPresenter> {
    private final NewsModule module;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<IModel<List<PraktijkNewsData>>> newsModelProvider;

    public NewsModule_ProvideNewsPresenterFactory(NewsModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<IModel<List<PraktijkNewsData>>> newsModelProvider) {
        this.module = module;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.newsModelProvider = newsModelProvider;
    }

    @Override
    public NewsPresenter get() {
        // patientSessionHandler is resolved before newsModel, so a failure in the application
        // graph surfaces before any model or cache is built.
        return provideNewsPresenter(module, patientSessionHandlerProvider.get(), newsModelProvider.get());
    }

    public static NewsModule_ProvideNewsPresenterFactory create(NewsModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<IModel<List<PraktijkNewsData>>> newsModelProvider) {
        return new NewsModule_ProvideNewsPresenterFactory(module, patientSessionHandlerProvider, newsModelProvider);
    }

    public static NewsPresenter provideNewsPresenter(NewsModule instance,
            PatientSessionHandler patientSessionHandler, IModel<List<PraktijkNewsData>> newsModel) {
        // A null presenter from the module throws NullPointerException before it can be injected
        // into a fragment.
        return Preconditions.checkNotNullFromProvides(instance.provideNewsPresenter(patientSessionHandler, newsModel));
    }
}
