/*
 * Describes one drawer row, either a menu entry built from a fragment index or a plain text
 * header. The index constructor maps each known FragmentIndices value to a title string and an
 * icon drawable resource, and unknown values get the error title with the home icon. The title
 * constructor builds a header with id -1 and no icon assigned. Callers tell the two kinds apart
 * with isHeader.
 */
package weldetro.netpoint.weldetro.activities.drawerActivity;

import android.content.Context;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity.FragmentIndices;

public class TempDrawerItem {
	/**
	 * The fragment index for menu entries; headers hold -1.
	 */
	private final int id;
	private final String title;
	/**
	 * Not final because the header constructor leaves it unassigned, so it keeps the int default
	 * of 0.
	 */
	private int icon;
	private final boolean isHeader;

	public TempDrawerItem(Context context, int id) {
		this.id = id;
		// Labels must be compile-time constants, so each FragmentIndices value used here is a
		// constant.
		switch (id) {
			case FragmentIndices.CHANGE_APPOINTMENT_FRAGMENT_ID:
				this.title = context.getString(R.string.modify_appointments_title);
				this.icon = R.drawable.ic_lead_pencil_transparent_black_24dp;
				break;
			case FragmentIndices.NEWS_FRAGMENT_ID:
				this.title = context.getString(R.string.news_title);
				this.icon = R.drawable.ic_newspaper_transparent_black_24dp;
				break;
			case FragmentIndices.GENERAL_INFORMATION_FRAGMENT_ID:
				this.title = context.getString(R.string.general_title);
				this.icon = R.drawable.ic_home_transparent_black_24dp;
				break;
			case FragmentIndices.VISION_FRAGMENT_ID:
				this.title = context.getString(R.string.vision_title);
				this.icon = R.drawable.ic_compass_transparent_black_24dp;
				break;
			case FragmentIndices.CHECK_APPOINTMENT_FRAGMENT_ID:
				this.title = context.getString(R.string.view_appointments_title);
				this.icon = R.drawable.ic_calendar_transparent_black_24dp;
				break;
			case FragmentIndices.CREATE_APPOINTMENT_FRAGMENT_ID:
				this.title = context.getString(R.string.create_appointments_title);
				this.icon = R.drawable.ic_add_transparent_black_24dp;
				break;
			case FragmentIndices.PHOTO_FRAGMENT_ID:
				this.title = context.getString(R.string.photos_title);
				this.icon = R.drawable.ic_photo_transparent_black_24dp;
				break;
			case FragmentIndices.PERSONAL_INFO_FRAGMENT_ID:
				this.title = context.getString(R.string.personal_details_title);
				this.icon = R.drawable.ic_person_transparent_black_24dp;
				break;
			case FragmentIndices.DEBTOR_INFO_FRAGMENT_ID:
				this.title = context.getString(R.string.debtor_details_title);
				this.icon = R.drawable.ic_person_transparent_black_24dp;
				break;
			case FragmentIndices.BEUGEL_PASSEN_FOTO_FRAGMENT:
				this.title = context.getString(R.string.beugel_passen_title);
				this.icon = R.drawable.ic_tag_faces_transparent_black_24dp;
				break;
			// Both questionnaire indices share one title and icon, so the current and legacy
			// screens look identical in the drawer.
			case FragmentIndices.GEZONDHEIDS_VRAGENLIJST_FRAGMENT_ID:
			case FragmentIndices.GEZONDHEIDS_VRAGENLIJST_LEGACY_FRAGMENT:
				this.title = context.getString(R.string.anamnese_title);
				this.icon = R.drawable.ic_home_transparent_black_24dp;
				break;
			case FragmentIndices.PARENT_INFO_FRAGMENT_ID:
				this.title = context.getString(R.string.behandelinfo_title);
				this.icon = R.drawable.ic_info_outline_transparent_black_24dp;
				break;
			case FragmentIndices.FILES_FRAGMENT_ID:
				this.title = context.getString(R.string.files_title);
				this.icon = R.drawable.ic_baseline_attach_file_24;
				break;
			// Unknown ids still get a title and icon; without this branch the final title would
			// not be definitely assigned and the class would not compile.
			default:
				this.title = context.getString(R.string.error_item);
				this.icon = R.drawable.ic_home_transparent_black_24dp;
				break;
		}
		this.isHeader = false;
	}

	/**
	 * Header rows take their text as given rather than from resources, and their icon is never
	 * set.
	 */
	public TempDrawerItem(String title) {
		this.id = -1;
		this.title = title;
		this.isHeader = true;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns 0 for header rows, since only the index constructor sets an icon.
	 */
	public int getIcon() {
		return icon;
	}

	public boolean isHeader() {
		return isHeader;
	}
}
