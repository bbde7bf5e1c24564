package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;

/**
 * Click handler that closes the dialog passed in at construction; dismissing that dialog is the
 * only effect of a click.
 */
public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(MyCreationActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
