/*
 * Handles operations on a sticker added from the grid: select passes edit mode to the tapped
 * sticker, moveForward reorders stickerViews, and removeItem drops its own view from that list and
 * from the container.
 */
package app.editor.listeners;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import sticker.StickerView;

public class StickerActionListener implements StickerView.StickerOperationListener {
    public final ImageEditActivity activity;
    public final StickerView view;

    public StickerActionListener(ImageEditActivity activity, StickerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void select(StickerView stickerView) {
        // activeSticker must already be non-null here, because it is dereferenced without a check.
        activity.activeSticker.setInEdit(false);
        activity.activeSticker = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void moveForward(StickerView stickerView) {
        // Only the list order changes: the sticker moves to the end unless it is already last, and
        // it must be in the list.
        int oldIndex = activity.stickerViews.indexOf(stickerView);
        if (oldIndex == activity.stickerViews.size() - 1) {
            return;
        } else {
            StickerView sticker = (StickerView) activity.stickerViews.remove(oldIndex);
            activity.stickerViews.add(activity.stickerViews.size(), sticker);
        }
    }

    @Override
    public void removeItem() {
        activity.stickerViews.remove(view);
        activity.stickerContainer.removeView(view);
    }
}
