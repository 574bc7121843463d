/*
 * Connects SelectItemAdapter.ViewHolder's single text field to its view in a row and clears it
 * again on unbind, which throws if called a second time.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class SelectItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectItemAdapter.ViewHolder target;

  public SelectItemAdapter$ViewHolder_ViewBinding(SelectItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // A row without item_text_join as a TextView fails here, when the holder is created.
    target.itemTextJoin = Utils.findRequiredViewAsType(source, R.id.item_text_join, "field 'itemTextJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextJoin = null;
  }
}
