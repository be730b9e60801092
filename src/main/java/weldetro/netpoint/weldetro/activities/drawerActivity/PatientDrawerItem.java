/*
 * Holds one patient entry for the drawer: identifier, display name and selected flag, all public
 * and mutable.
 */
package weldetro.netpoint.weldetro.activities.drawerActivity;

public class PatientDrawerItem {

	public long identifier;
	public String name;
	public boolean selected;

	public PatientDrawerItem(long identifier, String name, boolean selected) {
		this.identifier = identifier;
		this.name = name;
		this.selected = selected;
	}
}
