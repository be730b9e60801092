package weldetro.netpoint.weldetro;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Response;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkData;
import weldetro.netpoint.weldetro.api.Data.Response.Login.AuthenticateResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientQRCodeResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkenResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.Utility;

/**
 * Puts the app in the state the jobs start from, through the app's own API and session code: a
 * chosen practice and logged-in patients of the stub server's seed (stubs/server-data).
 */
public final class Fixtures {

    private Fixtures() {
    }

    public static ApplicationComponent component() {
        return ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Selects the seeded practice with this id as the active one (data and beacon, as OrthoFragment does). */
    public static void selectPractice(int id) throws Exception {
        WeldeTroV4Api api = component().weldeTroApi();
        ApiUtility.getInstance().SetTokenType(BearerTokenType.API_KEY);
        Response<PraktijkenResponse> list = api.getPraktijken().execute();
        for (PraktijkData praktijk : list.body().getPraktijken()) {
            if (praktijk.getId() == id) {
                Utility.selectOrthodontist(component().orthoSessionHandler().getDefaultSaver(), praktijk, api);
                Screens.waitFor(() -> component().orthoSessionHandler().hasActivePraktijk());
                return;
            }
        }
        throw new AssertionError("no practice " + id);
    }

    /** Logs a seeded patient of the active practice in and makes it the active one. */
    public static Patient logIn(String name, String onlineCode, String zipcode, String dateOfBirth) throws Exception {
        WeldeTroV4Api api = component().weldeTroApi();
        ApiUtility.getInstance().SetTokenType(BearerTokenType.ACTIVE_PRAKTIJK);
        AuthenticateResponse auth = api.authenticate(onlineCode, zipcode, dateOfBirth).execute().body();
        ApiUtility.getInstance().SetTokenForNextRequest(auth.getAccessToken());
        PatientQRCodeResponse id = api.getPatientID().execute().body();
        Patient patient = new Patient(Integer.parseInt(id.getPatientId()), name,
                new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).parse(dateOfBirth), zipcode, onlineCode, auth.getAccessToken());
        component().patientSessionHandler().addPatient(patient);
        component().patientSessionHandler().setActivePatient(patient);
        return patient;
    }

    /** Practice 101 with its first seeded patient logged in. */
    public static Patient practiceWithPatient() throws Exception {
        selectPractice(101);
        return logIn("Sam", "100001", "1234 AB", "14-03-2011");
    }

    /** Opens the drawer as the app does after a practice is chosen. */
    public static DrawerActivity drawer() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Screens.waitFor(() -> true);
        return drawer;
    }
}
