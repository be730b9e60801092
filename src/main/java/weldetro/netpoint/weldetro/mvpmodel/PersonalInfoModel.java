/*
 * Reads PatientNAWData, optionally cache-first, and submits an NAWUpdateData change, returning the
 * server's update response.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.NAWUpdateData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWUpdateResponse;

import rx.Observable;

public interface PersonalInfoModel {
    Observable<PatientNAWData> getNAWData(boolean useCache);
    Observable<PatientNAWUpdateResponse> changeNAWData(NAWUpdateData data);
}
