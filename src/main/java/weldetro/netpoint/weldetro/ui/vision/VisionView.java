/*
 * Names the vision screen's view contract; it adds nothing to LcePersonalView.
 */
package weldetro.netpoint.weldetro.ui.vision;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

public interface VisionView extends LcePersonalView<PraktijkVisieData> {
}
