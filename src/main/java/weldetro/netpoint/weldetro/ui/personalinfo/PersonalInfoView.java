/*
 * Fixes the LCE personal view to PatientNAWData, so that PersonalInfoPresenter can be typed
 * against it.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

public interface PersonalInfoView extends LcePersonalView<PatientNAWData> {

}
