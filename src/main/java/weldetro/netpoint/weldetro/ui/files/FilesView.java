/*
 * View contract for the file list: an LCE personal view whose data is a List of DownloadableFile.
 */
package weldetro.netpoint.weldetro.ui.files;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface FilesView extends LcePersonalView<List<DownloadableFile>> {
}
