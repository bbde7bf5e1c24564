// Stand-in for AndroidX's ViewPager: shows the current page's fragment view.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.h0_2;

public class ViewPager extends FrameLayout {
    private h0_2 adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(h0_2 adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public h0_2 getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.c()) {
            return;
        }
        currentItem = item;
        removeAllViews();
        addView(adapter.pageView(item, this));
    }
}
