/*
 * Ties the views of the drawing screen's layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the drawing view, the instruction text and the next and
 * undo buttons by id, and only calls the constructor once all four are found. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package weldetro.netpoint.weldetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.beugelpassen.DrawingView;

/**
 * View binding for {@code R.layout.activity_drawing_view}, in the shape Android's view binding generates.
 */
public final class ActivityDrawingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawingView drawingView;

    @NonNull
    public final TextView instruction;

    @NonNull
    public final Button next;

    @NonNull
    public final Button undo;

    private ActivityDrawingViewBinding(@NonNull LinearLayout rootView, @NonNull DrawingView drawingView,
            @NonNull TextView instruction, @NonNull Button next, @NonNull Button undo) {
        this.rootView = rootView;
        this.drawingView = drawingView;
        this.instruction = instruction;
        this.next = next;
        this.undo = undo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrawingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, as the activity does before handing getRoot to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_drawing_view, parent, false);
        if (attachToParent) {
            // A true attachToParent therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawingViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block with id still naming the missing
        // view. Lookups run in a fixed order, so only the first missing id is reported.
        missingId: {
            id = R.id.drawing_view;
            DrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
            if (drawingView == null) {
                break missingId;
            }

            id = R.id.instruction;
            TextView instruction = ViewBindings.findChildViewById(rootView, id);
            if (instruction == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.undo;
            Button undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }

            // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
            return new ActivityDrawingViewBinding((LinearLayout) rootView, drawingView, instruction, next, undo);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
