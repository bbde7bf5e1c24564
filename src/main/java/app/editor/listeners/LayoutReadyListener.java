/*
 * Builds the filter adapter only after the effect list has been laid out, because the adapter
 * takes the list's measured height.
 */
package app.editor.listeners;

import android.view.ViewTreeObserver;

import app.ralmezo.picker.ImageFilterAdapter;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageEditActivity activity;

    public LayoutReadyListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run once; global layout fires again on later layout
        // passes, and each pass would otherwise recreate the adapter.
        activity.effectRecyclerView
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        activity.effectAdapter = new ImageFilterAdapter(
                activity.effectPaths,
                activity,
                activity.effectRecyclerView.getHeight()
        );
        activity.effectRecyclerView.setAdapter(activity.effectAdapter);
        activity.effectAdapter.listener = new FilterAdapterListener(activity);
    }
}
