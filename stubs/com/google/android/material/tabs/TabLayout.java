// Stand-in for Material's TabLayout: one tab per pager page; a tapped tab turns the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int page = i;
            Tab tab = new Tab(new TextView(getContext()));
            // Tabs are labelled with their 1-based number here; the library takes each tab's text
            // from the adapter's page titles.
            tab.view.setText(String.valueOf(i + 1));
            tab.view.setGravity(Gravity.CENTER);
            tab.view.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < tabs.size() ? tabs.get(index) : null;
    }

    public static class Tab {
        public final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        /** Sets the tab's icon. */
        public Tab setIcon(int iconRes) {
            view.setText("");
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            return this;
        }
    }
}
