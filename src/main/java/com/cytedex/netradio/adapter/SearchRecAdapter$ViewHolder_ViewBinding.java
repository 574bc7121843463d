/*
 * Connects a SearchRecAdapter.ViewHolder's five view fields to the views of one row and detaches
 * them through unbind. Unlike the ranking row, it binds no play icon.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class SearchRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecAdapter.ViewHolder target;

  /**
   * Each view is looked up as required, by id and type, so a missing or mistyped view in the row
   * layout fails when the holder is built.
   */
  public SearchRecAdapter$ViewHolder_ViewBinding(SearchRecAdapter.ViewHolder target, View source) {
    this.target = target;

    target.clickItemLayout = Utils.findRequiredViewAsType(source, R.id.click_item_layout, "field 'clickItemLayout'", RelativeLayout.class);
    target.radiosImg = Utils.findRequiredViewAsType(source, R.id.radios_img, "field 'radiosImg'", ImageView.class);
    target.radiosTitleTxt = Utils.findRequiredViewAsType(source, R.id.radios_title_txt, "field 'radiosTitleTxt'", TextView.class);
    target.radiosDetailsTxt = Utils.findRequiredViewAsType(source, R.id.radios_details_txt, "field 'radiosDetailsTxt'", TextView.class);
    target.radiosPresonsTxt = Utils.findRequiredViewAsType(source, R.id.radios_presons_txt, "field 'radiosPresonsTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRecAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickItemLayout = null;
    target.radiosImg = null;
    target.radiosTitleTxt = null;
    target.radiosDetailsTxt = null;
    target.radiosPresonsTxt = null;
  }
}
