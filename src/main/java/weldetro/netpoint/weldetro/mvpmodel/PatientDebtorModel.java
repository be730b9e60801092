/*
 * Reads PatientDebtorData, optionally cache-first, and submits changed data, returning the
 * server's response.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWDebtorResponse;

import rx.Observable;

public interface PatientDebtorModel {
    Observable<PatientDebtorData> getNAWData(boolean useCache);
    Observable<PatientNAWDebtorResponse> changeNAWData(PatientDebtorData data);
}
