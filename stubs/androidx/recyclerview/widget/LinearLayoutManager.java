// Stand-in for AndroidX's LinearLayoutManager: items in one scrolling row or column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;

    /**
     * reverseLayout is ignored here; the library's manager lays items out from the end when it is
     * true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    ViewGroup createContainer(Context context) {
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(orientation);
        return items;
    }

    @Override
    ViewGroup scroller(Context context, ViewGroup items) {
        ViewGroup scroller = orientation == HORIZONTAL ? new HorizontalScrollView(context) : new ScrollView(context);
        scroller.addView(items);
        return scroller;
    }

    @Override
    void addItem(ViewGroup items, View item, int position) {
        items.addView(item);
    }
}
