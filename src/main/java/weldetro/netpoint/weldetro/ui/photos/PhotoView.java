/*
 * View contract for the photo category screen, typed to a list of categories.
 */
package weldetro.netpoint.weldetro.ui.photos;

import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface PhotoView extends LcePersonalView<List<PhotoCategory>> {
}
