/*
 * Handles a tap on a creation row's delete button by opening a confirmation dialog. The adapter's
 * listener must be the creation activity, which serves as the dialog's context. The cancel button
 * gets a DialogDismissListener, and the OK button gets a DeleteImageListener carrying the row
 * position.
 */
package app.ralmezo.picker;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import filtereffect.skyeditor.effect.skycamera.R;
import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;

import app.editor.listeners.DeleteImageListener;
import app.editor.listeners.DialogDismissListener;

public class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final CreationAdapter owner;

    public DeleteClickListener(CreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreationAdapter.OnCreationClickListener listener = owner.listener;
        // Throws ClassCastException if the adapter was given any other listener type.
        MyCreationActivity activity = (MyCreationActivity) listener;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.delete_dialog);
        // After show(), the attributes set below replace this full-screen height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        ((TextView) dialog.findViewById(R.id.txt_cancel))
                .setOnClickListener(new DialogDismissListener(activity, dialog));
        ((TextView) dialog.findViewById(R.id.txt_ok))
                .setOnClickListener(new DeleteImageListener(activity, position, dialog));
        dialog.show();
        // Attributes are copied from the shown window and only the width and height are changed,
        // so the dialog spans the screen width but is only as tall as its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
