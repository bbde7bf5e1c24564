/*
 * Resolves a color resource through the activity's resources and sets it as a TextView's text
 * color.
 */
package app.editor.listeners;

import android.widget.TextView;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public final class TextColorHelper {
    public static void applyTextColor(
            ImageEditActivity activity,
            int colorResId,
            TextView textView) {
        int color = activity.getResources().getColor(colorResId);
        textView.setTextColor(color);
    }
}
