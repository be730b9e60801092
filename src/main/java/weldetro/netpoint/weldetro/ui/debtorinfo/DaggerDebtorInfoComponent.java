/*
 * Builds the object graph for the debtor detail fragment and its edit fragment. The builder needs
 * an ApplicationComponent and supplies a default module when none is set. The component chains
 * app-wide session, API and SharedPreferences objects into a PatientDebtorData cache, the cache
 * into a PatientDebtorModel, and that model into two presenters, one for viewing and one for
 * editing. Because the model provider is memoized with DoubleCheck, both presenters built by one
 * component instance share a single model and its cache. Each inject method sets the login-check
 * session handler before the fragment's own fields.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditFragment;
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditPresenter;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDebtorInfoComponent {
  private DaggerDebtorInfoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DebtorInfoModule debtorInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder debtorInfoModule(DebtorInfoModule debtorInfoModule) {
      // Passing null throws immediately rather than leaving build() to create the default module.
      this.debtorInfoModule = Preconditions.checkNotNull(debtorInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DebtorInfoComponent build() {
      // Only an absent module is replaced, using the module's no-argument constructor.
      if (debtorInfoModule == null) {
        this.debtorInfoModule = new DebtorInfoModule();
      }
      // Throws IllegalStateException if applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DebtorInfoComponentImpl(debtorInfoModule, applicationComponent);
    }
  }

  private static final class DebtorInfoComponentImpl implements DebtorInfoComponent {
    private final ApplicationComponent applicationComponent;

    private final DebtorInfoComponentImpl debtorInfoComponentImpl = this;

    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<IModelCache<PatientDebtorData>> provideCacheProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<PatientDebtorModel> providePatientDebtorModelProvider;

    private Provider<DebtorInfoPresenter> provideDebtorInfoPresenterProvider;

    private Provider<DebtorInfoEditPresenter> provideDebtorInfoEditPresenterProvider;

    private DebtorInfoComponentImpl(DebtorInfoModule debtorInfoModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(debtorInfoModuleParam, applicationComponentParam);

    }

    /**
     * Providers are assigned in dependency order, because each create call captures the current
     * field values. Putting a factory above a provider it takes would pass that factory a null
     * provider.
     */
    private void initialize(final DebtorInfoModule debtorInfoModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
      // Memoized, so one cache instance serves everything this component builds.
      this.provideCacheProvider = DoubleCheck.provider(DebtorInfoModule_ProvideCacheFactory.create(debtorInfoModuleParam, sharedPreferencesProvider));
      // The model takes the API, session handler and cache providers. Because it is memoized, the
      // view presenter and the edit presenter below both get this one instance.
      this.providePatientDebtorModelProvider = DoubleCheck.provider(DebtorInfoModule_ProvidePatientDebtorModelFactory.create(debtorInfoModuleParam, weldeTroApiProvider, patientSessionHandlerProvider, provideCacheProvider));
      this.provideDebtorInfoPresenterProvider = DoubleCheck.provider(DebtorInfoModule_ProvideDebtorInfoPresenterFactory.create(debtorInfoModuleParam, patientSessionHandlerProvider, providePatientDebtorModelProvider));
      // Built from the same inputs as the view presenter but as its own memoized instance, so the
      // two presenters are distinct objects that share one model.
      this.provideDebtorInfoEditPresenterProvider = DoubleCheck.provider(DebtorInfoModule_ProvideDebtorInfoEditPresenterFactory.create(debtorInfoModuleParam, patientSessionHandlerProvider, providePatientDebtorModelProvider));
    }

    @Override
    public void inject(DebtorInfoFragment debtorInfoFragment) {
      injectDebtorInfoFragment(debtorInfoFragment);
    }

    @Override
    public void inject(DebtorInfoEditFragment debtorInfoEditFragment) {
      injectDebtorInfoEditFragment(debtorInfoEditFragment);
    }

    /**
     * Sets the session handler from the ApplicationComponent first, then the memoized view
     * presenter into the fragment's debtorInfoPresentor field.
     */
    private DebtorInfoFragment injectDebtorInfoFragment(DebtorInfoFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      DebtorInfoFragment_MembersInjector.injectDebtorInfoPresentor(instance, provideDebtorInfoPresenterProvider.get());
      return instance;
    }

    private DebtorInfoEditFragment injectDebtorInfoEditFragment(DebtorInfoEditFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      // The edit fragment is handed the session handler twice, once by the base login-check
      // injector and once by its own injector, and each is fetched fresh from the
      // ApplicationComponent.
      DebtorInfoEditFragment_MembersInjector.injectDebtorInfoEditPresenter(instance, provideDebtorInfoEditPresenterProvider.get());
      DebtorInfoEditFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      return instance;
    }

    /**
     * Adapts ApplicationComponent.patientSessionHandler() to Provider without caching, throwing on
     * a null result. The API and SharedPreferences adapters below work the same way.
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
