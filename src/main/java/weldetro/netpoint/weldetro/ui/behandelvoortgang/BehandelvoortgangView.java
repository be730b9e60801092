/*
 * Fixes the data type of LcePersonalView to a list of BehandelvoortgangInfo and adds no methods of
 * its own.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface BehandelvoortgangView extends LcePersonalView<List<BehandelvoortgangInfo>> {
}
