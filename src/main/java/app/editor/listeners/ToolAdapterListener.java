/*
 * Font selection callback for FontAdapter that keeps a reference to the editing activity.
 */
package app.editor.listeners;

import app.ralmezo.picker.FontAdapter;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public class ToolAdapterListener implements FontAdapter.OnFontSelectListener {
    public final ImageEditActivity activity;

    public ToolAdapterListener(ImageEditActivity activity) {
        this.activity = activity;
    }
}
