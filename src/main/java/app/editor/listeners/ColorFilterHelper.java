/*
 * Tints an ImageView with a color resource resolved through the activity; setColorFilter(int)
 * blends that color in SRC_ATOP mode.
 */
package app.editor.listeners;

import android.widget.ImageView;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public final class ColorFilterHelper {
    public static void applyColorFilter(
            ImageEditActivity activity,
            int colorResId,
            ImageView imageView) {
        int color = activity.getResources().getColor(colorResId);
        imageView.setColorFilter(color);
    }
}
