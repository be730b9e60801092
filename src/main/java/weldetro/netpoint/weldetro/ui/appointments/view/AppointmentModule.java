/*
 * Dagger module for the appointment list. It wires the presenter to a model, and the model to the
 * API, the session handler and a SharedPreferences-backed JSON cache. It also builds the adapter
 * from the session handler. Every binding is scoped per fragment.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.AppointmentModelCached;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

import java.util.List;

@Module
public class AppointmentModule {
    /**
     * SharedPreferences key under which the JSON cache stores appointments.
     */
    public static final String PREFERENCE_KEY = "appointment_cache";

    @Provides
    @PerFragment
    public AppointmentPresenter provideAppointmentPresenter(
            PatientSessionHandler patientSessionHandler, IModel<List<Appointment>> model) {
        return new AppointmentPresenter(patientSessionHandler, model);
    }

    @Provides
    @PerFragment
    public IModelCache<Appointment[]> provideCache(SharedPreferences prefs) {
        // The cache holds an array type, because JSON deserialisation needs a concrete class.
        // Appointment[].class serves as that type.
        return new JsonSharedPrefModelCache<>(Appointment[].class, PREFERENCE_KEY, prefs);
    }

    @Provides
    @PerFragment
    public AppointmentAdapter provideAppointmentAdapter(PatientSessionHandler patientSessionHandler) {
        return new AppointmentAdapter(patientSessionHandler);
    }

    @Provides
    @PerFragment
    public IModel<List<Appointment>> provideAppointmentModel(
            WeldeTroV4Api weldeTroApi,
            PatientSessionHandler patientSessionHandler,
            IModelCache<Appointment[]> cache) {
        // The model receives the cache built by provideCache, so the model and cache share one
        // scoped instance.
        return new AppointmentModelCached(weldeTroApi, patientSessionHandler, cache);
    }
}
