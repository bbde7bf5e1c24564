/*
 * Places the frame picked from a thumbnail list over the edited image, taking the drawable from
 * frameItems at the clicked position.
 */
package app.editor.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public class FilterThumbClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditActivity activity;

    public FilterThumbClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes frameItems, so the list must match the thumbnails' order.
        Drawable frameDrawable = activity.getResources().getDrawable(activity.frameItems.get(position).gradientRes);
        activity.frameImage.setImageDrawable(frameDrawable);
        // FIT_XY stretches the frame to the view's exact bounds and ignores its aspect ratio, so
        // the frame's edges line up with the view's edges.
        activity.frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
