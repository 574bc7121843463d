/*
 * Looks up the views of one album row under the row's root view and stores them in the ViewHolder;
 * unbind clears those references and may run only once.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

/**
 * Looks up the five album-row views by id. Each one is required.
 */
public class TypeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeItemAdapter.ViewHolder target;

  /**
   * Only looks up views and sets no listeners, so taps on the row layout are handled elsewhere.
   */
  public TypeItemAdapter$ViewHolder_ViewBinding(TypeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws naming the field if a row layout lacks any of these ids.
    target.typeItemImg = Utils.findRequiredViewAsType(source, R.id.type_item_img, "field 'typeItemImg'", ImageView.class);
    target.typeItemTitle = Utils.findRequiredViewAsType(source, R.id.type_item_title, "field 'typeItemTitle'", TextView.class);
    target.typeItemIntro = Utils.findRequiredViewAsType(source, R.id.type_item_intro, "field 'typeItemIntro'", TextView.class);
    target.typeItemCount = Utils.findRequiredViewAsType(source, R.id.type_item_count, "field 'typeItemCount'", TextView.class);
    target.typeClickItemLayout = Utils.findRequiredViewAsType(source, R.id.type_click_item_layout, "field 'typeClickItemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TypeItemAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeItemImg = null;
    target.typeItemTitle = null;
    target.typeItemIntro = null;
    target.typeItemCount = null;
    target.typeClickItemLayout = null;
  }
}
