/*
 * Applies a chosen sky effect: marks the item selected in frameAdapter, loads its gradient and sky
 * drawables into the two image layers, and shows windowLayout.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import filtereffect.skyeditor.effect.skycamera.activity.EditActivity;

public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity activity;

    public EffectItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * The position must index frameItems in the same order the adapter shows them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Setting selected and then notifying lets the adapter redraw which item is highlighted.
        activity.frameAdapter.selected = position;
        activity.frameAdapter.notifyDataSetChanged();
        // position indexes effectItems; gradientRes fills the background layer and skyRes the
        // middle layer.
        activity.background_Image.setImageDrawable(activity.getResources().getDrawable(activity.effectItems.get(position).gradientRes));
        activity.midImage.setImageDrawable(activity.getResources().getDrawable(activity.effectItems.get(position).skyRes));
        activity.windowLayout.setVisibility(View.VISIBLE);
    }
}
