/*
 * Handles operations on a text sticker: select clears stickerEditListener's selection before
 * passing edit mode to the tapped sticker, moveForward reorders viewHistory, and removeItem drops
 * its own view from the container and from objectHistory.
 */
package app.editor.listeners;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import sticker.StickerView;

public class TextStickerActionListener implements StickerView.StickerOperationListener {
    public final ImageEditActivity activity;
    public final StickerView view;

    public TextStickerActionListener(ImageEditActivity activity, StickerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void select(StickerView stickerView) {
        activity.stickerEditListener.clearSelection();
        // activeSticker must already be non-null, because it is dereferenced without a check.
        activity.activeSticker.setInEdit(false);
        activity.activeSticker = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void moveForward(StickerView stickerView) {
        // The sticker moves to the end of viewHistory unless it is already last, and it must be in
        // that list.
        int oldIndex = activity.viewHistory.indexOf(stickerView);
        if (oldIndex == activity.viewHistory.size() - 1) {
            return;
        } else {
            StickerView sticker = (StickerView) activity.viewHistory.remove(oldIndex);
            activity.viewHistory.add(activity.viewHistory.size(), sticker);
        }
    }

    @Override
    public void removeItem() {
        activity.stickerContainer.removeView(view);
        activity.objectHistory.remove(view);
    }
}
