/*
 * Save-appointment response that adds nothing, so callers use only the ServerPostResponse fields.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import weldetro.netpoint.weldetro.api.Data.ServerPostResponse;

public class PatientAppointmentSaveResult extends ServerPostResponse {}
