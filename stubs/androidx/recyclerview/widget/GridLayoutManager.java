// Stand-in for AndroidX's GridLayoutManager: items in rows of spanCount equal cells, scrolling
// down.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }

    @Override
    void addItem(ViewGroup items, View item, int position) {
        // Each row here is a nested LinearLayout; the library's grid adds item views straight to
        // the RecyclerView.
        if (position % spanCount == 0) {
            LinearLayout row = new LinearLayout(items.getContext());
            row.setWeightSum(spanCount);
            items.addView(row);
        }
        ViewGroup row = (ViewGroup) items.getChildAt(items.getChildCount() - 1);
        row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
