// Stand-in for AndroidX's fragment pager adapter: c() pages, each made once by getItem.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class h0_2 {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public h0_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int c();

    public abstract Fragment getItem(int position);

    public View pageView(int position, ViewGroup container) {
        Fragment page = pages.get(position);
        if (page == null) {
            page = getItem(position);
            pages.put(position, page);
        }
        return fragmentManager.viewOf(page, container);
    }
}
