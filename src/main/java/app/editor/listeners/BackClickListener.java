/*
 * Click handler that ends the gallery screen by finishing MyCreationActivity, which returns the
 * user to whatever screen started it.
 */
package app.editor.listeners;

import android.view.View;

import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;

public class BackClickListener implements View.OnClickListener {

    public final MyCreationActivity activity;

    public BackClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
