/*
 * Feeds sticker drawable resource ids to an AdapterView using the view-holder pattern. A newly
 * inflated row stores a StickerViewHolder in its tag, and a recycled row fetches it back, so
 * findViewById runs once per row view.
 */
package app.ralmezo.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import filtereffect.skyeditor.effect.skycamera.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * This empty list is replaced by the constructor argument in every instance.
     */
    public ArrayList<Integer> stickers = new ArrayList<Integer>();


    public StickerAdapter(Activity activity,
                          ArrayList<Integer> stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the resource id, so callers that need the id must read
        // stickers directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.item_sticker, parent, false);
            holder = new StickerViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.item_sticker);
            convertView.setTag(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
        }
        // Each entry must be a valid drawable resource id.
        holder.image.setImageResource(stickers.get(position));
        // Asks the runtime for a garbage collection on every bind, which does not change what is
        // displayed.
        System.gc();

        return convertView;
    }

    public static class StickerViewHolder {
        public ImageView image;
    }

}
