package com.cytedex.netradio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Material TabLayout that can be told which tab to start on.
 */
public class ColorClipTabLayout extends TabLayout {
    public ColorClipTabLayout(Context context) {
        super(context);
    }

    public ColorClipTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorClipTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Selects the tab at position when it exists, so the strip starts in step with the pager.
    public void setLastSelectedTabPosition(int position) {
        // getTabAt gives null for an out-of-range position, so such a position is ignored instead
        // of throwing.
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
