/*
 * Declares the session contract for patients: several patients can be added and listed, and one is
 * active and supplies the online code and user code. A pincode with an unlocked flag and a
 * notification preference are also kept.
 */
package weldetro.netpoint.weldetro.sessions;

import weldetro.netpoint.weldetro.api.Data.Patient.Patient;

import java.util.List;

public interface PatientSessionHandler {

    String NO_ACTIVE_PATIENT = "";
    String INVALID_PATIENT = "Onbekend";

    /**
     * Interface constants are implicitly public static final, so these preference keys are shared
     * by every implementation and caller.
     */
    String ACTIVE_USER_KEY = "active_user_name";
    String PINCODE_KEY = "preference_auth_key";
    String USER_RECEIVES_NOTIFICATIONS_KEY = "user_receives_notifications";


    void addPatient(Patient patient);

    boolean hasActivePatient();

    void setActivePatient(Patient patient);

    Patient getActivePatient();

    String getActivePatientOnlineCode();

    void logPatientOut();

    void logPatientOut(Patient patient);

    List<Patient> getAvailablePatients();

    void updatePatient(Patient patient);

    void removeAllPatients();

    long getActiveUserCode();

    String GetPatientNameFromToken(String token);

    void clearPincode();

    void setPincode(String pin);

    boolean hasPincode();

    String getPincode();

    void setPincodeUnlocked(boolean unlocked);

    boolean isPincodeUnlocked();

    void setActivePatientOnlineCode(String onlineCode);

    void clearCache();

    boolean userReceivesNotifications();

    void setUserReceivesNotifications(boolean receiveNotifications);
}
