/*
 * Holds the editing activity for the filter adapter's callback; LayoutReadyListener installs an
 * instance once the filter list has been laid out.
 */
package app.editor.listeners;

import app.ralmezo.picker.ImageFilterAdapter;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public class FilterAdapterListener implements ImageFilterAdapter.ImageFilterListener {
    public final ImageEditActivity activity;

    public FilterAdapterListener(ImageEditActivity activity) {
        this.activity = activity;
    }
}
