/*
 * Shows a recommendation page inside an X5 web view, styled and configured from AppWallConfig.
 * Once the view exists, the fragment sends a GET request with the package name, version code and
 * device maker. A successful reply gives a page URL, which it loads. Failures show a toast and
 * reveal a refresh button that repeats the request. The back button and toolbar arrow step back
 * through the web history before finishing the host activity, and market links are handed to a
 * store app and recorded as a click event.
 */
package com.bratalia.appwall

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.dotools.umlibrary.UMPostUtils
import com.dotools.utils.NetWorkUtils
import com.dotools.utils.PackageUtils
import com.dotools.webview.x5.X5WebView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.bratalia.appwall.bean.AppWallBean
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class AppWallFragment : Fragment() {


    /**
     * The base address ends in "?", so getData appends the query string directly with no
     * separator.
     */
    private val url = "https://api.recommend.example/api/Recommendation/getinfo?"

    private lateinit var x5WebView: X5WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var back: ImageView
    private lateinit var setting: ImageView
    private lateinit var toolbarLayout: RelativeLayout
    private lateinit var refresh: TextView
    private lateinit var title: TextView

    private val gson = Gson()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_wall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are read once here and captured by the refresh click listener, so every
        // retry sends the same identifiers.
        val packageName = requireActivity().packageName
        val version = PackageUtils.getVersionCode(requireActivity()).toString()

        x5WebView = view.findViewById(R.id.app_wall_x5)
        progressBar = view.findViewById(R.id.webview_progressbar)
        back = view.findViewById(R.id.app_wall_back)
        setting = view.findViewById(R.id.app_wall_setting)
        toolbarLayout = view.findViewById(R.id.app_wall_toolbar)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would fail view creation; the same holds for titleColor below.
        toolbarLayout.setBackgroundColor(Color.parseColor(AppWallConfig.instance.toolbarBgColor))
        refresh = view.findViewById(R.id.app_wall_refresh)
        refresh.setOnClickListener {
            getData(Build.MANUFACTURER, version, packageName)
        }
        title = view.findViewById(R.id.app_wall_title)
        title.setTextColor(Color.parseColor(AppWallConfig.instance.titleColor))
        title.text = AppWallConfig.instance.title

        if (AppWallConfig.instance.showBack) {
            back.visibility = View.VISIBLE
            back.setImageResource(AppWallConfig.instance.toolbarBackIconID)
            back.setOnClickListener {
                back()
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the toolbar, so the title does
            // not shift when the icon is hidden.
            back.visibility = View.INVISIBLE
        }

        if (AppWallConfig.instance.showSetting) {
            setting.visibility = View.VISIBLE
            setting.setImageResource(AppWallConfig.instance.toolbarSettingIconID)
            setting.setOnClickListener {
                // startActivity throws when no activity with that class name is declared in the
                // package; the exception is only printed and the click does nothing.
                try {
                    val intent = Intent()
                    intent.setClassName(packageName, "com.idoabout.body.AboutActivity")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            setting.visibility = View.INVISIBLE
        }

        // With no network, no request is sent, and the refresh button is the only way to retry
        // from this screen.
        if (NetWorkUtils.isNetworkAvaialble(requireActivity())) {
            getData(Build.MANUFACTURER, version, packageName)
        } else {
            Toast.makeText(requireActivity(), "网络连接错误", Toast.LENGTH_SHORT).show()
        }

        // Handle back button press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })
    }

    /**
     * Each call builds a new OkHttpClient with 20-second read, connect and write timeouts and
     * sends one attempt with caching off. A reply with status 1 goes to loadWeb; anything else
     * shows the refresh button.
     */
    private fun getData(phoneName: String, version: String, packageName: String) {
        try {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.readTimeout(20, TimeUnit.SECONDS)
            clientBuilder.connectTimeout(20, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(20, TimeUnit.SECONDS)

            // For example, package "com.a.b", version code 12 and maker "Xiaomi" give
            // "bname=com.a.b&edition=12&cname=Xiaomi".
            val query = "bname=${packageName}&edition=${version}&cname=${phoneName}"

            Log.e("AppWall", "cname:$phoneName version:$version packageName:$packageName")

            OkGo.get<String>(url + query)
                .cacheMode(CacheMode.NO_CACHE)
                .retryCount(0)
                .client(clientBuilder.build())
                .execute(object : StringCallback() {
                    // Runs after the request returns and touches views and requireActivity(), so
                    // it does nothing once the user has left and the fragment is detached.
                    override fun onSuccess(response: Response<String>?) {
                        if (!isAdded) return
                        try {
                            val body = response?.body()
                            if (body != null) {
                                val bean = gson.fromJson(body, AppWallBean::class.java)
                                // Any status other than 1 is shown to the user through the
                                // server's msg text.
                                if (bean.status == 1) {
                                    refresh.visibility = View.GONE
                                    loadWeb(bean)
                                } else {
                                    refresh.visibility = View.VISIBLE
                                    Toast.makeText(requireActivity(), bean.msg, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                refresh.visibility = View.VISIBLE
                                Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            refresh.visibility = View.VISIBLE
                            Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    }

                    // Unlike the failure paths in onSuccess, this path shows only a toast and
                    // leaves the refresh button's visibility as it was.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        if (!isAdded) return
                        Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Both clients are set before loadUrl, so progress and link handling apply from the first
     * page; each successful refresh replaces them with new instances.
     */
    private fun loadWeb(data: AppWallBean) {
        x5WebView.webViewClient = MyWebViewClient()
        x5WebView.webChromeClient = MyWebChromeClient()
        x5WebView.loadUrl(data.data.url)
    }

    /**
     * This is shared by the toolbar arrow and the system back press, so both behave the same way.
     */
    private fun back() {
        if (x5WebView.canGoBack()) {
            x5WebView.goBack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * The web view is destroyed in onDestroy rather than onDestroyView, so it lives as long as the
     * fragment instance.
     */
    override fun onDestroy() {
        x5WebView.destroy()
        super.onDestroy()
    }

    /**
     * Pausing and resuming the web view with the fragment keeps its state in step with the
     * screen's visibility.
     */
    override fun onPause() {
        x5WebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        x5WebView.onResume()
        super.onResume()
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(webView: WebView, s: String) {
            super.onPageFinished(webView, s)
            webView.canGoBack()
        }

        /**
         * Returning true stops the web view from trying to load the market: scheme itself, and
         * other URLs get the default handling. The click event is posted even when no store app
         * could be started.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
            // Hand market links to the store app (a toast where no store is installed) and report
            // the click
            if (s != null && s.startsWith("market:")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse(s)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(requireActivity(), "未找到应用商店", Toast.LENGTH_SHORT).show()
                }
                val map = HashMap<String, String>()
                map["url"] = s
                UMPostUtils.onEventMap(requireActivity().applicationContext, "in_app_wall_click", map)
                return true
            }
            return super.shouldOverrideUrlLoading(webView, s)
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * The value runs from 0 to 100. Only 100 hides the bar, while any other value, such as 40,
         * shows it and sets its progress to that number.
         */
        override fun onProgressChanged(webView: WebView, i: Int) {
            super.onProgressChanged(webView, i)
            if (i == 100) {
                progressBar.visibility = View.GONE
            } else {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = i
            }
        }
    }
}
