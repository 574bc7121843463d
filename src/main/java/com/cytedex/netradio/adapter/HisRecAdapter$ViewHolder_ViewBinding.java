/*
 * Wires the image, title and clickable row fields of HisRecAdapter.ViewHolder to the views with
 * matching ids in one item view, and nulls them in unbind. Each lookup is required and typed, so a
 * missing or mismatched view makes the constructor throw.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class HisRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HisRecAdapter.ViewHolder target;

  public HisRecAdapter$ViewHolder_ViewBinding(HisRecAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hisImg = Utils.findRequiredViewAsType(source, R.id.his_img, "field 'hisImg'", ImageView.class);
    target.radiosTitleTxt = Utils.findRequiredViewAsType(source, R.id.radios_title_txt, "field 'radiosTitleTxt'", TextView.class);
    target.clickItemLayout = Utils.findRequiredViewAsType(source, R.id.click_item_layout, "field 'clickItemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HisRecAdapter.ViewHolder target = this.target;
    // A repeated unbind throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hisImg = null;
    target.radiosTitleTxt = null;
    target.clickItemLayout = null;
  }
}
