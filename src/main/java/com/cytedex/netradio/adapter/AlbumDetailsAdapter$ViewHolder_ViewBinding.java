/*
 * Wires the six view fields of AlbumDetailsAdapter.ViewHolder to the views with matching ids
 * inside one item view, and clears those fields again in unbind. The constructor looks up each
 * view with findRequiredViewAsType. That call throws, naming the field, if a view is missing or
 * has another type. After unbind the holder no longer refers to any of its views.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class AlbumDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumDetailsAdapter.ViewHolder target;

  public AlbumDetailsAdapter$ViewHolder_ViewBinding(AlbumDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAlbumNum = Utils.findRequiredViewAsType(source, R.id.item_album_num, "field 'itemAlbumNum'", TextView.class);
    target.itemAlbumTitle = Utils.findRequiredViewAsType(source, R.id.item_album_title, "field 'itemAlbumTitle'", TextView.class);
    target.itemAlbumDet = Utils.findRequiredViewAsType(source, R.id.item_album_det, "field 'itemAlbumDet'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", RelativeLayout.class);
    target.ttRelative = Utils.findRequiredViewAsType(source, R.id.tt_relative, "field 'ttRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AlbumDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAlbumNum = null;
    target.itemAlbumTitle = null;
    target.itemAlbumDet = null;
    target.layout = null;
    target.click = null;
    target.ttRelative = null;
  }
}
