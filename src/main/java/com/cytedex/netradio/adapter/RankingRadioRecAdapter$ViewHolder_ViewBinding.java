/*
 * Connects a RankingRadioRecAdapter.ViewHolder's six view fields to the views in one inflated row,
 * looking each up by resource id and expected type, and detaches them again through unbind.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class RankingRadioRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingRadioRecAdapter.ViewHolder target;

  /**
   * Each lookup uses ButterKnife's required variant. A row layout that lacks one of these ids, or
   * holds a view of another type there, therefore fails while the holder is built rather than
   * later when the field is used.
   */
  public RankingRadioRecAdapter$ViewHolder_ViewBinding(RankingRadioRecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.radiosImg = Utils.findRequiredViewAsType(source, R.id.radios_img, "field 'radiosImg'", ImageView.class);
    target.radiosTitleTxt = Utils.findRequiredViewAsType(source, R.id.radios_title_txt, "field 'radiosTitleTxt'", TextView.class);
    target.radiosDetailsTxt = Utils.findRequiredViewAsType(source, R.id.radios_details_txt, "field 'radiosDetailsTxt'", TextView.class);
    target.radiosPresonsTxt = Utils.findRequiredViewAsType(source, R.id.radios_presons_txt, "field 'radiosPresonsTxt'", TextView.class);
    target.radiosPlay = Utils.findRequiredViewAsType(source, R.id.radios_play, "field 'radiosPlay'", ImageView.class);
    target.clickItemLayout = Utils.findRequiredViewAsType(source, R.id.click_item_layout, "field 'clickItemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankingRadioRecAdapter.ViewHolder target = this.target;
    // A second call throws because target is cleared on the first call, before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiosImg = null;
    target.radiosTitleTxt = null;
    target.radiosDetailsTxt = null;
    target.radiosPresonsTxt = null;
    target.radiosPlay = null;
    target.clickItemLayout = null;
  }
}
