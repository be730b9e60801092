/*
 * Wires the app's object graph with Dagger. A Builder collects three modules, and build() creates
 * a component whose initialize step chains module factories into providers that create each object
 * lazily and cache it. Network objects flow from two interceptors into an OkHttpClient, then, with
 * a Gson converter and an RxJava call adapter, into Retrofit and finally the WeldeTroV4Api.
 * Session and settings handlers are built from Context and SharedPreferences. Accessor methods
 * hand out the cached objects, and each inject overload fills the fields of one activity,
 * fragment, service or utility, so all callers of one component share the same instances.
 */
package weldetro.netpoint.weldetro;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.activities.SplashActivity;
import weldetro.netpoint.weldetro.activities.SplashActivity_MembersInjector;
import weldetro.netpoint.weldetro.activities.anamneseActivity.AnamneseWebFragment;
import weldetro.netpoint.weldetro.activities.beaconLoginActivity.BeaconLoginActivity;
import weldetro.netpoint.weldetro.activities.beaconLoginActivity.BeaconLoginActivity_MembersInjector;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity_MembersInjector;
import weldetro.netpoint.weldetro.activities.orthoSelectorActivity.OrthoFragment;
import weldetro.netpoint.weldetro.activities.orthoSelectorActivity.OrthoFragment_MembersInjector;
import weldetro.netpoint.weldetro.api.ApiV4Module;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideBearerTokenRequestInterceptorFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideBooleanSerializerFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideDateDeserializerFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideGsonConverterFactoryFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideGsonFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideWeldeTroV4ApiFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideNetworkConnectivityInterceptorFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideOkHttpClientFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideRestAdapterFactory;
import weldetro.netpoint.weldetro.api.ApiV4Module_ProvideRxJavaCallAdapterFactoryFactory;
import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;
import weldetro.netpoint.weldetro.api.INetworkConnectivityInterceptor;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.api.Serialization.BooleanSerializer;
import weldetro.netpoint.weldetro.api.Serialization.DateDeserializer;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService_MembersInjector;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.sessions.SessionsModule;
import weldetro.netpoint.weldetro.sessions.SessionsModule_ProvideOrthoSessionHandlerFactory;
import weldetro.netpoint.weldetro.sessions.SessionsModule_ProvidePatientSessionHandlerFactory;
import weldetro.netpoint.weldetro.ui.accountSetup.SetupAccountFragment;
import weldetro.netpoint.weldetro.ui.accountSetup.SetupAccountFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.appointments.edit.create.CreateAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.create.CreateAppointmentFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.appointments.edit.modify.ChangeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.modify.ChangeAppointmentFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailFragment;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity_MembersInjector;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity_MembersInjector;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionFragment;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewFragment;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryFragment;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.pincode.PincodeFragment;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.ApiUtility_MembersInjector;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.NumberFormatter;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no state of its own; instances come only from builder(), because the constructor is
 * private and the implementation is reachable only through the ApplicationComponent interface.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * Returns a new Builder on each call, so modules set on one builder never affect another, and
   * each resulting component has its own separate set of cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps one provider per binding; callers see only the methods ApplicationComponent declares,
   * not the provider fields.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Every provider field is assigned once, in initialize, and each wraps a module factory in
     * DoubleCheck: the first get() calls the module method and stores the result, and later get()
     * calls return that same object, so each binding is a single instance per component.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<DateDeserializer> provideDateDeserializerProvider;

    private Provider<BooleanSerializer> provideBooleanSerializerProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    /**
     * One SharedPreferences object is shared by the patient, ortho, misc settings and notification
     * handler factories, and it is also returned by sharedPreferences().
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * The application Context supplied by ApplicationModule; it is the root input for the
     * Android-bound objects further down.
     */
    private Provider<Context> provideContextProvider;

    private Provider<PatientSessionHandler> providePatientSessionHandlerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<IBearerTokenRequestInterceptor> provideBearerTokenRequestInterceptorProvider;

    private Provider<INetworkConnectivityInterceptor> provideNetworkConnectivityInterceptorProvider;

    private Provider<Retrofit> provideRestAdapterProvider;

    private Provider<RxJavaCallAdapterFactory> provideRxJavaCallAdapterFactoryProvider;

    private Provider<WeldeTroV4Api> provideWeldeTroV4ApiProvider;

    private Provider<OrthoSessionHandler> provideOrthoSessionHandlerProvider;

    private Provider<MiscSettingsHandler> provideMiscSettingsHandlerProvider;

    private Provider<NotificationHandler> provideNotificationHandlerProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<NumberFormatter> provideNumberFormatterProvider;

    /**
     * Only provider objects are created here; no module method runs until some get() is called, so
     * building the component does no network or disk setup.
     */
    private ApplicationComponentImpl(Builder builder) {
      initialize(builder);
    }

    /**
     * Order matters here: each factory receives the value a provider field holds at that moment.
     * Every dependency must therefore be assigned above its dependents. Moving
     * provideContextProvider below the network interceptor, for example, would hand null to that
     * factory. The builder's module references are also read only here, so changing the builder
     * afterwards does not reach this component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

      // This interceptor has no provider dependencies, which is why it can be wired before
      // Context.
      this.provideBearerTokenRequestInterceptorProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideBearerTokenRequestInterceptorFactory.create(
                  builder.apiV4Module));

      // Must precede the network interceptor, SharedPreferences, patient session, misc settings
      // and image loader providers, because all of them take this provider as input.
      this.provideContextProvider =
          DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

      // Takes Context, so it follows provideContextProvider; the interceptor itself is only
      // created when the OkHttpClient is first requested.
      this.provideNetworkConnectivityInterceptorProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideNetworkConnectivityInterceptorFactory.create(
                  builder.apiV4Module, provideContextProvider));

      // The client is built from both interceptor providers. Those providers are cached, so the
      // bearer-token interceptor later handed to WeldeTroApplication, SplashActivity and ApiUtility
      // is the same instance this factory receives.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideOkHttpClientFactory.create(
                  builder.apiV4Module,
                  provideBearerTokenRequestInterceptorProvider,
                  provideNetworkConnectivityInterceptorProvider));

      // Built from Context on first use; caching it means every handler reads and writes through
      // one preferences object.
      this.provideSharedPreferencesProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideSharedPreferencesFactory.create(
                  builder.applicationModule, provideContextProvider));

      // Context and SharedPreferences are already assigned above; OrthoSessionHandler further down
      // depends on this provider in turn.
      this.providePatientSessionHandlerProvider =
          DoubleCheck.provider(
              SessionsModule_ProvidePatientSessionHandlerFactory.create(
                  builder.sessionsModule,
                  provideContextProvider,
                  provideSharedPreferencesProvider));

      // The date and boolean adapters exist only as inputs to Gson; no accessor or inject method
      // requests them directly.
      this.provideDateDeserializerProvider =
          DoubleCheck.provider(ApiV4Module_ProvideDateDeserializerFactory.create(builder.apiV4Module));

      this.provideBooleanSerializerProvider =
          DoubleCheck.provider(ApiV4Module_ProvideBooleanSerializerFactory.create(builder.apiV4Module));

      // On the first get(), both adapters are created first, then Gson itself, which stays cached
      // for the converter factory.
      this.provideGsonProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideGsonFactory.create(
                  builder.apiV4Module, provideDateDeserializerProvider, provideBooleanSerializerProvider));

      this.provideGsonConverterFactoryProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideGsonConverterFactoryFactory.create(
                  builder.apiV4Module, provideGsonProvider));

      // Needs nothing but the module, so it has no ordering constraint beyond being set before
      // Retrofit.
      this.provideRxJavaCallAdapterFactoryProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideRxJavaCallAdapterFactoryFactory.create(builder.apiV4Module));

      // Retrofit waits on three providers. On the first weldeTroApi() call, the API factory asks
      // for Retrofit, which builds the OkHttpClient with its two interceptors (the network one
      // pulling in Context), then Gson with its date and boolean adapters and the converter
      // factory, then the RxJava adapter. A second call reuses every one of these.
      this.provideRestAdapterProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideRestAdapterFactory.create(
                  builder.apiV4Module,
                  provideOkHttpClientProvider,
                  provideGsonConverterFactoryProvider,
                  provideRxJavaCallAdapterFactoryProvider));

      // The API is created from the cached Retrofit, so every injected or returned WeldeTroV4Api
      // is the same object.
      this.provideWeldeTroV4ApiProvider =
          DoubleCheck.provider(
              ApiV4Module_ProvideWeldeTroV4ApiFactory.create(
                  builder.apiV4Module, provideRestAdapterProvider));

      // Reads both SharedPreferences and PatientSessionHandler, so both are assigned above it;
      // requesting it first also creates the patient handler if that does not exist yet.
      this.provideOrthoSessionHandlerProvider =
          DoubleCheck.provider(
              SessionsModule_ProvideOrthoSessionHandlerFactory.create(
                  builder.sessionsModule,
                  provideSharedPreferencesProvider,
                  providePatientSessionHandlerProvider));

      // Comes from ApplicationModule, unlike the two session handlers, which come from
      // SessionsModule; it takes Context and SharedPreferences.
      this.provideMiscSettingsHandlerProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideMiscSettingsHandlerFactory.create(
                  builder.applicationModule,
                  provideContextProvider,
                  provideSharedPreferencesProvider));

      // Needs only SharedPreferences, so requesting it does not touch Context until the
      // preferences are first built.
      this.provideNotificationHandlerProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideNotificationHandlerFactory.create(
                  builder.applicationModule, provideSharedPreferencesProvider));

      // Needs only Context; the cached loader is shared by OrthoFragment, FullscreenViewFragment
      // and PhotoGalleryFragment.
      this.provideImageLoaderProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideImageLoaderFactory.create(
                  builder.applicationModule, provideContextProvider));

      // Has no dependencies and is reached only through numberFormatter(); no inject method in
      // this component sets it.
      this.provideNumberFormatterProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideNumberFormatterFactory.create(builder.applicationModule));
    }

    /**
     * The accessors serve code that holds the component instead of being injected; each get()
     * returns the cached instance and creates it, with its dependencies, only on the first call.
     */
    @Override
    public OrthoSessionHandler orthoSessionHandler() {
      return provideOrthoSessionHandlerProvider.get();
    }

    @Override
    public PatientSessionHandler patientSessionHandler() {
      return providePatientSessionHandlerProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
      return provideImageLoaderProvider.get();
    }

    @Override
    public NumberFormatter numberFormatter() {
      return provideNumberFormatterProvider.get();
    }

    @Override
    public WeldeTroV4Api weldeTroApi() {
      // The first call builds Retrofit, OkHttpClient and Gson, unless an earlier injection has
      // already created them.
      return provideWeldeTroV4ApiProvider.get();
    }

    @Override
    public IBearerTokenRequestInterceptor bearerTokenRequestInterceptor() {
      // Returns the same object that was passed into the OkHttpClient factory, not a new
      // interceptor.
      return provideBearerTokenRequestInterceptorProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
      // Returns the same preferences object that the handler factories received.
      return provideSharedPreferencesProvider.get();
    }

    /**
     * Each inject overload delegates to a private helper of matching name; the helper's return
     * value is dropped because the caller already holds the instance.
     */
    @Override
    public void inject(WeldeTroApplication weldeTroApplication) {
      injectWeldeTroApplication(weldeTroApplication);
    }

    @Override
    public void inject(ChangeAppointmentFragment changeAppointmentFragment) {
      injectChangeAppointmentFragment(changeAppointmentFragment);
    }

    @Override
    public void inject(CreateAppointmentFragment createAppointmentFragment) {
      injectCreateAppointmentFragment(createAppointmentFragment);
    }

    @Override
    public void inject(DrawerActivity drawerActivity) {
      injectDrawerActivity(drawerActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(IntroductionActivity introductionActivity) {
      injectIntroductionActivity(introductionActivity);
    }

    @Override
    public void inject(OrthoFragment orthoFragment) {
      injectOrthoFragment(orthoFragment);
    }

    @Override
    public void inject(IntroductionFragment introductionFragment) {
      injectIntroductionFragment(introductionFragment);
    }

    @Override
    public void inject(SetupAccountFragment setupAccountFragment) {
      injectSetupAccountFragment(setupAccountFragment);
    }

    @Override
    public void inject(PincodeFragment pincodeFragment) {
      injectPincodeFragment(pincodeFragment);
    }

    @Override
    public void inject(AnamneseWebFragment anamneseWebFragment) {
      injectAnamneseWebFragment(anamneseWebFragment);
    }

    @Override
    public void inject(PersonalInfoEditActivity personalInfoEditActivity) {
      injectPersonalInfoEditActivity(personalInfoEditActivity);
    }

    @Override
    public void inject(FullscreenViewActivity fullscreenViewActivity) {
      injectFullscreenViewActivity(fullscreenViewActivity);
    }

    @Override
    public void inject(PhotoGalleryActivity photoGalleryActivity) {
      injectPhotoGalleryActivity(photoGalleryActivity);
    }

    /**
     * Services go through the same component, so a service receives the same handlers and API as
     * any open activity.
     */
    @Override
    public void inject(RegistrationIntentService registrationIntentService) {
      injectRegistrationIntentService(registrationIntentService);
    }

    @Override
    public void inject(AppointmentDetailFragment appointmentDetailFragment) {
      injectAppointmentDetailFragment(appointmentDetailFragment);
    }

    @Override
    public void inject(FullscreenViewFragment fullscreenViewFragment) {
      injectFullscreenViewFragment(fullscreenViewFragment);
    }

    @Override
    public void inject(PhotoGalleryFragment photoGalleryFragment) {
      injectPhotoGalleryFragment(photoGalleryFragment);
    }

    @Override
    public void inject(PersonalActivity personalActivity) {
      injectPersonalActivity(personalActivity);
    }

    @Override
    public void inject(BeaconLoginActivity beaconLoginActivity) {
      injectBeaconLoginActivity(beaconLoginActivity);
    }

    @Override
    public void inject(ApiUtility apiUtility) {
      injectApiUtility(apiUtility);
    }

    /**
     * Requesting the client first also creates the interceptor it depends on, so the next get()
     * returns that interceptor from the cache.
     */
    private WeldeTroApplication injectWeldeTroApplication(WeldeTroApplication instance) {
      WeldeTroApplication_MembersInjector.injectHttpClient(
          instance, provideOkHttpClientProvider.get());
      WeldeTroApplication_MembersInjector.injectTokenInterceptor(
          instance, provideBearerTokenRequestInterceptorProvider.get());
      return instance;
    }

    /**
     * Fields declared at the LoginCheckFragment level are set first, then the fragment's own.
     * PatientSessionHandler is therefore set twice, once per level, but both get() calls return
     * the same cached object.
     */
    private ChangeAppointmentFragment injectChangeAppointmentFragment(
        ChangeAppointmentFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      ChangeAppointmentFragment_MembersInjector.injectMWeldeTroApi(
          instance, provideWeldeTroV4ApiProvider.get());
      ChangeAppointmentFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    /**
     * Same order as for ChangeAppointmentFragment: the base-level patient handler first, then the
     * API and the fragment's own patient handler.
     */
    private CreateAppointmentFragment injectCreateAppointmentFragment(
        CreateAppointmentFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      CreateAppointmentFragment_MembersInjector.injectMWeldeTroApi(
          instance, provideWeldeTroV4ApiProvider.get());
      CreateAppointmentFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    /**
     * Asking for OrthoSessionHandler before PatientSessionHandler is harmless, because the ortho
     * factory creates or reuses the patient handler itself.
     */
    private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
      DrawerActivity_MembersInjector.injectWeldeTroApi(instance, provideWeldeTroV4ApiProvider.get());
      DrawerActivity_MembersInjector.injectOrthoSessionHandler(
          instance, provideOrthoSessionHandlerProvider.get());
      DrawerActivity_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      DrawerActivity_MembersInjector.injectMiscSettingsHandler(
          instance, provideMiscSettingsHandlerProvider.get());
      DrawerActivity_MembersInjector.injectNotificationHandler(
          instance, provideNotificationHandlerProvider.get());
      return instance;
    }

    /**
     * Receives the widest set of dependencies; the SharedPreferences and bearer-token interceptor
     * are the same objects that were passed to the handler and client factories.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      SplashActivity_MembersInjector.injectOrthoSessionHandler(
          instance, provideOrthoSessionHandlerProvider.get());
      SplashActivity_MembersInjector.injectMiscSettingsHandler(
          instance, provideMiscSettingsHandlerProvider.get());
      SplashActivity_MembersInjector.injectWeldeTroApi(instance, provideWeldeTroV4ApiProvider.get());
      SplashActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      SplashActivity_MembersInjector.injectRequestInterceptor(
          instance, provideBearerTokenRequestInterceptorProvider.get());
      return instance;
    }

    /**
     * Only the settings handler is set; nothing network-related is created by injecting this
     * activity.
     */
    private IntroductionActivity injectIntroductionActivity(IntroductionActivity instance) {
      IntroductionActivity_MembersInjector.injectMiscSettingsHandler(
          instance, provideMiscSettingsHandlerProvider.get());
      return instance;
    }

    /**
     * The ImageLoader here is the cached one that the photo fragments also receive.
     */
    private OrthoFragment injectOrthoFragment(OrthoFragment instance) {
      OrthoFragment_MembersInjector.injectWeldeTroApi(instance, provideWeldeTroV4ApiProvider.get());
      OrthoFragment_MembersInjector.injectOrthoSessionHandler(
          instance, provideOrthoSessionHandlerProvider.get());
      OrthoFragment_MembersInjector.injectMiscSettingsHandler(
          instance, provideMiscSettingsHandlerProvider.get());
      OrthoFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }

    /**
     * Unlike the account setup and appointment fragments, this one has no LoginCheckFragment-level
     * step; all four fields come from its own injector.
     */
    private IntroductionFragment injectIntroductionFragment(IntroductionFragment instance) {
      IntroductionFragment_MembersInjector.injectWeldeTroApi(
          instance, provideWeldeTroV4ApiProvider.get());
      IntroductionFragment_MembersInjector.injectOrthoSessionHandler(
          instance, provideOrthoSessionHandlerProvider.get());
      IntroductionFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      IntroductionFragment_MembersInjector.injectMiscSettingsHandler(
          instance, provideMiscSettingsHandlerProvider.get());
      return instance;
    }

    /**
     * The base-level patient handler is set first, then four fields of the fragment's own,
     * including a second reference to the same patient handler.
     */
    private SetupAccountFragment injectSetupAccountFragment(SetupAccountFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      SetupAccountFragment_MembersInjector.injectWeldeTroApi(
          instance, provideWeldeTroV4ApiProvider.get());
      SetupAccountFragment_MembersInjector.injectOrthoSessionHandler(
          instance, provideOrthoSessionHandlerProvider.get());
      SetupAccountFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      SetupAccountFragment_MembersInjector.injectNotificationHandler(
          instance, provideNotificationHandlerProvider.get());
      return instance;
    }

    /**
     * PincodeFragment, AnamneseWebFragment and AppointmentDetailFragment receive only the
     * LoginCheckFragment-level patient handler; no fields of their own are set.
     */
    private PincodeFragment injectPincodeFragment(PincodeFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    private AnamneseWebFragment injectAnamneseWebFragment(AnamneseWebFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    /**
     * This activity, FullscreenViewActivity, PhotoGalleryActivity and PersonalActivity itself all
     * use PersonalActivity's injector, so only its patient handler field is set.
     */
    private PersonalInfoEditActivity injectPersonalInfoEditActivity(
        PersonalInfoEditActivity instance) {
      PersonalActivity_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    private FullscreenViewActivity injectFullscreenViewActivity(FullscreenViewActivity instance) {
      PersonalActivity_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    private PhotoGalleryActivity injectPhotoGalleryActivity(PhotoGalleryActivity instance) {
      PersonalActivity_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    /**
     * Three dependencies; requesting the API here can trigger the full Retrofit chain if nothing
     * has created it yet.
     */
    private RegistrationIntentService injectRegistrationIntentService(
        RegistrationIntentService instance) {
      RegistrationIntentService_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      RegistrationIntentService_MembersInjector.injectNotificationHandler(
          instance, provideNotificationHandlerProvider.get());
      RegistrationIntentService_MembersInjector.injectWeldeTroApi(
          instance, provideWeldeTroV4ApiProvider.get());
      return instance;
    }

    private AppointmentDetailFragment injectAppointmentDetailFragment(
        AppointmentDetailFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    /**
     * The base-level field is set first, then the shared ImageLoader.
     */
    private FullscreenViewFragment injectFullscreenViewFragment(FullscreenViewFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      FullscreenViewFragment_MembersInjector.injectImageLoader(
          instance, provideImageLoaderProvider.get());
      return instance;
    }

    private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      PhotoGalleryFragment_MembersInjector.injectImageLoader(
          instance, provideImageLoaderProvider.get());
      return instance;
    }

    private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
      PersonalActivity_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      return instance;
    }

    /**
     * Receives both session handlers and the API, but no settings handler, unlike SplashActivity.
     */
    private BeaconLoginActivity injectBeaconLoginActivity(BeaconLoginActivity instance) {
      BeaconLoginActivity_MembersInjector.injectMOrthoSessionHandler(
          instance, provideOrthoSessionHandlerProvider.get());
      BeaconLoginActivity_MembersInjector.injectMPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      BeaconLoginActivity_MembersInjector.injectWeldeTroApi(
          instance, provideWeldeTroV4ApiProvider.get());
      return instance;
    }

    /**
     * Gets the same interceptor instance that the OkHttpClient was built with, plus both session
     * handlers and the API.
     */
    private ApiUtility injectApiUtility(ApiUtility instance) {
      ApiUtility_MembersInjector.injectTokenRequestInterceptor(
          instance, provideBearerTokenRequestInterceptorProvider.get());
      ApiUtility_MembersInjector.injectPatientSessionHandler(
          instance, providePatientSessionHandlerProvider.get());
      ApiUtility_MembersInjector.injectOrthoSessionHandler(
          instance, provideOrthoSessionHandlerProvider.get());
      ApiUtility_MembersInjector.injectApi(instance, provideWeldeTroV4ApiProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before build(); only applicationModule must be supplied, and the other two
   * fall back to new instances built with their no-argument constructors.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiV4Module apiV4Module;

    private SessionsModule sessionsModule;

    private Builder() {}

    /**
     * Null is rejected immediately by checkNotNull, so a bad argument fails at this call rather
     * than later inside build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional; if it is never called, build() creates a default ApiV4Module.
     */
    public Builder apiV4Module(ApiV4Module apiV4Module) {
      this.apiV4Module = Preconditions.checkNotNull(apiV4Module);
      return this;
    }

    /**
     * Optional; if it is never called, build() creates a default SessionsModule.
     */
    public Builder sessionsModule(SessionsModule sessionsModule) {
      this.sessionsModule = Preconditions.checkNotNull(sessionsModule);
      return this;
    }

    /**
     * Example: builder().applicationModule(m).build() yields a component with a default
     * ApiV4Module and SessionsModule, while builder().build() without an ApplicationModule fails
     * this check and throws before any provider is wired.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Defaults are stored back into the builder, so a second build() on the same builder reuses
      // those module objects, although each call still returns a new component with its own
      // caches.
      if (apiV4Module == null) {
        this.apiV4Module = new ApiV4Module();
      }
      if (sessionsModule == null) {
        this.sessionsModule = new SessionsModule();
      }
      return new ApplicationComponentImpl(this);
    }
  }
}
