/*
 * Fills NewsFragment's injected fields: first the patient session handler through the base
 * LoginCheckFragment injector, then the presenter and adapter. injectMembers pulls one value from
 * each provider per call. The static inject methods let a component set fields with values it
 * already holds, as DaggerNewsComponent does.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<NewsPresenter> newsPresenterProvider;

    private final Provider<NewsAdapter> newsAdapterProvider;

    public NewsFragment_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<NewsPresenter> newsPresenterProvider,
            Provider<NewsAdapter> newsAdapterProvider) {
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.newsPresenterProvider = newsPresenterProvider;
        this.newsAdapterProvider = newsAdapterProvider;
    }

    public static MembersInjector<NewsFragment> create(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<NewsPresenter> newsPresenterProvider,
            Provider<NewsAdapter> newsAdapterProvider) {
        return new NewsFragment_MembersInjector(patientSessionHandlerProvider, newsPresenterProvider, newsAdapterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        // Base-class field first, then the fragment's own fields, so superclass members are
        // injected before subclass members.
        LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
        injectNewsPresenter(instance, newsPresenterProvider.get());
        injectNewsAdapter(instance, newsAdapterProvider.get());
    }

    /**
     * Writes the field directly, so NewsFragment's injected fields must stay non-private and in
     * this package.
     */
    public static void injectNewsPresenter(NewsFragment instance, NewsPresenter newsPresenter) {
        instance.newsPresenter = newsPresenter;
    }

    public static void injectNewsAdapter(NewsFragment instance, NewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }
}
