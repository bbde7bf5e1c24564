/*
 * Shows a list of color strings as swatches in a RecyclerView and reports which one is tapped.
 * onCreateViewHolder inflates each row and makes the adapter itself the row's click handler.
 * onBindViewHolder paints the swatch and stores the color string in the row's tag. onClick reads
 * that tag back and passes it to colorListener.
 */
package app.ralmezo.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import drawable.SwatchDrawable;
import filtereffect.skyeditor.effect.skycamera.R;

public class ColorAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public String[] colors;

    /**
     * Stays null until a caller assigns it, and while it is null, taps are ignored.
     */
    public OnColorSelectListener colorListener = null;

    public ColorAdapter(String[] colorList, Context context) {
        this.colors = colorList;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder viewh = (ColorViewHolder) viewHolder;

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // entry must be in a form it accepts, such as "#RRGGBB".
        viewh.swatch.setBackground(new SwatchDrawable(Color.parseColor(colors[position])));
        // The tag is the only link from a tapped view back to its color, so recycled rows must be
        // re-tagged on every bind.
        viewh.itemView.setTag(colors[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.item_color, viewGroup, false);
        ColorViewHolder viewHolder = new ColorViewHolder(itemView);
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (colorListener != null) {
            String colorcode = (String) v.getTag();

            colorListener.onColorSelected(colorcode);
        }
    }

    public interface OnColorSelectListener {
        void onColorSelected(String colorCode);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {

        public ImageView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);

            swatch = itemView.findViewById(R.id.image);
        }
    }
}
