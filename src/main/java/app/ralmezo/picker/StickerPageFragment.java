/*
 * Builds one grid page from a StickerGroup and picks one of two adapters by folderPath. A group
 * marked "0" is shown from its drawable ids. Tapping one stores its id in SharedData, sets
 * NewStickerActivity.isRunning and finishes the host activity with RESULT_OK, so the screen that
 * started it can read the choice. Any other group is shown from its file paths as image URIs, and
 * those cells get no click handler.
 */
package app.ralmezo.picker;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import data.SharedData;
import filtereffect.skyeditor.effect.skycamera.R;
import filtereffect.skyeditor.effect.skycamera.activity.NewStickerActivity;
import model.StickerGroup;

/**
 * One page of the sticker picker: its group as a grid. A tap on a built-in sticker hands its
 * drawable back to the photo editor.
 */
public class StickerPageFragment extends Fragment {
    public final StickerGroup group;

    public StickerPageFragment(StickerGroup group) {
        this.group = group;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_sticker, container, false);
        // equals is called on the literal, so a null folderPath takes the file branch instead of
        // throwing.
        if ("0".equals(group.folderPath)) {
            grid.setAdapter(new StickerAdapter(activity, group.drawableIds));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SharedData.stickerId = group.drawableIds.get(position);
                    NewStickerActivity.isRunning = true;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
        } else {
            grid.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_sticker, group.filePaths) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled cell when the grid passes one and inflates a new one only
                    // when there is none.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(activity).inflate(R.layout.item_sticker, parent, false);
                    }
                    ((ImageView) convertView.findViewById(R.id.item_sticker)).setImageURI(Uri.parse(getItem(position)));
                    return convertView;
                }
            });
        }
        return grid;
    }
}
