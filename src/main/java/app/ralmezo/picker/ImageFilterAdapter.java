/*
 * Fills a RecyclerView with one fixed-size square cell per asset path, decodes each asset as that
 * cell's picture and stores the path as the cell's tag. A click reads the tag back and decodes the
 * same asset again. It then puts the picture on the gpuImageView of the activity held by the
 * listener, records the file's base name as selectedEffect and shows that view. Clicks do nothing
 * until listener is set.
 */
package app.ralmezo.picker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.FilterAdapterListener;
import filtereffect.skyeditor.effect.skycamera.R;
import filtereffect.skyeditor.effect.skycamera.activity.ImageEditActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * The effect list: one square thumbnail per asset path. A tap lays the chosen effect over the
 * photo through the listener's activity.
 */
public class ImageFilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public String[] effects;
    public ImageEditActivity activity;
    public int height;
    public ImageFilterListener listener = null;

    public ImageFilterAdapter(String[] effectList, ImageEditActivity activity, int height) {
        this.effects = effectList;
        this.activity = activity;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        return effects.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EffectViewHolder viewh = (EffectViewHolder) viewHolder;
        viewh.thumb.setImageBitmap(decodeAsset(effects[position]));
        // The tag is how onClick learns which asset was tapped; cells are reused, so it is
        // rewritten on every bind.
        viewh.itemView.setTag(effects[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect, viewGroup, false);
        // Replaces the inflated layout's own size so each cell is height by height pixels,
        // whatever the item layout declares.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(height, height));
        itemView.setOnClickListener(this);
        return new EffectViewHolder(itemView);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            String path = (String) v.getTag();
            ImageEditActivity editActivity = ((FilterAdapterListener) listener).activity;
            Bitmap effect = decodeAsset(path);
            // An unreadable asset leaves the photo, selectedEffect and the view's visibility as
            // they were.
            if (effect == null) {
                return;
            }
            editActivity.gpuImageView.setImage(effect);
            // Keeps the text between the last slash and the last dot, so
            // "x/thumb_effect_00002.png" gives "thumb_effect_00002".
            editActivity.selectedEffect = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
            editActivity.gpuImageView.setVisibility(View.VISIBLE);
        }
    }

    /** The asset's picture, or null when it can't be read. */
    private Bitmap decodeAsset(String path) {
        // try-with-resources closes the asset stream whether decoding succeeds or not;
        // decodeStream itself may still return null for data it can't decode.
        try (InputStream in = activity.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface ImageFilterListener {
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public EffectViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.effect_thumb);
        }
    }
}
