/*
 * Reacts to operations on one sticker: select hands edit mode from the active sticker to the
 * tapped one and raises it, moveForward reorders stickerViews, and removeItem drops the stored
 * view from that list and from the container.
 */
package app.editor.listeners;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import sticker.StickerView;

public class ImageStickerActionListener implements StickerView.StickerOperationListener {
    public final ImageEditActivity activity;
    public final StickerView view;

    public ImageStickerActionListener(ImageEditActivity activity, StickerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void select(StickerView stickerView) {
        StickerView activeSticker = activity.activeSticker;
        // When no sticker is active yet, nothing here changes and the tapped sticker stays
        // unselected.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
            activity.activeSticker = stickerView;
            stickerView.setInEdit(true);
            activity.activeSticker.bringToFront();
        }
    }

    @Override
    public void moveForward(StickerView stickerView) {
        // Moves the sticker to the end of stickerViews unless it is already last; the sticker must
        // be in the list.
        int oldIndex = activity.stickerViews.indexOf(stickerView);
        if (oldIndex == activity.stickerViews.size() - 1) {
            return;
        } else {
            StickerView remove = (StickerView) activity.stickerViews.remove(oldIndex);
            activity.stickerViews.add(activity.stickerViews.size(), remove);
        }
    }

    @Override
    public void removeItem() {
        activity.stickerViews.remove(view);
        activity.stickerContainer.removeView(view);
    }
}
