// Stand-in for the maker's web view library (com.dotools.webview.x5, not served by any registry), over the real TBS WebView.
package com.dotools.webview.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    // The TBS core sizes its own views: there is nothing to switch here.
    public static void setSmallWebViewEnabled(boolean enabled) {
    }

    // Pages such as the app wall need scripts and DOM storage without further setup.
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    // Keeps links inside the web view.
    public static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    public static class MyWebChromeClient extends WebChromeClient {
        protected final WebView webView;

        public MyWebChromeClient(WebView webView) {
            this.webView = webView;
        }
    }
}
