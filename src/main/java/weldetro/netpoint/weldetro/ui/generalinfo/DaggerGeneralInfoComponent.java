/*
 * Builds the object graph behind the general-info screen. A Builder collects a GeneralInfoModule
 * and the ApplicationComponent, and build() returns a GeneralInfoComponentImpl. Its initialize()
 * chains providers in three steps: shared preferences feed the cache; the API, the ortho session
 * handler and the cache feed the model; the patient session handler and the model feed the
 * presenter. The cache, model and presenter providers are wrapped in DoubleCheck, so each
 * component instance creates them at most once and then returns the same objects. inject() then
 * fills a GeneralInfoFragment with the patient session handler and that presenter.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class DaggerGeneralInfoComponent {
  private DaggerGeneralInfoComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GeneralInfoModule generalInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder generalInfoModule(GeneralInfoModule generalInfoModule) {
      // checkNotNull throws a NullPointerException at once, so a null module is rejected here
      // rather than silently replaced by the default in build().
      this.generalInfoModule = Preconditions.checkNotNull(generalInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null application component is likewise rejected immediately with a NullPointerException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public GeneralInfoComponent build() {
      // The module has no required state, so a missing one is replaced by a fresh default;
      // GeneralInfoFragment relies on this, since it never sets a module.
      if (generalInfoModule == null) {
        this.generalInfoModule = new GeneralInfoModule();
      }
      // Unlike the module, the application component has no default: build() throws an
      // IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new GeneralInfoComponentImpl(generalInfoModule, applicationComponent);
    }
  }

  private static final class GeneralInfoComponentImpl implements GeneralInfoComponent {
    private final ApplicationComponent applicationComponent;

    private final GeneralInfoComponentImpl generalInfoComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() asks the application component again for its
     * handler.
     */
    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<GeneralInfoPresenter> provideGeneralInfoPresenterProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<IModelCache<PraktijkAlgemeenData>> provideCacheProvider;

    private Provider<IModel<PraktijkAlgemeenData>> provideGeneralInfoModelProvider;

    private GeneralInfoComponentImpl(GeneralInfoModule generalInfoModuleParam,
        ApplicationComponent applicationComponentParam) {
      // Kept because injectGeneralInfoFragment reads the patient session handler straight from it
      // instead of through patientSessionHandlerProvider.
      this.applicationComponent = applicationComponentParam;
      initialize(generalInfoModuleParam, applicationComponentParam);

    }

    /**
     * Order matters: each provider field must be assigned before it is passed to a factory,
     * because the factory captures the Provider reference at that moment. For example, moving the
     * cache line below the model line would hand the model factory a null cache provider.
     */
    private void initialize(final GeneralInfoModule generalInfoModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
      this.orthoSessionHandlerProvider = new OrthoSessionHandlerProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
      // DoubleCheck memoizes the first get(), so the cache, model and presenter are single
      // instances within this component, matching the @PerFragment scope of the module methods.
      this.provideCacheProvider = DoubleCheck.provider(GeneralInfoModule_ProvideCacheFactory.create(generalInfoModuleParam, sharedPreferencesProvider));
      this.provideGeneralInfoModelProvider = DoubleCheck.provider(GeneralInfoModule_ProvideGeneralInfoModelFactory.create(generalInfoModuleParam, weldeTroApiProvider, orthoSessionHandlerProvider, provideCacheProvider));
      this.provideGeneralInfoPresenterProvider = DoubleCheck.provider(GeneralInfoModule_ProvideGeneralInfoPresenterFactory.create(generalInfoModuleParam, patientSessionHandlerProvider, provideGeneralInfoModelProvider));
    }

    @Override
    public void inject(GeneralInfoFragment fragment) {
      injectGeneralInfoFragment(fragment);
    }

    private GeneralInfoFragment injectGeneralInfoFragment(GeneralInfoFragment instance) {
      // The base-class field from LoginCheckFragment is filled first, then the presenter. The
      // first get() on the presenter provider builds the whole chain, fetching SharedPreferences,
      // the API and both session handlers from the application component.
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      GeneralInfoFragment_MembersInjector.injectGeneralInfoPresenter(instance, provideGeneralInfoPresenterProvider.get());
      return instance;
    }

    private static final class PatientSessionHandlerProvider implements Provider<PatientSessionHandler> {
      private final ApplicationComponent applicationComponent;

      PatientSessionHandlerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PatientSessionHandler get() {
        // checkNotNullFromComponent throws a NullPointerException if the application component
        // returns null, so a missing binding fails here rather than later inside a consumer.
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
        // Same null check as the other providers; the API object comes from the application
        // component on every get().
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
