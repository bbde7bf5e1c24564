/*
 * Each instance is bound to one position of a CreationAdapter. A click wraps the file path at that
 * position in a file Uri and sends it as the stream of an ACTION_SEND image intent. The user then
 * picks the receiving app through a chooser.
 */
package app.ralmezo.picker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the saved picture at the given position through the system's chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final CreationAdapter owner;
    public final int position;

    public ShareClickListener(CreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(owner.paths.get(position))));
        owner.context.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
