/*
 * Assembles the appointment screen's object graph from an AppointmentModule and an
 * ApplicationComponent, then injects it into AppointmentFragment. The builder collects both inputs
 * and defaults the module. build creates the implementation, whose initialize wires providers
 * bottom-up: session handler, API and preferences from the application component, then cache,
 * model, presenter and adapter. The last four are memoized, so one component hands out a single
 * instance of each. Injection sets the session handler, presenter and adapter on the fragment.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class DaggerAppointmentComponent {
  private DaggerAppointmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters reject null with NullPointerException; calling one twice keeps the last value.
   */
  public static final class Builder {
    private AppointmentModule appointmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder appointmentModule(AppointmentModule appointmentModule) {
      this.appointmentModule = Preconditions.checkNotNull(appointmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AppointmentComponent build() {
      // The module is optional; without one, a fresh AppointmentModule is used.
      if (appointmentModule == null) {
        this.appointmentModule = new AppointmentModule();
      }
      // applicationComponent is required; build throws IllegalStateException if it was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AppointmentComponentImpl(appointmentModule, applicationComponent);
    }
  }

  private static final class AppointmentComponentImpl implements AppointmentComponent {
    private final AppointmentComponentImpl appointmentComponentImpl = this;

    /**
     * These provider fields are assigned in initialize, in dependency order rather than
     * declaration order.
     */
    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<IModelCache<Appointment[]>> provideCacheProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<IModel<List<Appointment>>> provideAppointmentModelProvider;

    private Provider<AppointmentPresenter> provideAppointmentPresenterProvider;

    private Provider<AppointmentAdapter> provideAppointmentAdapterProvider;

    private final ApplicationComponent applicationComponent;

    private AppointmentComponentImpl(AppointmentModule appointmentModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(appointmentModuleParam, applicationComponentParam);

    }

    /**
     * Each provider is built after the providers it takes, because create receives the field's
     * current value; moving a line above its dependency would pass null. Only the three
     * application-level providers skip DoubleCheck, so they ask the ApplicationComponent again on
     * every get.
     */
    private void initialize(final AppointmentModule appointmentModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
      // DoubleCheck.provider caches the first result with thread-safe locking, so the cache,
      // model, presenter and adapter are each created at most once per component, on first use.
      this.provideCacheProvider = DoubleCheck.provider(AppointmentModule_ProvideCacheFactory.create(appointmentModuleParam, sharedPreferencesProvider));
      this.provideAppointmentModelProvider = DoubleCheck.provider(AppointmentModule_ProvideAppointmentModelFactory.create(appointmentModuleParam, weldeTroApiProvider, patientSessionHandlerProvider, provideCacheProvider));
      this.provideAppointmentPresenterProvider = DoubleCheck.provider(AppointmentModule_ProvideAppointmentPresenterFactory.create(appointmentModuleParam, patientSessionHandlerProvider, provideAppointmentModelProvider));
      this.provideAppointmentAdapterProvider = DoubleCheck.provider(AppointmentModule_ProvideAppointmentAdapterFactory.create(appointmentModuleParam, patientSessionHandlerProvider));
    }

    @Override
    public void inject(AppointmentFragment fragment) {
      injectAppointmentFragment(fragment);
    }

    private AppointmentFragment injectAppointmentFragment(AppointmentFragment instance) {
      // The session handler comes straight from the ApplicationComponent, not through
      // patientSessionHandlerProvider; a null result throws NullPointerException.
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      // Two fragments injected by the same component receive the same presenter and adapter, since
      // both providers are memoized.
      AppointmentFragment_MembersInjector.injectAppointmentPresenter(instance, provideAppointmentPresenterProvider.get());
      AppointmentFragment_MembersInjector.injectAppointmentAdapter(instance, provideAppointmentAdapterProvider.get());
      return instance;
    }

    /**
     * Adapts an ApplicationComponent accessor to Provider without caching; each get calls the
     * component again.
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
        // A null API client from the application component fails here with NullPointerException.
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
        // The preferences feed only the memoized cache factory, so this get normally runs once per
        // component.
        return Preconditions.checkNotNullFromComponent(applicationComponent.sharedPreferences());
      }
    }
  }
}
