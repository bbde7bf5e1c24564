/*
 * Scales each color channel around mid-gray by an amount taken from the contrast bar and sets the
 * result as the image view's filter.
 */
package app.editor.listeners;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;

    public ContrastSeekListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division: contrast changes in steps of 25 progress units
        float contrast = progress / 25 * 1.0f;
        // Scale s = contrast + 1 with offset 255 * (0.5 - 0.5s) keeps 127.5 fixed: progress 60
        // gives contrast 2, so s = 3 and the offset is -255, and 127.5 * 3 - 255 = 127.5. Alpha is
        // left unchanged.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                contrast + 1.0f, 0.0f, 0.0f, 0.0f, 255 * (-.5f * (contrast + 1.0f) + .5f),
                0.0f, contrast + 1.0f, 0.0f, 0.0f, 255 * (-.5f * (contrast + 1.0f) + .5f),
                0.0f, 0.0f, contrast + 1.0f, 0.0f, 255 * (-.5f * (contrast + 1.0f) + .5f),
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // The filter comes from a new matrix rather than activity.colorMatrix, so applying it
        // drops any brightness offset.
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        activity.imageView.setColorFilter(filter);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
