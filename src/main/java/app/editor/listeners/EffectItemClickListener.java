package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import filtereffect.skyeditor.effect.ralmezo.activity.EditActivity;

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
        activity.frameAdapter.selectedPosition = i;
        // Redraws the list so the new selection highlight appears.
        activity.frameAdapter.notifyDataSetChanged();
        activity.backgroundImage.setImageDrawable(activity.getResources().getDrawable(activity.frameItems.get(i).iconRes));
        activity.skyImage.setImageDrawable(activity.getResources().getDrawable(activity.frameItems.get(i).foregroundRes));
        // The seek bars show only after a first selection.
        activity.seekBarLayout.setVisibility(View.VISIBLE);
    }
}
