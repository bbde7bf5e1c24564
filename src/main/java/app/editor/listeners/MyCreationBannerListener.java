/*
 * Banner ad callbacks for the gallery screen, where only a failed load takes action: it hides the
 * shimmer placeholder and empties the banner container so no blank slot remains. The other
 * callbacks do nothing, so a successful load leaves the shimmer as it is.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;

public class MyCreationBannerListener implements BannerListener {

    public final MyCreationActivity activity;
    public final FrameLayout layout;

    public MyCreationBannerListener(
            MyCreationActivity activity,
            FrameLayout container) {
        this.activity = activity;
        this.layout = container;
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        activity.mShimmerViewContainer.setVisibility(View.GONE);
        // Posted through runOnUiThread so the container is cleared on the main thread, whichever
        // thread delivers the failure.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.removeAllViews();
            }
        });
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
