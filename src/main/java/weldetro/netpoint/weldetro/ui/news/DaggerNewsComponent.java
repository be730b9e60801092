/*
 * Builds the dependency graph for the news screens. The Builder collects a NewsModule and an
 * ApplicationComponent, and build() hands both to NewsComponentImpl, which wires all providers
 * once in initialize(). Application-wide objects (session handlers, API, shared preferences, image
 * loader) are pulled lazily from the ApplicationComponent through small Provider adapters. The
 * cache, news model, presenter and adapter come from NewsModule factories wrapped in DoubleCheck,
 * so each exists at most once per component. Data flows from the cache into the model and from the
 * model into the presenter; inject() then copies the presenter and adapter into a NewsFragment, or
 * only the image loader into a NewsDetailFragment.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailFragment;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.List;

import javax.inject.Provider;

public final class DaggerNewsComponent {
    private DaggerNewsComponent() {
    }

    /**
     * Entry point for building the graph: applicationComponent must be set before build(), while
     * newsModule is optional.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null unless newsModule() is called, in which case build() falls back to a default
         * NewsModule.
         */
        private NewsModule newsModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder newsModule(NewsModule newsModule) {
            // A null argument throws NullPointerException here at once, not later at build().
            this.newsModule = Preconditions.checkNotNull(newsModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public NewsComponent build() {
            // A default instance is enough because NewsModule has no state beyond its static key
            // constant.
            if (newsModule == null) {
                this.newsModule = new NewsModule();
            }
            // There is no default for the application graph, so build() throws
            // IllegalStateException if applicationComponent() was never called.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new NewsComponentImpl(newsModule, applicationComponent);
        }
    }

    private static final class NewsComponentImpl implements NewsComponent {
        private final NewsComponentImpl newsComponentImpl = this;

        /**
         * Scoped providers hold DoubleCheck wrappers: the first get() builds the object and every
         * later get() on this component returns that same instance.
         */
        private Provider<NewsPresenter> provideNewsPresenterProvider;

        private Provider<NewsAdapter> provideNewsAdapterProvider;

        /**
         * Unscoped: each get() asks the ApplicationComponent again rather than holding a value.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;

        private Provider<WeldeTroV4Api> weldeTroApiProvider;

        private Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

        private Provider<IModelCache<PraktijkNewsData[]>> provideCacheProvider;

        private Provider<IModel<List<PraktijkNewsData>>> provideNewsModelProvider;

        private Provider<ImageLoader> imageLoaderProvider;

        private Provider<PatientSessionHandler> patientSessionHandlerProvider;

        /**
         * Kept so the inject methods can read application-wide objects directly instead of going
         * through the provider fields.
         */
        private final ApplicationComponent applicationComponent;

        private NewsComponentImpl(NewsModule newsModuleParam,
                ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            initialize(newsModuleParam, applicationComponentParam);
        }

        /**
         * Order matters: each provider must be assigned before it is passed to a factory that
         * depends on it, because the factories store the Provider reference they receive. The
         * chain runs shared preferences to cache, then cache plus API and ortho session to model,
         * then model plus patient session to presenter.
         */
        private void initialize(final NewsModule newsModuleParam,
                final ApplicationComponent applicationComponentParam) {
            this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
            this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
            this.orthoSessionHandlerProvider = new OrthoSessionHandlerProvider(applicationComponentParam);
            this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
            // Nothing is built yet; the cache is created on its first get(), which happens when
            // the presenter is first requested and pulls the model, which in turn pulls the cache.
            this.provideCacheProvider = DoubleCheck.provider(NewsModule_ProvideCacheFactory.create(newsModuleParam, sharedPreferencesProvider));
            this.provideNewsModelProvider = DoubleCheck.provider(NewsModule_ProvideNewsModelFactory.create(newsModuleParam, weldeTroApiProvider, orthoSessionHandlerProvider, provideCacheProvider));
            this.provideNewsPresenterProvider = DoubleCheck.provider(NewsModule_ProvideNewsPresenterFactory.create(newsModuleParam, patientSessionHandlerProvider, provideNewsModelProvider));
            this.imageLoaderProvider = new ImageLoaderProvider(applicationComponentParam);
            // The adapter chain is independent of the presenter chain and needs only the image
            // loader.
            this.provideNewsAdapterProvider = DoubleCheck.provider(NewsModule_ProvideNewsAdapterFactory.create(newsModuleParam, imageLoaderProvider));
        }

        @Override
        public void inject(NewsFragment fragment) {
            injectNewsFragment(fragment);
        }

        @Override
        public void inject(NewsDetailFragment fragment) {
            injectNewsDetailFragment(fragment);
        }

        private NewsFragment injectNewsFragment(NewsFragment instance) {
            // The base-class session handler is written first, then the presenter and adapter.
            // Because both come from DoubleCheck providers, injecting a second fragment with the
            // same component would hand it the same presenter and adapter.
            LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
            NewsFragment_MembersInjector.injectNewsPresenter(instance, provideNewsPresenterProvider.get());
            NewsFragment_MembersInjector.injectNewsAdapter(instance, provideNewsAdapterProvider.get());
            return instance;
        }

        private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
            // The detail screen gets only the image loader; no news provider is touched, so
            // injecting it alone builds none of the news objects.
            NewsDetailFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(applicationComponent.imageLoader()));
            return instance;
        }

        /**
         * Defers each lookup to the ApplicationComponent until get(); a null from the application
         * graph becomes a NullPointerException here.
         */
        private static final class PatientSessionHandlerProvider implements Provider<PatientSessionHandler> {
            private final ApplicationComponent applicationComponent;

            PatientSessionHandlerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public PatientSessionHandler get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler());
            }
        }

        private static final class WeldeTroApiProvider implements Provider<WeldeTroV4Api> {
            private final ApplicationComponent applicationComponent;

            WeldeTroApiProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public WeldeTroV4Api get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.weldeTroApi());
            }
        }

        private static final class OrthoSessionHandlerProvider implements Provider<OrthoSessionHandler> {
            private final ApplicationComponent applicationComponent;

            OrthoSessionHandlerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public OrthoSessionHandler get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.orthoSessionHandler());
            }
        }

        private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
            private final ApplicationComponent applicationComponent;

            SharedPreferencesProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public SharedPreferences get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.sharedPreferences());
            }
        }

        private static final class ImageLoaderProvider implements Provider<ImageLoader> {
            private final ApplicationComponent applicationComponent;

            ImageLoaderProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public ImageLoader get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.imageLoader());
            }
        }
    }
}
