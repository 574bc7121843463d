/*
 * Looks up the five views of one tag row by resource id and stores them in the fields of a
 * ListenTagAdapter.ViewHolder, then clears those fields again on unbind. Construction and unbind
 * are paired: one instance serves one holder, and a second unbind throws.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;

public class ListenTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListenTagAdapter.ViewHolder target;

  public ListenTagAdapter$ViewHolder_ViewBinding(ListenTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type, so a layout change fails here at bind time.
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
    target.tagTxt = Utils.findRequiredViewAsType(source, R.id.tag_txt, "field 'tagTxt'", TextView.class);
    target.tagItemRecycler = Utils.findRequiredViewAsType(source, R.id.tag_item_recycler, "field 'tagItemRecycler'", XRecyclerView.class);
    target.itemJoin = Utils.findRequiredViewAsType(source, R.id.item_join, "field 'itemJoin'", ImageView.class);
    target.ringsItemLayout = Utils.findRequiredViewAsType(source, R.id.rings_item_layout, "field 'ringsItemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListenTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.tagImg = null;
    target.tagTxt = null;
    target.tagItemRecycler = null;
    target.itemJoin = null;
    target.ringsItemLayout = null;
  }
}
