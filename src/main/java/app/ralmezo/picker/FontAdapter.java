/*
 * Lists font asset paths in a RecyclerView and renders each row's label in its own typeface. The
 * adapter is every row's click listener. On a tap, it reads the font path from the row tag and, if
 * fontListener is set, passes it to that listener's edit activity through setTextStyle. When
 * fontListener is null, taps do nothing.
 */
package app.ralmezo.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import filtereffect.skyeditor.effect.skycamera.R;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

import app.editor.listeners.ToolAdapterListener;

public class FontAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Each entry is a path inside the app's assets, passed unchanged to Typeface.createFromAsset
     * and to setTextStyle.
     */
    public String[] fonts;
    public Context context;
    public OnFontSelectListener fontListener = null;

    public FontAdapter(String[] fontList, Context context) {
        this.fonts = fontList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder viewh = (FontViewHolder) viewHolder;

        // A new Typeface is loaded from assets on every bind, including rebinds during scrolling,
        // and a missing asset path makes createFromAsset fail.
        viewh.label.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        // onClick reads this tag back, so it must be set on every bind for a recycled row to
        // report the right font.
        viewh.itemView.setTag(fonts[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.item_font, viewGroup, false);
        FontViewHolder viewHolder = new FontViewHolder(itemView);
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (fontListener != null) {
            String font = (String) v.getTag();
            // fontListener must be a ToolAdapterListener or this cast throws ClassCastException;
            // the font goes straight to that listener's activity.
            ImageEditActivity activity = ((ToolAdapterListener) fontListener).activity;
            // Only the font argument is set; the first and third arguments are empty strings.
            activity.setTextStyle("", font, "");
        }
    }

    /**
     * Declares no methods and serves only as the type of fontListener.
     */
    public interface OnFontSelectListener {
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text);
        }
    }
}
