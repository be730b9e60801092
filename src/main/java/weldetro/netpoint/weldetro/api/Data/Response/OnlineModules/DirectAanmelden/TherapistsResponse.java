/*
 * Response holding a list of therapist entries on top of the ServerResponse fields.
 */
package weldetro.netpoint.weldetro.api.Data.Response.OnlineModules.DirectAanmelden;

import weldetro.netpoint.weldetro.api.Data.OnlineModules.DirectAanmelden.PatientTherapistsData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class TherapistsResponse extends ServerResponse {

    private static final String THERAPISTS_KEY = "therapists";

    /**
     * With no annotation, Gson matches this field by its own name, therapists, which is the same
     * text as the constant.
     */
    List<PatientTherapistsData> therapists;

    /**
     * An absent list gives a new empty list that is not kept.
     */
    public List<PatientTherapistsData> getTherapists() {
        if(therapists == null) {
            return new ArrayList<>();
        }
        return therapists;
    }
}
