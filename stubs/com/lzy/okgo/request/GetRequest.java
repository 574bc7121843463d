// Stand-in for the OkGo library (not served by any registry): a GET request run on a real OkHttp
// client, its result handed to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private final String url;
    private int retryCount;
    private OkHttpClient client;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> cacheMode(CacheMode cacheMode) {
        return this; // nothing is cached
    }

    public GetRequest<T> retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public GetRequest<T> client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /**
     * This stub needs client() to be called before execute(), since it has no default, unlike
     * OkGo, which uses its global OkHttpClient when none is set.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            int retries = retryCount;

            @Override
            public void onFailure(Call call, final IOException e) {
                if (retries-- > 0) {
                    call.clone().enqueue(this);
                    return;
                }
                main.post(() -> callback.onError(Response.<String>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    final String body = r.body().string();
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
