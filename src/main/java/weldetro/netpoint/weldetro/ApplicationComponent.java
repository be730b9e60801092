/*
 * Declares the root of the application's dependency graph. It combines the bindings of
 * ApplicationModule, ApiV4Module and SessionsModule, and fills the @Inject members of the
 * activities, fragments, service and helpers listed as inject targets. It also hands selected
 * objects, such as the API client, the bearer token interceptor, shared preferences and the
 * session handlers, to code that asks the component directly. An object passed to an inject method
 * keeps its @Inject fields unset until that call runs, so the call must come before those fields
 * are used.
 */
package weldetro.netpoint.weldetro;

import android.content.SharedPreferences;

import dagger.Component;

import weldetro.netpoint.weldetro.activities.SplashActivity;
import weldetro.netpoint.weldetro.activities.anamneseActivity.AnamneseWebFragment;
import weldetro.netpoint.weldetro.activities.beaconLoginActivity.BeaconLoginActivity;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.activities.orthoSelectorActivity.OrthoFragment;
import weldetro.netpoint.weldetro.api.ApiV4Module;
import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.sessions.SessionsModule;
import weldetro.netpoint.weldetro.ui.accountSetup.SetupAccountFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.create.CreateAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.modify.ChangeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailFragment;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewFragment;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryFragment;
import weldetro.netpoint.weldetro.ui.pincode.PincodeFragment;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NumberFormatter;

import javax.inject.Singleton;

@Component(
        modules = {
                ApplicationModule.class,
                ApiV4Module.class,
                SessionsModule.class
        }
)
@Singleton
public interface ApplicationComponent {

    // The inject overload is picked by the declared parameter type. Passing a subclass of a listed
    // type fills only the members of the listed type and its supertypes.
    void inject(WeldeTroApplication weldeTroApplication);

    void inject(SplashActivity splashActivity);

    void inject(AnamneseWebFragment anamneseWebFragment);

    void inject(BeaconLoginActivity loginActivity);

    void inject(DrawerActivity drawerActivity);

    void inject(OrthoFragment orthoFragment);

    void inject(RegistrationIntentService registrationIntentService);

    void inject(SetupAccountFragment setupAccountFragment);

    // Appointments
    void inject(CreateAppointmentFragment createAppointmentFragment);

    void inject(ChangeAppointmentFragment changeAppointmentFragment);

    void inject(AppointmentDetailFragment appointmentDetailFragment);

    void inject(PersonalActivity personalActivity);

    void inject(IntroductionActivity introductionActivity);

    void inject(IntroductionFragment introductionFragment);

    void inject(PersonalInfoEditActivity personalInfoEditActivity);

    // Photos
    void inject(FullscreenViewActivity fullscreenViewActivity);

    void inject(FullscreenViewFragment fullscreenViewFragment);

    void inject(PhotoGalleryActivity photoGalleryActivity);

    void inject(PhotoGalleryFragment photoGalleryFragment);

    // Pincode
    void inject(PincodeFragment pincodeFragment);

    void inject(ApiUtility apiUtility);

    // Provision methods. Whether two calls return the same object depends on whether the binding
    // is @Singleton-scoped in its module; an unscoped binding yields a new instance on each call.
    ImageLoader imageLoader();

    WeldeTroV4Api weldeTroApi();

    IBearerTokenRequestInterceptor bearerTokenRequestInterceptor();

    // The same SharedPreferences binding also feeds the MiscSettingsHandler and
    // NotificationHandler factories.
    SharedPreferences sharedPreferences();

    NumberFormatter numberFormatter();

    OrthoSessionHandler orthoSessionHandler();

    PatientSessionHandler patientSessionHandler();

}
