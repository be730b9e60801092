/*
 * Builds the object graph that injects a BehandelvoortgangInfoFragment. The builder needs an
 * ApplicationComponent, and the module is optional. The component wires app-wide session, API and
 * SharedPreferences objects into a cache, feeds the cache and API into a treatment progress model,
 * and feeds the model and session into the presenter. Cache, model and presenter providers are
 * wrapped in DoubleCheck, so one component instance hands out a single model and a single
 * presenter however often it injects. The fragment gets its session handler through the base
 * login-check injector first, then its presenter.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBehandelvoortgangComponent {
  private DaggerBehandelvoortgangComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BehandelvoortgangModule behandelvoortgangModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder behandelvoortgangModule(BehandelvoortgangModule behandelvoortgangModule) {
      // Passing null throws at once; it does not fall back to the default module that build()
      // would otherwise create.
      this.behandelvoortgangModule = Preconditions.checkNotNull(behandelvoortgangModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BehandelvoortgangComponent build() {
      // A module is created here only when none was supplied, so a module set by the caller always
      // takes precedence.
      if (behandelvoortgangModule == null) {
        this.behandelvoortgangModule = new BehandelvoortgangModule();
      }
      // Throws IllegalStateException when applicationComponent(...) was never called, so this
      // component cannot exist without its parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new BehandelvoortgangComponentImpl(behandelvoortgangModule, applicationComponent);
    }
  }

  private static final class BehandelvoortgangComponentImpl implements BehandelvoortgangComponent {
    private final ApplicationComponent applicationComponent;

    private final BehandelvoortgangComponentImpl behandelvoortgangComponentImpl = this;

    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<IModelCache<BehandelvoortgangInfo[]>> provideCacheProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<IModel<List<BehandelvoortgangInfo>>> provideParentInfoModelProvider;

    private Provider<BehandelvoortgangPresenter> provideParentInfoPresenterProvider;

    private BehandelvoortgangComponentImpl(BehandelvoortgangModule behandelvoortgangModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(behandelvoortgangModuleParam, applicationComponentParam);

    }

    /**
     * Order matters here, because each create call captures the provider fields as they are at
     * that moment. A provider must be assigned before any factory that takes it. Moving the cache
     * line below the model line, for example, would hand the model factory a null cache provider.
     */
    private void initialize(final BehandelvoortgangModule behandelvoortgangModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
      // DoubleCheck keeps the first value it produces, so the cache, the model and the presenter
      // below are each built at most once per component instance.
      this.provideCacheProvider = DoubleCheck.provider(BehandelvoortgangModule_ProvideCacheFactory.create(behandelvoortgangModuleParam, sharedPreferencesProvider));
      this.provideParentInfoModelProvider = DoubleCheck.provider(BehandelvoortgangModule_ProvideParentInfoModelFactory.create(behandelvoortgangModuleParam, weldeTroApiProvider, patientSessionHandlerProvider, provideCacheProvider));
      // The presenter and the model receive the same patientSessionHandlerProvider, which asks the
      // ApplicationComponent again on each get().
      this.provideParentInfoPresenterProvider = DoubleCheck.provider(BehandelvoortgangModule_ProvideParentInfoPresenterFactory.create(behandelvoortgangModuleParam, patientSessionHandlerProvider, provideParentInfoModelProvider));
    }

    @Override
    public void inject(BehandelvoortgangInfoFragment behandelvoortgangInfoFragment) {
      injectBehandelvoortgangInfoFragment(behandelvoortgangInfoFragment);
    }

    private BehandelvoortgangInfoFragment injectBehandelvoortgangInfoFragment(
        BehandelvoortgangInfoFragment instance) {
      // The session handler is fetched straight from the ApplicationComponent rather than through
      // patientSessionHandlerProvider, and a null result throws NullPointerException.
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      // Repeated inject calls on one component set the same presenter instance, because this
      // provider is memoized.
      BehandelvoortgangInfoFragment_MembersInjector.injectBehandelvoortgangPresenter(instance, provideParentInfoPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts the ApplicationComponent's patientSessionHandler() to the Provider interface. It
     * stores no result, so each get() asks the parent component again and throws on null. The API
     * and SharedPreferences providers below follow the same pattern.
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
