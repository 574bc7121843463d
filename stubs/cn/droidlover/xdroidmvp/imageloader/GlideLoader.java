// Stand-in for the XDroidMvp library (not served by any registry): the image loader over Glide.
package cn.droidlover.xdroidmvp.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideLoader implements ILoader {

    private RequestBuilder<Drawable> load(ImageView target, Object model, Options options) {
        return Glide.with(target.getContext()).load(model)
                .placeholder(options.loadingResId).error(options.loadErrorResId);
    }

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        load(target, url, options).into(target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        load(target, url, options).circleCrop().into(target);
    }

    @Override
    public void loadCorner(String url, ImageView target, int radius, Options options) {
        load(target, url, options).transform(new RoundedCorners(radius)).into(target);
    }

    @Override
    public void loadResource(ImageView target, int resId, Options options) {
        load(target, resId, options).into(target);
    }
}
