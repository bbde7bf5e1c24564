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
     * Position i must index frameItems in the same order the adapter shows them.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.frameAdapter.selected = i;
        // Redraws the list so the new selection highlight appears.
        activity.frameAdapter.notifyDataSetChanged();
        activity.background_Image.setImageDrawable(activity.getResources().getDrawable(activity.effectItems.get(i).gradientRes));
        activity.midImage.setImageDrawable(activity.getResources().getDrawable(activity.effectItems.get(i).skyRes));
        // The seek bars show only after a first selection.
        activity.windowLayout.setVisibility(View.VISIBLE);
    }
}
