package weldetro.netpoint.weldetro.beugelpassen;

/**
 * Told when the DrawingView moves to another step; the state is the ordinal of
 * {@link DrawingView.State}.
 */
public interface DrawingViewStateListener {
    void onDrawingViewStateChanged(int state);
}
