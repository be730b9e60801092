/*
 * Keeps the signed-in patients and the choice of active patient in SharedPreferences, and answers
 * session questions from them. The patient list is stored as one JSON array; every read parses it
 * with Gson, drops entries that fail Validate and writes the pruned list back. The active patient
 * is stored only as its online code, so lookups scan the list for a match, and each change of that
 * code wipes the per-patient cache keys. Logging out removes the patient and promotes the first
 * one left; if none are left, it clears the active code, the notification flag and the pincode.
 * The pincode unlock flag lives only in memory.
 */
package weldetro.netpoint.weldetro.sessions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import weldetro.netpoint.weldetro.api.Data.Patient.Patient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PatientSessionHandlerImpl implements PatientSessionHandler
{
    /**
     * Backing store for the patient list, active code, pincode and notification flag; apply()
     * updates its in-memory map at once, so a read right after a write sees the new value.
     */
    private final SharedPreferences sharedPreferences;
    private static final String ACTIVE_PATIENTS_KEY = "active_patients";
    /** Holds a bool which indicates if a person has entered the pincode.*/
    private boolean hasPincodeUnlocked;

    private final Gson gson;

    public PatientSessionHandlerImpl(Context context, SharedPreferences sharedPreferences) {
        this.gson = new Gson();
        this.hasPincodeUnlocked = false;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void clearCache()
    {
        // Drops the cached responses, so data fetched for one patient is not shown for another;
        // runs on every write of the active code and on full logout.
        sharedPreferences
            .edit()
            .remove("appointment_cache")
            .remove("behandelvoortgang_cache")
            .remove("personal_info_cache")
            .remove("debtor_info_cache")
            .remove("photos_cache")
            .remove("files_cache")
            .apply();
    }

    @Override
    public Patient getActivePatient()
    {
        // Matches by online code only; returns null when no stored patient carries the stored
        // code, which includes the NO_ACTIVE_PATIENT default.
        List<Patient> patients = getAvailablePatients();
        String onlineCode = getActivePatientOnlineCode();

        for (Patient patient : patients)
            if (Objects.equals(patient.getOnlineCode(), onlineCode))
                return patient;

        return null;
    }

    @Override
    public boolean hasActivePatient()
    {
        // The default check avoids parsing the list; a stored code whose patient was removed still
        // gives false through the null check.
        if (Objects.equals(getActivePatientOnlineCode(), NO_ACTIVE_PATIENT)) return false;
        return getActivePatient() != null;
    }

    @Override
    public long getActiveUserCode()
    {
        // Example: an active patient with id 42 gives "42" and then 42L; with no active patient
        // the result is -1.
        return Long.parseLong(hasActivePatient() ? String.valueOf(getActivePatient().getPatientId()) : "-1");
    }

    @Override
    public void setUserReceivesNotifications(boolean receiving) {
        sharedPreferences.edit().putBoolean(USER_RECEIVES_NOTIFICATIONS_KEY, receiving).apply();
    }

    @Override
    public boolean userReceivesNotifications() {
        return sharedPreferences.getBoolean(USER_RECEIVES_NOTIFICATIONS_KEY, false);
    }

    @Override
    public boolean isPincodeUnlocked() {
        return hasPincodeUnlocked;
    }

    @Override
    public void setPincodeUnlocked(boolean hasPincodeUnlocked) {
        this.hasPincodeUnlocked = hasPincodeUnlocked;
    }

    @Override
    public boolean hasPincode() {
        // Only a stored value of exactly four characters counts as a pincode; an absent key reads
        // as the empty default and gives false.
        return sharedPreferences.getString(PINCODE_KEY, "").length() == 4;
    }

    @Override
    public String getPincode() {
        return sharedPreferences.getString(PINCODE_KEY, "");
    }

    @Override
    public void setPincode(String pincode) {
        sharedPreferences.edit().putString(PINCODE_KEY, pincode).apply();
    }

    @Override
    public void clearPincode() {
        sharedPreferences.edit().remove(PINCODE_KEY).apply();
    }

    @Override
    public String getActivePatientOnlineCode() {
        return sharedPreferences.getString(ACTIVE_USER_KEY, NO_ACTIVE_PATIENT);
    }

    @Override
    public void setActivePatient(Patient patient) {
        this.setActivePatientOnlineCode(patient.getOnlineCode());
    }

    @Override
    public void setActivePatientOnlineCode(String onlineCode)
    {
        sharedPreferences.edit().putString(ACTIVE_USER_KEY, onlineCode)
                .apply();

        // Runs on every write, even when the code is unchanged, so cached data never outlives a
        // switch of patient.
        clearCache();
    }

    @Override
    public void addPatient(Patient patient)
    {
        List<Patient> patients = getAvailablePatients();
        // add works because getAvailablePatients returns a new ArrayList, not the fixed-size
        // Arrays.asList view; no duplicate check is made, which is why updatePatient removes
        // first.
        patients.add(patient);
        saveActivePatients(patients);
    }

    @Override
    public void updatePatient(Patient patient)
    {
        // Remove-then-add replaces the entry with the same online code and moves it to the end of
        // the list, so it will not be the first one promoted by activateNextPatient.
        removePatient(patient);
        addPatient(patient);
    }

    @Override
    public List<Patient> getAvailablePatients()
    {
        Patient[] data = gson.fromJson(
                sharedPreferences.getString(ACTIVE_PATIENTS_KEY, ""),
                Patient[].class);

        // Nothing stored or nothing parsed gives an empty mutable list rather than null.
        if (data == null) {
            return new ArrayList<>();
        }

        // Every read prunes patients that fail Validate and, if any were dropped, rewrites storage
        // as a side effect.
        return removeInvalidPatients(Arrays.asList(data));
    }

    @Override
    public String GetPatientNameFromToken(String token) {
        // Returns the user name of the first stored patient whose bearer token equals the
        // argument, or the empty string when none does.
        for (Patient patient : getAvailablePatients()) {
            if (Objects.equals(patient.getBearerToken(), token)) {
                return patient.getUserName();
            }
        }
        return "";
    }

    private void removePatient(Patient patient)
    {
        List<Patient> patients = getAvailablePatients();

        int index = -1;

        // Matching is by online code, not by equals, so an updated copy of a patient still finds
        // its stored entry.
        for (Patient overwritePatient : patients)
            if (Objects.equals(overwritePatient.getOnlineCode(), patient.getOnlineCode()))
                index = patients.indexOf(overwritePatient);

        // Nothing stored for this patient, so there is nothing to remove
        if (index == -1)
            return;

        patients.remove(index);

        saveActivePatients(patients);
    }

    @Override
    public void removeAllPatients() {
        sharedPreferences.edit().remove(ACTIVE_PATIENTS_KEY).apply();
        // With no patient left, the active code, cache, notification flag and pincode are cleared
        // as well.
        clearActivePatientPreference();
    }

    @Override
    public void logPatientOut() {
        Patient patient = getActivePatient();
        logPatientOut(patient);
    }

    @Override
    public void logPatientOut(Patient patient)
    {
        // A patient other than the active one is only taken off the list; otherwise, or with no
        // active patient, this patient is logged out and the next one takes over.
        Patient activePatient = getActivePatient();

        // If the user is not the active patient, just remove the user rather than clear the active
        // patient.
        if (activePatient != null && !activePatient.equals(patient)) {
            removePatient(patient);
            return;
        }

        clearActivePatient(patient);
    }

    private void clearActivePatient(Patient patient)
    {
        // Removal must come first, or activateNextPatient could pick the patient being logged out.
        // logPatientOut() with no active patient passes null: there is nothing to remove.
        if (patient != null) removePatient(patient);

        // If a patient remains, it becomes active and the pincode and notification setting are
        // kept; they are reset only when the list is empty.
        if (!activateNextPatient()) clearActivePatientPreference();
    }

    private void clearActivePatientPreference()
    {
        sharedPreferences.edit().remove(ACTIVE_USER_KEY).apply();
        clearCache();

        // Both are stored once rather than per patient, so they are reset only when no patient is
        // left.
        setUserReceivesNotifications(false);
        clearPincode();
    }

    private boolean activateNextPatient()
    {
        List<Patient> patients = getAvailablePatients();

        boolean hasPatients = !patients.isEmpty();

        if (hasPatients)
        {
            // Promotes the first patient in stored order, which is insertion order.
            Patient nextInLine = patients.get(0);
            setActivePatientOnlineCode(nextInLine.getOnlineCode());
        }

        return hasPatients;
    }

    private List<Patient> removeInvalidPatients(List<Patient> patients)
    {
        List<Patient> validPatients = new ArrayList<>();

        for (Patient patient : patients)
        {
            if (patient.Validate())
                validPatients.add(patient);
        }

        // Store the list without the invalid patients directly; going through removePatient
        // would reload the stored list and end up back here.
        if (validPatients.size() != patients.size())
            saveActivePatients(validPatients);

        return validPatients;
    }

    private void saveActivePatients(List<Patient> patients)
    {
        // The whole list is rewritten as one JSON array on each change; there is no per-patient
        // key.
        sharedPreferences.edit().putString(ACTIVE_PATIENTS_KEY, gson.toJson(patients)).apply();
    }
}
