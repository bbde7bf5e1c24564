/*
 * Lists image files by path in a RecyclerView, with each row showing the image, its file name and
 * a readable size, plus share and delete buttons. Every bind attaches new zoom, share and delete
 * click listeners that hold this adapter and the row position. Those listeners reach the hosting
 * activity through the listener field. Binding a path that is not an existing regular file throws,
 * so every path must point to a file before the list is shown.
 */
package app.ralmezo.picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import filtereffect.skyeditor.effect.skycamera.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter {

    /**
     * Formats with at most two decimals and drops trailing zeros, so 1.5 shows as "1.5" and 2.0
     * shows as "2".
     */
    public static DecimalFormat SIZE_FORMAT = new DecimalFormat("#.##");

    public ArrayList<String> paths;
    public Context context;

    /**
     * Kept for the click listeners, which cast it to the activity type; the interface itself
     * declares nothing.
     */
    public OnCreationClickListener listener;

    public CreationAdapter(Context context, OnCreationClickListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CreationViewHolder viewh = (CreationViewHolder) viewHolder;


        viewh.image.setImageURI(Uri.parse(paths.get(position)));

        // The listeners capture position at bind time, so after paths changes the rows must be
        // rebound, or a click will use a stale index.
        viewh.image.setOnClickListener(new ZoomClickListener(this, position));   //for large image
        viewh.shareButton.setOnClickListener(new ShareClickListener(this, position));
        viewh.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        // Only the last path segment is shown, so "/x/y/pic.jpg" gives "Name  :  pic.jpg".
        viewh.titleText.setText("Name  :  " + new File(paths.get(position)).getName());

        StringBuilder builder = new StringBuilder("Size  :  ");
        File f = new File(paths.get(position));


        if (f.isFile()) {

            double bytes = f.length();
            // Units are 1024-based. For example, 1,572,864 bytes is 1536 KB and 1.5 MB, so "1.5
            // MB" is shown. By contrast, 2,048 bytes is 2 KB but only about 0.002 MB, so "2 KB" is
            // shown.
            double kilobytes = (bytes / 1024);
            double megabytes = (kilobytes / 1024);

            // The comparisons are strict: 1024 bytes is exactly 1 KB, which is not greater than 1,
            // so it falls to the bytes branch and shows "1024 B".
            if (megabytes > 1) {
                builder.append(SIZE_FORMAT.format(megabytes)).append(" ").append("MB");
            } else if (kilobytes > 1) {
                builder.append(SIZE_FORMAT.format(kilobytes)).append(" ").append("KB");
            } else {
                builder.append(SIZE_FORMAT.format(bytes)).append(" ").append("B");
            }
        } else {
            // A missing path or a directory stops binding with an exception instead of showing a
            // row.
            throw new IllegalArgumentException("Expected a file");
        }
        viewh.sizeText.setText(builder.toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // No click listener is set on the row here, because each bind sets position-specific ones
        // on its child views.
        View itemView = inflater.inflate(R.layout.row_music, viewGroup, false);
        CreationViewHolder viewHolder = new CreationViewHolder(itemView);
        return viewHolder;
    }

    public interface OnCreationClickListener {
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its enclosing
     * adapter.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public LinearLayout shareButton;
        public LinearLayout deleteButton;

        public TextView sizeText;
        public TextView titleText;

        public CreationViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.iv_creationimage);

            shareButton = (LinearLayout) itemView.findViewById(R.id.imgShare);
            deleteButton = (LinearLayout) itemView.findViewById(R.id.imgDelete);

            sizeText = (TextView) itemView.findViewById(R.id.img_size);
            titleText = (TextView) itemView.findViewById(R.id.txtTitle);
        }
    }
}
