/*
 * Shows a web page from the "h5Url" intent extra in an X5WebView, with back, forward, home and
 * close buttons below it. Each link the page tries to open goes through stopLoadingUrl first,
 * which sends phone, SMS, mail, market, alipays and weixin links to other apps and lets every
 * other link load in place. The flags isBackPressed and isHomePressed are set by the button and
 * back-key handlers and read and reset by the WebViewClient callbacks, so history handling follows
 * page loads. The static starters put the url and an optional adCode into the intent that onCreate
 * reads.
 */
package api.global;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dotools.umlibrary.UMPostUtils;
import com.dotools.utils.DeviceUtil;
import com.dotools.utils.NetWorkUtils;
import com.dotools.utils.PackageUtils;
import com.dotools.webview.x5.R;
import com.dotools.webview.x5.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public class X5WebViewActivity extends Activity implements View.OnClickListener {
    /**
     * Event keys reported through UMPostUtils when the matching toolbar button is used.
     */
    private static final String KEY_HOME_WEBVIEW = "h_home_webview";
    private static final String KEY_GO_BACK_WEBVIEW = "h_go_back_webview";
    private static final String KEY_GO_FORWARD_WEBVIEW = "h_go_forward_webview";
    private static final String KEY_CLOSE_WEBVIEW = "h_close_webview";

    private X5WebView mWebView;
    private ProgressBar mPageLoadingProgressBar;

    /**
     * Every url that shouldOverrideUrlLoading lets load, in order; index 0 is the first one. Urls
     * are only ever added, never removed.
     */
    private ArrayList<String> mHistoryUrl = new ArrayList<>();
    private String h5Url;
    /**
     * Url seen by the previous override that followed a back press; seeing the same url again
     * after another back press closes the activity.
     */
    private String lastUrl;
    private boolean isBackPressed = false;
    private boolean isHomePressed = false;
    /**
     * Application context, set in initView and used for analytics calls and screen measurement.
     */
    private Context mContext;
    private ImageView iv_back;
    private ImageView iv_forward;
    private ImageView iv_home;
    private ImageView iv_close;
    private FrameLayout rl_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpage_listview_bk);
        // Called before initView constructs the X5WebView.
        X5WebView.setSmallWebViewEnabled(true);
        initView();

        mWebView.setWebViewClient(new X5WebView.MyWebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result from stopLoadingUrl means another app already took the link, so
                // true is returned and the WebView does not load it.
                if (!stopLoadingUrl(url)) {
                    // Going back to the first page or to the same page again closes the activity
                    if (isBackPressed) {
                        isBackPressed = false;
                        // Example: with history [A, B], a back press whose redirect reaches A
                        // again finishes the activity.
                        if (mHistoryUrl.size() > 0 && url.equals(mHistoryUrl.get(0))) {
                            finish();
                        }
                        if (TextUtils.equals(lastUrl, url)) {
                            finish();
                        }
                        lastUrl = url;
                    }
                    mHistoryUrl.add(url);
                    // Allowed urls are left to X5WebView.MyWebViewClient to decide.
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The page gone back to has loaded, so later links are ordinary taps again.
                isBackPressed = false;
                // Home's page has loaded: only now does clearing leave nothing earlier for back.
                if (isHomePressed) {
                    isHomePressed = false;
                    webView.clearHistory();
                }
            }

        });

        // Page JavaScript reaches this object as "Android"; only methods marked
        // @JavascriptInterface are callable from there.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onInvokeKeyboard() {
            }
        }, "Android");
        mWebView.setWebChromeClient(new X5WebView.MyWebChromeClient(mWebView) {
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar's max is 100 (set in initView), so newProgress maps directly; any value
                // below 100 keeps it visible and 100 hides it.
                mPageLoadingProgressBar.setProgress(newProgress);

                if (newProgress != 100) {
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                }
            }
        });

        WebSettings webSetting = mWebView.getSettings();
        // createInstance has to run before getInstance can return the manager.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieSyncManager.getInstance().sync();

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(false);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // 20971520 bytes is 20 × 1024 × 1024, i.e. 20 MB.
        webSetting.setAppCacheMaxSize(20971520L);
        // getDir returns an app-private directory, creating it if it does not exist yet.
        String appCachePath = getApplicationContext().getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getApplicationContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);


        Intent intent = getIntent();
        // Null when the activity is started without the extra; loadHomePage then loads nothing.
        h5Url = intent.getStringExtra("h5Url");

        loadHomePage();
        // Only the three-argument starters set adCode; when it is present it is reported once per
        // onCreate.
        String adCode = intent.getStringExtra("adCode");
        if (!TextUtils.isEmpty(adCode)){
            HashMap<String, String> map = new HashMap<>();
            map.put("adCode", adCode);
            UMPostUtils.INSTANCE.onEventMap(mContext, "h_webview", map);
        }

        // Downloads are not handled in the WebView: the url goes to NetWorkUtils.startBrowserByRI
        // and the mime type, length and other arguments are ignored.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String s1, String s2, String s3, long l) {
                NetWorkUtils.startBrowserByRI(X5WebViewActivity.this, downloadUrl);
            }
        });
    }

    /**
     * Shared by onCreate and the home button; an empty or null h5Url makes it do nothing.
     */
    private void loadHomePage() {
        if (!TextUtils.isEmpty(h5Url)) {
            mWebView.loadUrl(h5Url);
        }
    }

    private void initView() {
        mContext = getApplicationContext();
        rl_root = findViewById(R.id.rl_root);
        // Built in code with this activity as context and added to rl_root, not inflated from the
        // layout.
        mWebView = new X5WebView(this);
        // Leaves 50dp for the toolbar. Example: if dip2px turns 50dp into 150px, a 1920px screen
        // gives a 1770px WebView.
        int height = DeviceUtil.getScreenHeightPixels(mContext) - DeviceUtil.dip2px(mContext,50.0F);
        rl_root.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height));
        mPageLoadingProgressBar = findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);
        iv_back = findViewById(R.id.iv_back);
        iv_forward = findViewById(R.id.iv_forward);
        iv_home = findViewById(R.id.iv_home);
        iv_close = findViewById(R.id.iv_close);
        iv_back.setOnClickListener(this);
        iv_forward.setOnClickListener(this);
        iv_home.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Only moves and logs when there is history in that direction; otherwise the tap does
            // nothing.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                UMPostUtils.INSTANCE.onEvent(mContext,KEY_GO_BACK_WEBVIEW);
            }
        }else if (id == R.id.iv_forward) {
            if (mWebView != null && mWebView.canGoForward()){
                mWebView.goForward();
                UMPostUtils.INSTANCE.onEvent(mContext,KEY_GO_FORWARD_WEBVIEW);
            }
        }else if (id == R.id.iv_home) {
            if (mWebView != null) {
                // Home clears the history once the home page has loaded (onPageFinished), so back
                // has nothing earlier to return to.
                isHomePressed = true;
                // If h5Url is empty nothing loads, so isHomePressed stays set and the history is
                // cleared when the next page of any kind finishes.
                loadHomePage();
                UMPostUtils.INSTANCE.onEvent(mContext,KEY_HOME_WEBVIEW);
            }
        }else if (id == R.id.iv_close) {
            UMPostUtils.INSTANCE.onEvent(mContext,KEY_CLOSE_WEBVIEW);
            finish();
        }
    }

    /**
     * Returns true when the url was handed to another app and false when the WebView should load
     * it. A null url, or one with no ':' (indexOf gives -1, so substring(0, -1) throws), ends in
     * the catch and returns false.
     */
    public boolean stopLoadingUrl(String url) {
        try {
            Uri uri = Uri.parse(url);

            HashMap<String, String> map = new HashMap<String, String>();
            String schema = url.substring(0, url.indexOf(":"));
            map.put("schema", schema);
            // Prefix checks are case-sensitive, so "TEL:123" matches none of them and loads in the
            // WebView.
            if (url.startsWith("tel:") || url.startsWith("wtai:")) {
                callPhone(url);
                return true;
            } else if (url.startsWith("sms:")) {
                sendSMS(url);
                return true;
            } else if (url.startsWith("mailto:")) {
                other(url);
                return true;
            } else if (url.startsWith("market:")) {
                other(url);
                return true;
            } else if ("alipays".equals(uri.getScheme()) || "weixin".equals(uri.getScheme())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param tel 电话号码
     */
    private void callPhone(String tel) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        if (tel.startsWith("tel:")) {
            intent.setData(Uri.parse(tel));
        } else if (tel.startsWith("wtai:")) {
            int indexOfSem = tel.indexOf(";");
            String phoneNumber = tel.substring(indexOfSem + 1);
            intent.setData(Uri.parse("tel:" + phoneNumber));
        }
        // NEW_TASK is set on the dialer intent; a failure to start it is ignored and no result is
        // reported.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            return;
        }

    }

    /**
     * 跳转到短信页面
     *
     * @param url sms:号码?body=内容
     */
    private void sendSMS(String url) {
        try {
            String body = null;
            String tel = null;
            // Example: "sms:123?body=hi" gives indexOfBody 7, body "hi" (from 7 + 6, the length of
            // "?body=") and tel "123" (from 4, past "sms:"). A url without "?body=" uses
            // everything after "sms:" as the number.
            int indexOfBody = url.indexOf("?body=");
            if (indexOfBody > 0) {
                body = url.substring(indexOfBody + 6);
                System.out.println(body);
                tel = url.substring(4, indexOfBody);
            } else {
                tel = url.substring(4);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");

            // The message opens through ACTION_SENDTO on an "smsto:" uri; the body is attached as
            // "sms_body" only when it is non-empty.
            Uri smsToUri = Uri.parse("smsto:" + tel);
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            if (!TextUtils.isEmpty(body))
                sendIntent.putExtra("sms_body", body);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Used for mailto and market links. It uses the com.android.browser activity when installed;
     * otherwise any app that handles ACTION_VIEW for the url. A failure to start is printed and
     * otherwise ignored.
     */
    private void other(String url) {
        try {
            boolean isActivityInstalled = PackageUtils.isActivityInstalled(getApplicationContext(),
                    "com.android.browser.BrowserActivity", "com.android.browser");
            if (isActivityInstalled) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setClassName("com.android.browser",
                        "com.android.browser.BrowserActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen under its simple class name, paired with the pause report in
        // onPause.
        UMPostUtils.INSTANCE.onFragmentResume(this, this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(this, this.getClass().getSimpleName());
    }

    public static void startX5WebViewActivity(Activity activity, String h5Url) {
        Intent intent = new Intent(activity, X5WebViewActivity.class);
        intent.putExtra("h5Url", h5Url);
        activity.startActivity(intent);
    }

    /**
     * Accepts any Context. Starting an activity from a context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK, which the Activity variants leave out.
     */
    public static void startX5WebViewActivityTwo(Context context, String h5Url) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("h5Url", h5Url);
        context.startActivity(intent);
    }

    public static void startX5WebViewActivity(Activity activity, String h5Url,String adCode) {
        Intent intent = new Intent(activity, X5WebViewActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("adCode",adCode);
        activity.startActivity(intent);
    }

    public static void startX5WebViewActivityTwo(Context context, String h5Url,String adCode) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("adCode",adCode);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With no WebView history left, the back key falls through to the default behaviour, which
        // finishes the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            // The flag makes the next shouldOverrideUrlLoading call (a redirect) before the page
            // gone back to has loaded run the close-on-first-page checks.
            isBackPressed = true;
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null){
            // The WebView is detached from its parent before destroy is called on it.
            rl_root.removeAllViews();
            mWebView.destroy();
        }
    }
}
