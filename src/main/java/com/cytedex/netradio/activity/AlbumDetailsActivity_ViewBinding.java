/*
 * Finds each view AlbumDetailsActivity uses under a root view and stores it in the matching
 * activity field. The back, sort, like and play-bar views also get debounced click listeners, and
 * their references are kept here so that unbind can detach them. unbind clears every field and
 * listener, and it may run only once.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

/**
 * Binds the AlbumDetailsActivity layout to its fields and sends the back, sort, like and play-bar
 * clicks to onViewClicked(View).
 */
public class AlbumDetailsActivity_ViewBinding implements Unbinder {
  private AlbumDetailsActivity target;

  private View albumBackView;

  private View albumSortView;

  private View albumLikeView;

  private View otherBarClickView;

  public AlbumDetailsActivity_ViewBinding(AlbumDetailsActivity target) {
    // Uses the window's decor view as the root, so it works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumDetailsActivity_ViewBinding(final AlbumDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.album_back, "field 'albumBack' and method 'onViewClicked'");
    target.albumBack = Utils.castView(view, R.id.album_back, "field 'albumBack'", ImageView.class);
    albumBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.albumTitleTxt = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'albumTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_sort, "field 'albumSort' and method 'onViewClicked'");
    target.albumSort = Utils.castView(view, R.id.album_sort, "field 'albumSort'", TextView.class);
    albumSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_like, "field 'albumLike' and method 'onViewClicked'");
    target.albumLike = Utils.castView(view, R.id.album_like, "field 'albumLike'", ImageView.class);
    albumLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumRec = Utils.findRequiredViewAsType(source, R.id.album_rec, "field 'albumRec'", XRecyclerContentLayout.class);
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
    AlbumDetailsActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that they no longer point at the old views.
    target.albumBack = null;
    target.albumTitleTxt = null;
    target.albumSort = null;
    target.albumLike = null;
    target.albumRec = null;
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.otherBarClick = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through target.
    albumBackView.setOnClickListener(null);
    albumBackView = null;
    albumSortView.setOnClickListener(null);
    albumSortView = null;
    albumLikeView.setOnClickListener(null);
    albumLikeView = null;
    otherBarClickView.setOnClickListener(null);
    otherBarClickView = null;
  }
}
