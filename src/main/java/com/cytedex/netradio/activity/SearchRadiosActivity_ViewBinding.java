/*
 * Finds each view SearchRadiosActivity uses under a root view and assigns it to the matching
 * activity field. The back, search and play-bar views get debounced click listeners, and their
 * references are kept here so that unbind can detach them. unbind clears every field and listener,
 * and a second call throws.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

/**
 * Binds the SearchRadiosActivity layout to its fields and sends the back, search and play-bar
 * clicks to onViewClicked(View).
 */
public class SearchRadiosActivity_ViewBinding implements Unbinder {
  private SearchRadiosActivity target;

  private View searchBackView;

  private View searchBtnView;

  private View otherBarClickView;

  public SearchRadiosActivity_ViewBinding(SearchRadiosActivity target) {
    // Takes the window's decor view as the root, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public SearchRadiosActivity_ViewBinding(final SearchRadiosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with the description naming the field and
    // handler.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    searchBackView = view;
    // Debouncing drops a click that comes before the previous one has been handled, so a double
    // tap cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field has no click handler, so it is only looked up and cast.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both result lists are required, even though neither gets a click handler here.
    target.searchRadioRec = Utils.findRequiredViewAsType(source, R.id.search_radio_rec, "field 'searchRadioRec'", XRecyclerContentLayout.class);
    target.searchAlbumRec = Utils.findRequiredViewAsType(source, R.id.search_album_rec, "field 'searchAlbumRec'", XRecyclerContentLayout.class);
    target.mainPlayBg = Utils.findRequiredViewAsType(source, R.id.main_play_bg, "field 'mainPlayBg'", ImageView.class);
    target.mainPlayIcon = Utils.findRequiredViewAsType(source, R.id.main_play_icon, "field 'mainPlayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.other_bar_click, "field 'otherBarClick' and method 'onViewClicked'");
    target.otherBarClick = Utils.castView(view, R.id.other_bar_click, "field 'otherBarClick'", RelativeLayout.class);
    otherBarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchRadiosActivity target = this.target;
    // The binding is single-use: after the first unbind, target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.searchRadioRec = null;
    target.searchAlbumRec = null;
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.otherBarClick = null;

    // Detaching the listeners drops their reference to the activity through target.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    otherBarClickView.setOnClickListener(null);
    otherBarClickView = null;
  }
}
