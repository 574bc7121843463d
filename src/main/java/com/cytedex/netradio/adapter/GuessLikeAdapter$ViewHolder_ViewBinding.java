/*
 * Wires the four view fields of GuessLikeAdapter.ViewHolder to the views with matching ids in one
 * item view, and clears them in unbind. Each lookup is typed and required. A missing id or a view
 * of the wrong type makes the constructor throw, naming the field.
 */
package com.cytedex.netradio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

public class GuessLikeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessLikeAdapter.ViewHolder target;

  public GuessLikeAdapter$ViewHolder_ViewBinding(GuessLikeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.guessItemImg = Utils.findRequiredViewAsType(source, R.id.guess_item_img, "field 'guessItemImg'", ImageView.class);
    target.guessItemRen = Utils.findRequiredViewAsType(source, R.id.guess_item_ren, "field 'guessItemRen'", TextView.class);
    target.guessTitle = Utils.findRequiredViewAsType(source, R.id.guess_title, "field 'guessTitle'", TextView.class);
    target.guessClickItemLayout = Utils.findRequiredViewAsType(source, R.id.guess_click_item_layout, "field 'guessClickItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuessLikeAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; a repeat throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guessItemImg = null;
    target.guessItemRen = null;
    target.guessTitle = null;
    target.guessClickItemLayout = null;
  }
}
