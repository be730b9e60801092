/*
 * Marks the general-info screen as an LCE view of PraktijkAlgemeenData, adding nothing to the base
 * contract.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

public interface GeneralInfoView extends LcePersonalView<PraktijkAlgemeenData> {

}
