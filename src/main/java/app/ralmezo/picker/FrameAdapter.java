/*
 * Supplies frame thumbnails to an AdapterView, one view per EffectItem. Each view decodes the
 * item's drawable resource, and the view at index selected gets a highlight background. Callers
 * set selected, and the change appears only when the views are drawn again, for example after
 * notifyDataSetChanged.
 */
package app.ralmezo.picker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import filtereffect.skyeditor.effect.skycamera.R;

import java.util.ArrayList;

import model.EffectItem;

public class FrameAdapter extends BaseAdapter {

    public Context context;
    /**
     * The index of the highlighted frame defaults to 0, so the first frame is highlighted until a
     * caller changes it.
     */
    public int selected;
    public LayoutInflater inflater;
    public ArrayList<EffectItem> frames;

    public FrameAdapter(Context context, ArrayList<EffectItem> frames) {
        this.context = context;
        this.frames = frames;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public Object getItem(int i) {
        return frames.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null)
            view = inflater.inflate(R.layout.frame_item, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.img_theme);
        LinearLayout frame_linear = (LinearLayout) view.findViewById(R.id.fram_layout);
        int imgid = frames.get(i).resourceId;
        // A full bitmap is decoded from the resource on every getView call, with no caching.
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                imgid));

        // highlight the selected frame
        if (selected == i) {
            frame_linear.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.bg_2));
        } else {
            // Views are recycled, so the background must be cleared, or a view that once showed
            // the selected frame would keep its highlight.
            frame_linear.setBackgroundDrawable(null);
        }

        return view;
    }
}
