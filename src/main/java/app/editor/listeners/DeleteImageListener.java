/*
 * Deletes one saved image chosen from a dialog: removes its file, drops its path from the shared
 * list, refreshes the gallery adapter and closes the dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import filtereffect.skyeditor.effect.skycamera.activity.MyCreationActivity;

import java.io.File;

public class DeleteImageListener implements View.OnClickListener {

    public final MyCreationActivity activity;
    /**
     * Fixed at construction; it must still be a valid index into paths when clicked.
     */
    public final int position;
    public final Dialog dialog;

    public DeleteImageListener(
            MyCreationActivity activity,
            int position,
            Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // paths is static, so the removal below is seen by every user of the list, and later
        // positions shift down by one.
        File file = new File(MyCreationActivity.paths.get(position));
        if (file.exists()) {
            file.delete();
        }

        // The path is dropped even when no file existed at it.
        MyCreationActivity.paths.remove(position);
        activity.creationAdapter.notifyDataSetChanged();
        if (MyCreationActivity.paths.size() == 0) {
            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
