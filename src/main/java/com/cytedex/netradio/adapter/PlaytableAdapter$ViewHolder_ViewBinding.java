/*
 * Looks up the five views of a schedule row by resource id and stores them in a
 * PlaytableAdapter.ViewHolder, then clears them on unbind. One instance serves one holder, and
 * unbinding it twice throws.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class PlaytableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaytableAdapter.ViewHolder target;

  public PlaytableAdapter$ViewHolder_ViewBinding(PlaytableAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type than requested, fails here with an exception that
    // names the field.
    target.playTableTitle = Utils.findRequiredViewAsType(source, R.id.play_table_title, "field 'playTableTitle'", TextView.class);
    target.playTableTime = Utils.findRequiredViewAsType(source, R.id.play_table_time, "field 'playTableTime'", TextView.class);
    target.playTableType = Utils.findRequiredViewAsType(source, R.id.play_table_type, "field 'playTableType'", TextView.class);
    target.itemJoin = Utils.findRequiredViewAsType(source, R.id.item_join, "field 'itemJoin'", ImageView.class);
    target.playTableClick = Utils.findRequiredViewAsType(source, R.id.play_table_click, "field 'playTableClick'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlaytableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.playTableTitle = null;
    target.playTableTime = null;
    target.playTableType = null;
    target.itemJoin = null;
    target.playTableClick = null;
  }
}
