/*
 * Shifts image brightness by writing an offset into the activity's colorMatrix array and applying
 * that array to the image view as a filter.
 */
package app.editor.listeners;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;

    public BrightnessSeekListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The array belongs to the activity and is changed in place, so its other entries keep
        // their current values.
        float[] colorMatrix = activity.colorMatrix;
        // Equals progress - 125: 0 gives -125, 125 gives 0, 255 gives 130.
        float f = (progress + 130) - 255;
        // Offset terms of the red, green and blue rows
        colorMatrix[4] = f;
        colorMatrix[9] = f;
        colorMatrix[14] = f;
        // setColorFilter replaces the view's previous filter, including one set by the contrast
        // bar.
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(activity.colorMatrix);
        activity.imageView.setColorFilter(filter);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
