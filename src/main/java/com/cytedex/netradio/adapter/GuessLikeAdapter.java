/*
 * Shows up to six recommended albums in a RecyclerView, each with a rounded cover, a play count
 * and a title. Tapping a card stores that album's id and title in static Constants fields and sets
 * Constants.isTable to false. It then reports a "guess_click" event and opens AlbumDetailsActivity
 * for the album. AlbumDetailsAdapter and the history records it saves later read the album id and
 * title set here.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.cytedex.netradio.constant.Constants;
import com.ximalaya.ting.android.opensdk.model.album.Album;

public class GuessLikeAdapter extends SimpleRecAdapter<Album, GuessLikeAdapter.ViewHolder> {

    public GuessLikeAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Caps the grid at six rows: with 10 albums only the first six appear, with 4 all four do.
        if (data.size() > 6) {
            return 6;
        } else {
            return data.size();
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position1) {
        final int position=position1;
        // Counts above 100000000 are shown in 亿 and counts above 10000 in w. Unlike the track
        // list, no rounding is applied, so the text is the plain quotient.
        if (data.get(position1).getPlayCount()>100000000){
            holder.guessItemRen.setText(data.get(position1).getPlayCount()/100000000+"亿");
        }else if(data.get(position1).getPlayCount()>10000){
            holder.guessItemRen.setText(data.get(position1).getPlayCount()/10000+"w");

        }else {
            holder.guessItemRen.setText(data.get(position1).getPlayCount()+"");

        }
        // Loads the cover with corner radius 20; the launcher icon fills both ILoader.Options
        // slots.
        ILFactory.getLoader().loadCorner(data.get(position1).getCoverUrlMiddle(), holder.guessItemImg, 20,  new ILoader
                .Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        holder.guessTitle.setText(data.get(position1).getAlbumTitle());

        holder.guessClickItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These statics are set before launching. Because isTable is false, track taps in
                // AlbumDetailsAdapter open PlayingActivity.
                Constants.albunID= String.valueOf(data.get(position).getId())  ;
                Constants.albumTitle=data.get(position).getAlbumTitle();
                Constants.isTable=false;
                UMPostUtils.INSTANCE.onEvent(context,"guess_click");

                AlbumDetailsActivity.launch((Activity) context, String.valueOf(data.get(position).getId()), data.get(position).getAlbumTitle(), 1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.guesslike_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guess_item_img)
        ImageView guessItemImg;
        @BindView(R.id.guess_item_ren)
        TextView guessItemRen;
        @BindView(R.id.guess_title)
        TextView guessTitle;
        @BindView(R.id.guess_click_item_layout)
        LinearLayout guessClickItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
