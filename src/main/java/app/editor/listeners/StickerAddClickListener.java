/*
 * Adds a sticker picked from the grid by position, gives it its own action listener, fits the
 * sticker container to the image, and records the new sticker as active.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import sticker.StickerView;

public class StickerAddClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditActivity activity;

    public StickerAddClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int stickerId = activity.stickerIds.get(position);
        StickerView stickerView = new StickerView(activity);
        stickerView.setImageResource(stickerId);
        // Each sticker gets a listener holding that same view, so removeItem knows which view to
        // take out.
        stickerView.setOperationListener(new StickerActionListener(activity, stickerView));
        // The sticker layer takes the size of the edited image and is centered over it
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                activity.currentBitmap.getWidth(),
                activity.imageView.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The width comes from the bitmap and the height from the image view, and the container's
        // layout is reset on every add.
        activity.stickerContainer.setLayoutParams(params);
        activity.stickerContainer.addView(stickerView);
        activity.stickerViews.add(stickerView);
        activity.setActiveSticker(stickerView);
    }
}
