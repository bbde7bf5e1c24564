/*
 * Every outcome, whether the ad closes, fails to load or fails to show, ends in
 * onInterstitialAdClosed, which is the single place that starts SaveActivity. The activity's
 * progressDialog must be showing while the ad loads, because the ready and load-failed callbacks
 * dismiss it.
 */
package app.editor.listeners;

import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;
import filtereffect.skyeditor.effect.skycamera.activity.SaveActivity;

/**
 * Shows an interstitial, then opens the save screen once the ad is closed, or at once when no ad
 * loads or shows.
 */
public class SaveAdListener implements InterstitialListener {

    public final ImageEditActivity activity;

    public SaveAdListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        Log.e("print", "ad load complete: ");
        activity.progressDialog.dismiss();
        // Shows the ad under the placement name "DefaultInterstitial" as soon as it has loaded.
        IronSource.showInterstitial("DefaultInterstitial");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.e("print", "ad load failed: ");
        activity.progressDialog.dismiss();
        onInterstitialAdClosed();
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.e("print", "ad open: ");
    }


    @Override
    public void onInterstitialAdClosed() {
        Log.e("print", "ad close: ");
        Intent intent = new Intent(activity, SaveActivity.class);
        // Request code 112 tags the result that ImageEditActivity receives back from the save
        // screen in onActivityResult.
        activity.startActivityForResult(intent, 112);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.e("print", "ad show succrss: ");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.e("print", "ad show failed: ");
        // No dialog dismissal is needed here, because onInterstitialAdReady dismissed it before
        // the show was attempted.
        onInterstitialAdClosed();
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
