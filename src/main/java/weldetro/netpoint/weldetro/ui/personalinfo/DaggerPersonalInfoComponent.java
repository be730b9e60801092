/*
 * Builds the object graph for the personal info screens. The Builder collects an
 * ApplicationComponent and an optional PersonalInfoModule, and build creates a
 * PersonalInfoComponentImpl that wires every provider once in initialize. The session handler, API
 * and shared preferences are fetched from the application component through small wrapper
 * providers on each request. The cache, the model and both presenters sit behind DoubleCheck, so
 * each exists once per component instance. The inject methods then write the session handler and
 * the matching presenter into each fragment.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditPresenter;

import javax.inject.Provider;

public final class DaggerPersonalInfoComponent {
  private DaggerPersonalInfoComponent() {
  }

  public static DaggerPersonalInfoComponent.Builder builder() {
    return new DaggerPersonalInfoComponent.Builder();
  }

  /**
   * Holds the wired providers. Each built component has its own set, so scoped objects are shared
   * only among fragments injected by the same instance.
   */
  private static final class PersonalInfoComponentImpl implements PersonalInfoComponent {
    private final PersonalInfoComponentImpl personalInfoComponentImpl = this;

    private final ApplicationComponent applicationComponent;

    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<IModelCache<PatientNAWData>> provideCacheProvider;

    private Provider<PersonalInfoModel> providePersonalInfoModelProvider;

    private Provider<PersonalInfoPresenter> providePersonalInfoPresenterProvider;

    private Provider<PersonalInfoEditPresenter> providePersonalInfoEditPresenterProvider;

    private PersonalInfoComponentImpl(PersonalInfoModule personalInfoModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(personalInfoModuleParam, applicationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonalInfoModule personalInfoModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // These wrappers are unscoped: every get goes back to the application component, so they add
      // no caching of their own.
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
      // Order matters here. Each factory receives providers assigned on earlier lines, so the
      // cache is wrapped before the model and the model before the presenters; moving a line up
      // would pass a null provider.
      this.provideCacheProvider = DoubleCheck.provider(PersonalInfoModule_ProvideCacheFactory.create(personalInfoModuleParam, sharedPreferencesProvider));
      // DoubleCheck memoizes the first get, so within one component the view presenter and the
      // edit presenter both receive this same PersonalInfoModel.
      this.providePersonalInfoModelProvider = DoubleCheck.provider(PersonalInfoModule_ProvidePersonalInfoModelFactory.create(personalInfoModuleParam, weldeTroApiProvider, patientSessionHandlerProvider, provideCacheProvider));
      this.providePersonalInfoPresenterProvider = DoubleCheck.provider(PersonalInfoModule_ProvidePersonalInfoPresenterFactory.create(personalInfoModuleParam, patientSessionHandlerProvider, providePersonalInfoModelProvider));
      this.providePersonalInfoEditPresenterProvider = DoubleCheck.provider(PersonalInfoModule_ProvidePersonalInfoEditPresenterFactory.create(personalInfoModuleParam, patientSessionHandlerProvider, providePersonalInfoModelProvider));
    }

    @Override
    public void inject(PersonalInfoFragment fragment) {
      injectPersonalInfoFragment(fragment);
    }

    @Override
    public void inject(PersonalInfoEditFragment fragment) {
      injectPersonalInfoEditFragment(fragment);
    }

    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
      // The session handler comes straight from the application component, and
      // checkNotNullFromComponent throws a NullPointerException if that component returns null.
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      // get on the memoized provider returns the same presenter for every fragment injected by
      // this component.
      PersonalInfoFragment_MembersInjector.injectPersonalInfoPresenter(instance, providePersonalInfoPresenterProvider.get());
      return instance;
    }

    private PersonalInfoEditFragment injectPersonalInfoEditFragment(PersonalInfoEditFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      PersonalInfoEditFragment_MembersInjector.injectPersonalInfoEditPresenter(instance, providePersonalInfoEditPresenterProvider.get());
      // The session handler is injected a second time, through the edit fragment's own injector,
      // after the LoginCheckFragment injector has already set one. Both calls take the value from
      // the application component.
      PersonalInfoEditFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      return instance;
    }

    /**
     * Each wrapper keeps only the application component and asks it again on every get. A null
     * result raises a NullPointerException.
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

  public static final class Builder {
    private PersonalInfoModule personalInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is optional, but passing null throws a NullPointerException here rather than at
     * build.
     */
    public DaggerPersonalInfoComponent.Builder personalInfoModule(PersonalInfoModule personalInfoModule) {
      this.personalInfoModule = Preconditions.checkNotNull(personalInfoModule);
      return this;
    }

    /**
     * This one is required: build fails without it, and null is rejected here as well.
     */
    public DaggerPersonalInfoComponent.Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PersonalInfoComponent build() {
      // A missing module is replaced by a default PersonalInfoModule, which works because the
      // module holds no constructor state.
      if (personalInfoModule == null) {
        this.personalInfoModule = new PersonalInfoModule();
    }
      // Throws IllegalStateException when applicationComponent was never called, before any
      // provider is created.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PersonalInfoComponentImpl(personalInfoModule, applicationComponent);
    }
  }
}
