/*
 * Finds the single tag text view of a ListenTagItemAdapter row and stores it in the holder,
 * clearing it on unbind; unbind may run only once, since it nulls the target and a second call
 * throws.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class ListenTagItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListenTagItemAdapter.ViewHolder target;

  public ListenTagItemAdapter$ViewHolder_ViewBinding(ListenTagItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTextJoin = Utils.findRequiredViewAsType(source, R.id.item_text_join, "field 'itemTextJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    ListenTagItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextJoin = null;
  }
}
