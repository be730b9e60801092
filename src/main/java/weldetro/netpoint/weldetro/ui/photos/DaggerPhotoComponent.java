/*
 * Builds the object graph for the photo screen: the builder takes a required ApplicationComponent
 * and an optional PhotoModule, and the resulting component fills a PhotoFragment's fields. Shared
 * services (preferences, the API client, the session handler and the image loader) are read from
 * the ApplicationComponent through small adapter providers. The cache, model, presenter and
 * category adapter come from PhotoModule factories, wrapped so that one component instance creates
 * each at most once. Dependencies flow one way: preferences feed the cache, the API, session and
 * cache feed the model, and the session and model feed the presenter.
 */
package weldetro.netpoint.weldetro.ui.photos;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.List;

import javax.inject.Provider;

public final class DaggerPhotoComponent {
  private DaggerPhotoComponent() {}

  /**
   * Each call returns a new builder, so separate builders and the components they build share no
   * state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PhotoModule photoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder photoModule(PhotoModule photoModule) {
      this.photoModule = Preconditions.checkNotNull(photoModule);
      return this;
    }

    /**
     * A null argument throws at this call, so a missing application graph fails at the builder
     * rather than later during injection.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PhotoComponent build() {
      // If no module was supplied, a default PhotoModule is used, so callers such as PhotoFragment
      // only need to pass the application component.
      if (photoModule == null) {
        this.photoModule = new PhotoModule();
      }
      // Throws IllegalStateException if applicationComponent(...) was never called, because there
      // is no default for it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PhotoComponentImpl(photoModule, applicationComponent);
    }
  }

  private static final class PhotoComponentImpl implements PhotoComponent {
    private final ApplicationComponent applicationComponent;

    private final PhotoComponentImpl photoComponentImpl = this;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<IModelCache<PhotoCategory[]>> provideCacheProvider;

    private Provider<IModel<List<PhotoCategory>>> providesPhotoModelProvider;

    private Provider<PhotoPresenter> providesPhotoPresenterProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<PhotoCategoryAdapter> providesPhotoCategoryAdapterProvider;

    private PhotoComponentImpl(PhotoModule photoModuleParam,
        final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      // initialize must run here, before any inject call, because injection reads the provider
      // fields it assigns.
      initialize(photoModuleParam, applicationComponent);

    }

    private void initialize(final PhotoModule photoModuleParam,
        final ApplicationComponent applicationComponent) {
      // Order matters: each factory created below captures the provider objects passed to it at
      // that moment, so every provider must already be assigned, and moving a line earlier would
      // hand a factory a null provider.
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponent);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponent);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponent);
      // DoubleCheck keeps the first value produced, so within one component the cache, model,
      // presenter and adapter are each created once; for example, injecting two fragments with the
      // same component gives both the same presenter instance.
      this.provideCacheProvider = DoubleCheck.provider(PhotoModule_ProvideCacheFactory.create(photoModuleParam, sharedPreferencesProvider));
      this.providesPhotoModelProvider = DoubleCheck.provider(PhotoModule_ProvidesPhotoModelFactory.create(photoModuleParam, weldeTroApiProvider, patientSessionHandlerProvider, provideCacheProvider));
      this.providesPhotoPresenterProvider = DoubleCheck.provider(PhotoModule_ProvidesPhotoPresenterFactory.create(photoModuleParam, patientSessionHandlerProvider, providesPhotoModelProvider));
      this.imageLoaderProvider = new ImageLoaderProvider(applicationComponent);
      this.providesPhotoCategoryAdapterProvider = DoubleCheck.provider(PhotoModule_ProvidesPhotoCategoryAdapterFactory.create(photoModuleParam, imageLoaderProvider));
    }

    @Override
    public void inject(PhotoFragment photoFragment) {
      injectPhotoFragment(photoFragment);
    }

    /**
     * Sets the fields in the order session handler, presenter, adapter. The session handler is
     * read straight from the application component rather than through
     * patientSessionHandlerProvider, and a null from that getter throws NullPointerException.
     */
    private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      PhotoFragment_MembersInjector.injectPhotoPresenter(instance, providesPhotoPresenterProvider.get());
      PhotoFragment_MembersInjector.injectPhotoCategoryAdapter(instance, providesPhotoCategoryAdapterProvider.get());
      return instance;
    }

    /**
     * Turns an ApplicationComponent getter into a Provider: the component is asked again on every
     * get(), and a null result throws NullPointerException. The three classes below do the same
     * for the API client, the session handler and the image loader.
     */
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
