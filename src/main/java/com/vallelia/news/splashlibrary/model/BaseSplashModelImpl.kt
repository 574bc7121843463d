/*
 * Fetches the splash configuration with a signed multipart POST and keeps its JSON in a database
 * through a lazily created CacheHelper. getResponse builds a client for each call and passes the
 * outcome to the caller's HttpCallBack through GetResponseCallback, and cancelRequest aborts it by
 * the shared tag. saveCache and getCache each create the helper on first use, so either may be
 * called first, and DBClose releases it.
 */
package com.vallelia.news.splashlibrary.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.vallelia.news.splashlibrary.bean.BeanResponse
import com.vallelia.news.splashlibrary.callback.HttpCallBack
import com.vallelia.news.splashlibrary.contract.SplashContract
import com.vallelia.news.splashlibrary.util.CacheHelper
import com.vallelia.news.splashlibrary.util.Constant
import com.vallelia.news.splashlibrary.util.SignUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class BaseSplashModelImpl : SplashContract.BaseSplashModel() {

    private var cacheHelper: CacheHelper? = null
    private val tag = "SplashResponse"
    private var mVersion = ""
    override fun getResponse(
        context: Context, url: String, channel: String, packageName: String, version: String,
        callback: HttpCallBack
    ) {
        mVersion = version
        try {
            val builder = OkHttpClient.Builder()
            // Read, connect and write each get a 4 second limit, and it applies only to this
            // request's client.
            builder.readTimeout(4, TimeUnit.SECONDS)
            builder.connectTimeout(4, TimeUnit.SECONDS)
            builder.writeTimeout(4, TimeUnit.SECONDS)
            if (Constant.DEBUG) {
                Log.e("DOSPLASH","channel:$channel version:$version packageName:$packageName")
                val loggingInterceptor = HttpLoggingInterceptor("DOSPLASH")
                loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
                loggingInterceptor.setColorLevel(Level.INFO)
                builder.addInterceptor(loggingInterceptor)
            }
            // One seconds value feeds both the sign and the appTime parameter, so the two always
            // match.
            val appTime = System.currentTimeMillis() / 1000
            val sign = SignUtil.makeSign("YOUR_APP_ID", "YOUR_APP_SECRET", appTime)
            // Appending the current millis gives each request a distinct URL, and retryCount(0)
            // means a failed request is not retried.
            OkGo.post<BeanResponse>(url + System.currentTimeMillis())
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .retryCount(0)
                .isMultipart(true)
                .params("appId", "YOUR_APP_ID")
                .params("appSign", sign)
                .params("appTime", appTime.toString())
                .params("channel", channel)
                .params("packageName", packageName)
                .params("version", version)
                .client(builder.build())
                .execute(GetResponseCallback(callback))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // Only UnsupportedEncodingException is caught here, and it reaches the callback as a
            // failure instead of being thrown.
            callback.onFail("UnsupportedEncodingException:msg=" + e.message)
        }

    }

    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(tag)
    }

    override fun saveCache(context: Context, json: String): Boolean {
        var saved = false
        try {
            if (cacheHelper == null) {
                cacheHelper = CacheHelper.getInstance(
                    context
                    , CacheHelper.DBNAME
                    , null
                    , CacheHelper.SQLVERSION
                )
            }
            // Any exception while opening the helper or storing the JSON leaves saved false, so
            // the caller sees a failure instead of a crash.
            cacheHelper!!.json = json
            saved = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return saved
    }

    override fun getCache(context: Context): BeanResponse? {
        if (cacheHelper == null) {
            cacheHelper = CacheHelper.getInstance(
                context
                , CacheHelper.DBNAME
                , null
                , CacheHelper.SQLVERSION
            )
        }
        try {
            val gson = Gson()
            val sourceJson = cacheHelper!!.json
            // Missing JSON and JSON that Gson cannot parse both end with null.
            if (null != sourceJson) {
                return gson.fromJson<BeanResponse>(sourceJson, BeanResponse::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun DBClose() {
        // Closing before any cache call does nothing, since only saveCache or getCache creates the
        // helper.
        if (cacheHelper != null) {
            cacheHelper!!.dbClose()
        }
    }
}
