/*
 * Click handler whose only effect is clearing the sticker selection through stickerEditListener;
 * unlike the gallery's back handler, it does not finish the activity.
 */
package app.editor.listeners;

import android.view.View;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public class EditBackClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public EditBackClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerEditListener.clearSelection();
    }
}
