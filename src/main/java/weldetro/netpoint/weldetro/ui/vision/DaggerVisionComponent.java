/*
 * Builds the dependency graph for the vision screen. The Builder collects a VisionModule and the
 * required ApplicationComponent, and build returns a VisionComponentImpl. That class adapts
 * app-level objects into Providers and chains the module factories: cache feeds model, model feeds
 * presenter, each wrapped in DoubleCheck so one instance is shared per component. inject then sets
 * the session handler, presenter and image loader on a VisionFragment.
 */
package weldetro.netpoint.weldetro.ui.vision;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerVisionComponent {
  private DaggerVisionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VisionModule visionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder visionModule(VisionModule visionModule) {
      // A null module throws NullPointerException here instead of being replaced by the default
      // one in build.
      this.visionModule = Preconditions.checkNotNull(visionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Only the module has a default; checkBuilderRequirement throws IllegalStateException when
     * applicationComponent was never set.
     */
    public VisionComponent build() {
      if (visionModule == null) {
        this.visionModule = new VisionModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new VisionComponentImpl(visionModule, applicationComponent);
    }
  }

  private static final class VisionComponentImpl implements VisionComponent {
    private final ApplicationComponent applicationComponent;

    private final VisionComponentImpl visionComponentImpl = this;

    /**
     * These four Providers call the ApplicationComponent on every get; they add no caching of
     * their own.
     */
    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The three DoubleCheck-wrapped providers build their object on the first get and return that
     * same object on each later get from this component.
     */
    private Provider<IModelCache<PraktijkVisieData>> provideCacheProvider;

    private Provider<IModel<PraktijkVisieData>> provideVisionModelProvider;

    private Provider<VisionPresenter> provideVisionPresenterProvider;

    private VisionComponentImpl(VisionModule visionModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;

      initialize(visionModuleParam, applicationComponentParam);

    }

    /**
     * Order matters: each factory is given the providers it depends on, so the app-level adapters
     * must exist before the cache, the cache before the model, and the model before the presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VisionModule visionModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
      this.orthoSessionHandlerProvider = new OrthoSessionHandlerProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
      this.provideCacheProvider = DoubleCheck.provider(VisionModule_ProvideCacheFactory.create(visionModuleParam, sharedPreferencesProvider));
      this.provideVisionModelProvider = DoubleCheck.provider(VisionModule_ProvideVisionModelFactory.create(visionModuleParam, weldeTroApiProvider, orthoSessionHandlerProvider, provideCacheProvider));
      this.provideVisionPresenterProvider = DoubleCheck.provider(VisionModule_ProvideVisionPresenterFactory.create(visionModuleParam, patientSessionHandlerProvider, provideVisionModelProvider));
    }

    @Override
    public void inject(VisionFragment fragment) {
      injectVisionFragment(fragment);
    }

    /**
     * The session handler is read straight from the application component, not through
     * patientSessionHandlerProvider; checkNotNullFromComponent throws NullPointerException if any
     * accessor returns null. Calling inject twice on one component gives both fragments the same
     * presenter.
     */
    private VisionFragment injectVisionFragment(VisionFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      VisionFragment_MembersInjector.injectVisionPresenter(instance, provideVisionPresenterProvider.get());
      VisionFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(applicationComponent.imageLoader()));
      return instance;
    }

    /**
     * Each get calls the component accessor again and rejects a null result; the other three
     * adapters below follow the same form.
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
  }
}
