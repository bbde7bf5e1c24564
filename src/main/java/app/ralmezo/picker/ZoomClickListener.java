/*
 * Opens the tapped creation image in a full-screen, untitled dialog with a transparent background.
 * The adapter's listener is cast to the creation activity and used as the dialog's host. The image
 * path is read from that activity's static paths list at the captured position, not from the
 * adapter's own list.
 */
package app.ralmezo.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import filtereffect.skyeditor.effect.skycamera.R;
import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;

public class ZoomClickListener implements View.OnClickListener {
    public final CreationAdapter owner;
    public final int position;

    public ZoomClickListener(CreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreationAdapter.OnCreationClickListener listener = owner.listener;
        // Throws ClassCastException if the adapter's listener is not the creation activity.
        Activity activity = (MyCreationActivity) listener;
        Dialog dialog = new Dialog(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Multiplying by 1.0 keeps the full screen size, so 1080 by 2340 pixels stays 1080 by
        // 2340.
        int height = (int) (metrics.heightPixels * 1.0);
        int width = (int) (metrics.widthPixels * 1.0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.creationzoom);
        // The size is set after the content view so the dialog window matches the screen size
        // measured above.
        dialog.getWindow().setLayout(width, height);
        ((ImageView) dialog.findViewById(R.id.iv_creationzoom))
                .setImageURI(Uri.parse(MyCreationActivity.paths.get(position)));
        dialog.show();
    }
}
