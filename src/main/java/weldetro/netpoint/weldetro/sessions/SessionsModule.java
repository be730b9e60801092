/*
 * Dagger module that binds both session handler interfaces to SharedPreferences-backed
 * implementations, each scoped as a singleton.
 */
package weldetro.netpoint.weldetro.sessions;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SessionsModule
{
    /**
     * The singleton scope means injection sites share one handler, and with it one in-memory
     * pincode unlock flag.
     */
    @Provides
    @Singleton
    public PatientSessionHandler providePatientSessionHandler (Context context, SharedPreferences sharedPreferences)
    {
        return new PatientSessionHandlerImpl(context, sharedPreferences);
    }

    @Provides
    @Singleton
    public OrthoSessionHandler provideOrthoSessionHandler(SharedPreferences sharedPreferences, PatientSessionHandler patientSessionHandler)
    {
        return new OrthoSessionHandlerImpl(sharedPreferences);
    }
}
