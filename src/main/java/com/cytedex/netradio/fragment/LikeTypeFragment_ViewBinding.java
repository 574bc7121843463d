/*
 * Fills LikeTypeFragment's tab strip, pager and tab container fields from the inflated layout by
 * id, and nulls them on unbind. A missing id or a wrong view type makes the constructor throw,
 * with the field named in the message. unbind clears its own target reference before the fields,
 * so calling it twice throws IllegalStateException instead of repeating silently.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;
import com.cytedex.netradio.widget.ColorClipTabLayout;

public class LikeTypeFragment_ViewBinding implements Unbinder {
  private LikeTypeFragment target;

  public LikeTypeFragment_ViewBinding(LikeTypeFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ColorClipTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LikeTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
