/*
 * Photo response that parses only the ServerResponse fields.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PatientPhotoResponse extends ServerResponse {
}
