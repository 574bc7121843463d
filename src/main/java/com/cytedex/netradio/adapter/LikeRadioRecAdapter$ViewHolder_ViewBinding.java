/*
 * Connects a LikeRadioRecAdapter.ViewHolder to its row layout. The constructor finds each required
 * view under source by id, casts it to the field's type and stores it in the holder, and unbind
 * nulls the same eight fields. Here clickItemLayout is a LinearLayout and clickLikeLayout a
 * RelativeLayout, so those ids must resolve to views of those classes in the inflated layout.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class LikeRadioRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards.
   */
  private LikeRadioRecAdapter.ViewHolder target;

  @UiThread
  public LikeRadioRecAdapter$ViewHolder_ViewBinding(LikeRadioRecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field given in
    // the quoted string.
    target.radiosImg = Utils.findRequiredViewAsType(source, R.id.radios_img, "field 'radiosImg'", ImageView.class);
    target.radiosTitleTxt = Utils.findRequiredViewAsType(source, R.id.radios_title_txt, "field 'radiosTitleTxt'", TextView.class);
    target.radiosDetailsTxt = Utils.findRequiredViewAsType(source, R.id.radios_details_txt, "field 'radiosDetailsTxt'", TextView.class);
    target.radiosPresonsTxt = Utils.findRequiredViewAsType(source, R.id.radios_presons_txt, "field 'radiosPresonsTxt'", TextView.class);
    target.clickLikeLayout = Utils.findRequiredViewAsType(source, R.id.click_like_layout, "field 'clickLikeLayout'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.clickItemLayout = Utils.findRequiredViewAsType(source, R.id.click_item_layout, "field 'clickItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeRadioRecAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiosImg = null;
    target.radiosTitleTxt = null;
    target.radiosDetailsTxt = null;
    target.radiosPresonsTxt = null;
    target.clickLikeLayout = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.clickItemLayout = null;
  }
}
