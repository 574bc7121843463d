/*
 * Binds MainActivity's view fields to views in a layout and sends taps on four tab layouts (home
 * page, ranking, my, like) to MainActivity.onViewClicked. The constructor looks up each required
 * view by resource id under a source view, casts it to the field's type and stores it on the
 * target. The four clickable views are also kept in fields here, so unbind can detach their
 * listeners after the target's fields are cleared. unbind works once per instance; a second call
 * throws.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  /**
   * The home-page tab layout, kept only so unbind can remove the click listener attached to it.
   */
  private View view2131231023;

  private View view2131231029;

  private View view2131231034;

  private View view2131231026;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent under
    // source or the view has another type, so a layout missing any of these ids fails here.
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", ViewPager.class);
    target.mainHomepageFraImg = Utils.findRequiredViewAsType(source, R.id.main_homepage_fra_img, "field 'mainHomepageFraImg'", ImageView.class);
    target.mainHomepageFraTxt = Utils.findRequiredViewAsType(source, R.id.main_homepage_fra_txt, "field 'mainHomepageFraTxt'", TextView.class);
    // Clickable views are first fetched as plain Views, so one reference can be cast into the
    // field and also given a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.main_homepage_fra_layout, "field 'mainHomepageFraLayout' and method 'onViewClicked'");
    target.mainHomepageFraLayout = Utils.castView(view, R.id.main_homepage_fra_layout, "field 'mainHomepageFraLayout'", LinearLayout.class);
    view2131231023 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs share onViewClicked, and the target tells them apart by the view passed
        // in, which is the tapped layout.
        target.onViewClicked(p0);
      }
    });
    target.mainRankingImg = Utils.findRequiredViewAsType(source, R.id.main_ranking_img, "field 'mainRankingImg'", ImageView.class);
    target.mainRankingTxt = Utils.findRequiredViewAsType(source, R.id.main_ranking_txt, "field 'mainRankingTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_ranking_layout, "field 'mainRankingLayout' and method 'onViewClicked'");
    target.mainRankingLayout = Utils.castView(view, R.id.main_ranking_layout, "field 'mainRankingLayout'", LinearLayout.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainMyImg = Utils.findRequiredViewAsType(source, R.id.main_my_img, "field 'mainMyImg'", ImageView.class);
    target.mainMyTxt = Utils.findRequiredViewAsType(source, R.id.main_my_txt, "field 'mainMyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_my_layout, "field 'mainMyLayout' and method 'onViewClicked'");
    target.mainMyLayout = Utils.castView(view, R.id.main_my_layout, "field 'mainMyLayout'", LinearLayout.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", LinearLayout.class);
    target.mainLikeImg = Utils.findRequiredViewAsType(source, R.id.main_like_img, "field 'mainLikeImg'", ImageView.class);
    target.mainLikeTxt = Utils.findRequiredViewAsType(source, R.id.main_like_txt, "field 'mainLikeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_like_layout, "field 'mainLikeLayout' and method 'onViewClicked'");
    target.mainLikeLayout = Utils.castView(view, R.id.main_like_layout, "field 'mainLikeLayout'", LinearLayout.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainPlayBg = Utils.findRequiredViewAsType(source, R.id.main_play_bg, "field 'mainPlayBg'", ImageView.class);
    target.mainPlayIcon = Utils.findRequiredViewAsType(source, R.id.main_play_icon, "field 'mainPlayIcon'", ImageView.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'floatLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewpager = null;
    target.mainHomepageFraImg = null;
    target.mainHomepageFraTxt = null;
    target.mainHomepageFraLayout = null;
    target.mainRankingImg = null;
    target.mainRankingTxt = null;
    target.mainRankingLayout = null;
    target.mainMyImg = null;
    target.mainMyTxt = null;
    target.mainMyLayout = null;
    target.bottomTabLayout = null;
    target.mainLikeImg = null;
    target.mainLikeTxt = null;
    target.mainLikeLayout = null;
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.floatLayout = null;

    // Listeners are removed through the saved view references, because the target's fields have
    // already been nulled above.
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
