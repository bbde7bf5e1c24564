package app.editor.listeners;

import android.widget.SeekBar;

import filtereffect.skyeditor.effect.skycamera.activity.EditActivity;

/**
 * Seek bar listener that maps the blend bar's position directly onto the alpha of the activity's
 * middle image layer.
 */
public class BlendSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;

    public BlendSeekListener(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads blendSeek instead of the callback's value, so it always reflects that bar.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The value is applied unscaled, so the bar's maximum sets the highest alpha and 0 makes
        // the layer fully transparent.
        int progress = activity.blendSeek.getProgress();
        activity.midImage.setAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
