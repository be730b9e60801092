/*
 * Builds a list-row view in code from a LayoutInflater, whose context also becomes this
 * FrameLayout's context. Every constructor ends in the Drawable init, which inflates the row
 * layout into this view and fills two text fields and an optional icon.
 */
package weldetro.netpoint.weldetro.elements;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.databinding.PersonalInfoItemBinding;

public class PersonalInfoItem extends FrameLayout {
    PersonalInfoItemBinding binding;

    public PersonalInfoItem(LayoutInflater inflater, String primary, String secondary){
        super(inflater.getContext());
        init(inflater, primary, secondary, -1);
    }

    public PersonalInfoItem(LayoutInflater inflater, String primary, String secondary, int iconId){
        super(inflater.getContext());
        init(inflater, primary, secondary, iconId);
    }

    public PersonalInfoItem(LayoutInflater inflater, String primary, String secondary, Drawable icon){
        super(inflater.getContext());
        init(inflater, primary, secondary, icon);
    }

    /**
     * The resource id is resolved with the inflater's theme, so themed drawables match the screen.
     * The -1 value skips the lookup entirely, so no resource is ever requested for it.
     */
    private void init(LayoutInflater inflater, String primary, String secondary, int iconId){
        // -1 means no icon
        init(inflater, primary, secondary, iconId == -1 ? null : ResourcesCompat.getDrawable(getResources(), iconId, inflater.getContext().getTheme()));
    }

    private void init(LayoutInflater inflater, String primary, String secondary, Drawable icon){
        // Passing this as the root attaches the layout to this FrameLayout, so the container
        // lookup on the next line searches inside this view.
        View inflated = inflater.inflate(R.layout.personal_info_item, this);
        binding = PersonalInfoItemBinding.bind(inflated.findViewById(R.id.container));

        binding.txtPrimary.setText(primary);
        binding.txtSecondary.setText(secondary);
        // A null icon clears the image view instead of leaving a previous drawable in place.
        binding.imgIcon.setImageDrawable(icon);
    }
}
