/*
 * Supplies theme thumbnails to an AdapterView, one view per EffectItem, decoding the item's
 * resource id into a bitmap on each getView call. It keeps no selection state and applies no
 * highlight.
 */
package app.ralmezo.picker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import filtereffect.skyeditor.effect.skycamera.R;

import java.util.ArrayList;

import model.EffectItem;

public class ThemeAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<EffectItem> themes;

    public ThemeAdapter(Context context, ArrayList<EffectItem> themes) {
        this.context = context;
        this.themes = themes;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int i) {
        return themes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change when items move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null)
            view = inflater.inflate(R.layout.theme_item, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.img_theme);

        int imgid = themes.get(i).resourceId;
        // The bitmap is decoded at full resolution on every call, including rows scrolled back
        // into view.
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                imgid));

        return view;
    }
}
