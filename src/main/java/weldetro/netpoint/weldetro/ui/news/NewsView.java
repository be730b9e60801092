/*
 * Ties the LcePersonalView contract to a list of PraktijkNewsData, adding no methods.
 */
package weldetro.netpoint.weldetro.ui.news;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface NewsView extends LcePersonalView<List<PraktijkNewsData>> {
}
