/*
 * Builds a splash screen from splash_layout, adds it to the builder's container and reports its
 * outcome through the builder's callback. Construction inflates and configures the views and
 * attaches the presenter. show() then checks the network, asks the presenter for a response and
 * posts the timer runnable. The presenter answers through the contract methods: showImg loads an
 * image with Glide, showOtherSDK hands the screen to one of four SDK wrappers, and
 * setDownloadClick or setOpenClick decide what a tap on the image does. Skip, click, error and
 * no-network outcomes all pass through callBack, which stops the timer, maps a message string to
 * one callback method and detaches.
 */
package com.vallelia.news.splashlibrary.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import api.download.API_DownloadMgr
import api.txSplash.Splash_API_BD
import api.txSplash.Splash_API_KS
import api.txSplash.Splash_API_TT
import api.txSplash.Splash_API_TX
import api.webview.API_WebView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dotools.umlibrary.UMPostUtils
import com.dotools.utils.NetWorkUtils
import com.dotools.utils.PackageUtils
import com.vallelia.news.splashlibrary.R
import com.vallelia.news.splashlibrary.contract.SplashContract
import com.vallelia.news.splashlibrary.presenter.BaseSplashPresenterImpl
import com.vallelia.news.splashlibrary.util.Constant

import java.io.File

import kotlin.jvm.internal.Ref

class SplashView(private val splashBuilder: SplashViewBuilder) : SplashContract.BaseSplashView {

    private lateinit var mSpView: View
    internal lateinit var mSkipBtn: TextView
    private lateinit var mAppName: TextView
    private lateinit var mInflater: LayoutInflater
    private lateinit var mIdoImg: ImageView
    private lateinit var mAppIcon: ImageView
    private lateinit var mGGImg: ImageView
    private lateinit var mBottomLayout: LinearLayout
    internal lateinit var mOtherLayout: ViewGroup
    internal val delayTime:Int = 1000  //延时定时器时间
    private var target: Target<Drawable>? = null
    /**
     * Seconds shown on the skip label, starting at 6; setDuration replaces it and refreshes the
     * label.
     */
    internal var duration = 6
    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so
     * timerRunnable runs on that thread.
     */
    internal val mHandler = Handler()
    /**
     * Becomes true when the skip label is tapped and is never reset in this class.
     */
    internal var isSkip = false
    /**
     * Starts as SplashSuccess and is set to it again when an image finishes loading in showImg.
     */
    internal var mStateStr = "SplashSuccess"
    /**
     * Holds this view. show posts it, and callBack removes it before reporting any outcome.
     */
    internal val timerRunnable = TimerRunnable(this)
    // Declared before init, so its initializer runs before initView creates the presenter.
    internal var presenter: BaseSplashPresenterImpl? = null

    init {
        // Every lateinit view is assigned here, so all other methods depend on construction having
        // completed.
        initView()
    }

    /**
     * Needs mSkipBtn, so it only works after initView; a duration of 3 gives the label "跳过 3".
     */
    internal fun setDuration(duration: Int) {
        this.duration = duration
        mSkipBtn.text = String.format("跳过 %d", duration)
    }

    private fun initView() {
        if (presenter == null)
            presenter = BaseSplashPresenterImpl()
        mInflater = LayoutInflater.from(splashBuilder.activity)
        // Inflated without a root, so the layout only gets its parent when addView runs at the end
        // of initView.
        mSpView = mInflater.inflate(R.layout.splash_layout, null)
        mAppIcon = mSpView.findViewById<View>(R.id.bottom_appIcon) as ImageView
        mAppIcon.setImageBitmap(PackageUtils.getAppIcon(getContext(), getContext().packageName))
        mGGImg = mSpView.findViewById<View>(R.id.GGImg) as ImageView
        mIdoImg = mSpView.findViewById<View>(R.id.idoImg) as ImageView
        mAppName = mSpView.findViewById<View>(R.id.bottom_appName) as TextView
        mSkipBtn = mSpView.findViewById<View>(R.id.skipText) as TextView
        mBottomLayout = mSpView.findViewById<View>(R.id.bottomLayout) as LinearLayout
        mOtherLayout = mSpView.findViewById<View>(R.id.otherLayout) as ViewGroup
        setSkipBtn()
        setDefaultBg()
        mAppName.text = PackageUtils.getAppName(getContext())
        // When the icon is off, the image view is hidden and the app name is forced visible. When
        // it is on, only the image view is made visible and the name keeps its layout visibility.
        if (!splashBuilder.isShowIcon){
            mIdoImg.visibility = View.GONE
            mAppName.visibility = View.VISIBLE
        }else{
            mIdoImg.visibility = View.VISIBLE
        }
        // The presenter is attached before the screen is added to the container.
        presenter?.onAttach(this)
        splashBuilder.viewGroup.addView(mSpView)
    }

    private fun setSkipBtn() {
        mSkipBtn.setOnClickListener {
            isSkip = true
            UMPostUtils.onEvent(getContext(), "flash_skip")
            callBack("SplashSkip")
        }
    }

    internal fun callBack(msg: String) {
        // The timer is cancelled first so a pending tick cannot run after an outcome is reported.
        mHandler.removeCallbacks(timerRunnable)
        // A message outside these four strings fires no callback, but detach still runs.
        when (msg) {
            "SplashFail" -> splashBuilder.callBack.onFailed()
            "SplashSkip" -> splashBuilder.callBack.onSkip()
            "SplashClick" -> splashBuilder.callBack.onClick()
            "SplashSuccess" -> splashBuilder.callBack.onSuccess()
        }
        detach()
    }

    /**
     * Any exception is swallowed. Its top stack frame is sent as "File=…-Line=…-Method=…" under
     * the key detachError with the flash_failed event.
     */
    private fun detach(){
        try {
            presenter?.onDetach()
            mHandler.removeCallbacksAndMessages(null)
        }catch (e:Exception){
            e.printStackTrace()
            val element = e.stackTrace[0]
            val detachStr = "File=${element.fileName}-Line=${element.lineNumber}-Method=${element.methodName}"
            val detachMap = HashMap<String, String>()
            detachMap["detachError"] = detachStr
            UMPostUtils.onEventMap(getContext(), "flash_failed", detachMap)
        }
    }

    /**
     * Without a network, the presenter is never asked and the callback reports failure straight
     * away.
     */
    fun show() {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            UMPostUtils.onEvent(getContext(), "flash_start")
            // Non-null here because initView always creates the presenter.
            presenter!!.getResponse()
            mHandler.post(timerRunnable)
        } else {
            UMPostUtils.onEvent(getContext(), "no_internet")
            Log.e("DOSPLASH", "No NetWork")
            callBack("SplashFail")
        }
    }

    /**
     * FIRST_GDT is handled like GDT, and any other flag does nothing, so no callback fires. When
     * the SDK instance is missing, the presenter's SDKFail is called, but only TOUTIAO and GDT log
     * it.
     */
    override fun showOtherSDK(flag: String) {
        // One flag object is shared with the listener of whichever SDK is chosen below; the
        // listener sets it on a click so that a later dismiss does not also report success.
        val isClick = Ref.BooleanRef()
        isClick.element = false
        when (flag) {
            "TOUTIAO" -> {
                val splashTt = Splash_API_TT.getInstance()
                if (splashTt != null) {
                    // This SDK gets no container view. The GDT wrapper below also gets the skip
                    // label.
                    splashTt.LoadSplash(splashBuilder.activity, splashBuilder.ttAppId, splashBuilder.ttNativePosID, Constant.DEBUG, JrttSplashListener(this,isClick))
                } else {
                    Log.e("DOSPLASH", "No JRTT SDK")
                    presenter?.SDKFail()
                }
            }
            "GDT", "FIRST_GDT" -> {
                val splashTx = Splash_API_TX.getInstance()
                if (splashTx != null) {
                    splashTx.SplashTx(splashBuilder.activity, mOtherLayout, mSkipBtn, splashBuilder.txNativePosID, GdtSplashListener(this,isClick))
                } else {
                    Log.e("DOSPLASH", "No GDT SDK")
                    presenter?.SDKFail()
                }
            }
            "BAIDU" -> {
                val splashBd = Splash_API_BD.getInstance()
                if (splashBd != null) {
                    splashBd.LoadSplash(splashBuilder.activity, mOtherLayout, splashBuilder.bdAppId, splashBuilder.bdNativePosID, BdSplashListener(this,isClick))
                } else {
                    presenter?.SDKFail()
                }
            }
            "KS" -> {
                val splashKsSdk = Splash_API_KS.getInstance()
                if (splashKsSdk != null) {
                    splashKsSdk.loadSplashKS(splashBuilder.activity, mOtherLayout, splashBuilder.ksNativePosID, KsSplashListener(this,isClick))
                } else {
                    presenter?.SDKFail()
                }
            }
            else -> {
            }
        }
    }

    override fun showImg(url: String, id: String) {
        // The returned target is kept in a field. Loading uses the application context and ends in
        // mGGImg.
        target = Glide.with(getContext()).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                Log.e("DOSPLASH", getContext().getString(R.string.loadimgerror).toString())
                // The failure is reported through onError, which ends the splash. Returning false
                // leaves Glide's own failure handling in place.
                onError("flash_ziying_failed")
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                mSkipBtn.visibility = View.VISIBLE
                mIdoImg.visibility = View.GONE
                // Registers the same skip handler again, replacing the one set in initView.
                setSkipBtn()
                setBottomLayout()
                val idMap = HashMap<String, String>()
                idMap["AdId"] = id
                UMPostUtils.onEventMap(getContext(), "flash_show", idMap)
                try {
                    // A drawable that is not a bitmap is cast to GifDrawable and limited to one
                    // loop. Any other type throws on the cast and is caught below.
                    if (resource !is BitmapDrawable) {
                        val drawable = resource as GifDrawable?
                        if (drawable != null) {
                            drawable.setLoopCount(1)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mStateStr = "SplashSuccess"
                // Returning false lets Glide set the drawable into mGGImg itself.
                return false
            }
        }).into(mGGImg)
    }

    override fun setDownloadClick(fileUrl: String, titleName: String, packageName: String, iconUrl: String, index: Int, id: String) {
        mGGImg.setOnClickListener{
            val map = HashMap<String, String>()
            // The event map is keyed by the index as text; index 2 with id "a1" sends {"2": "a1"}.
            map["$index"] = id
            UMPostUtils.onEventMap(getContext(), "flash_click", map)
            // The click is reported, which detaches the presenter, before the download or browser
            // is started.
            callBack("SplashClick")
            if (API_DownloadMgr.getInstance() != null) {
                var path = Environment.getExternalStorageDirectory().toString() + File.separator + "IBOX/download/"
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The name uses whole seconds: packageName "p.q" at 1234567890123 ms gives
                // "p.q_1234567890.apk".
                val apkName = packageName + "_" + (System.currentTimeMillis() / 1000).toString() + ".apk"
                // Resolves both paths and requires the apk file to sit directly inside the
                // download folder; otherwise nothing is downloaded.
                if (!File(file, apkName).canonicalPath.startsWith(file.canonicalPath + File.separator)) {
                    Log.e("DOSPLASH", "Invalid download file name")
                    return@setOnClickListener
                }
                path = path + apkName
                API_DownloadMgr.getInstance().addNewDownload(fileUrl, titleName, path, packageName, iconUrl, true, null, API_DownloadMgr.DL_TYPE.Flash, splashBuilder.activity)
            } else {
                // Without a download manager, the file URL is opened in a browser instead.
                NetWorkUtils.startBrowserByRI(splashBuilder.activity, fileUrl)
            }
        }
    }

    override fun setOpenClick(url: String, index: Int, id: String) {
        mGGImg.setOnClickListener{
            val map = HashMap<String, String>()
            map["$index"] = id
            UMPostUtils.onEventMap(getContext(), "flash_click", map)
            callBack("SplashClick")
            // An in-app web view is preferred, with the browser as the fallback.
            if (API_WebView.getInstance() != null) {
                API_WebView.getInstance().startWebViewActivity(splashBuilder.activity, url)
            } else {
                NetWorkUtils.startBrowserByRI(splashBuilder.activity, url)
            }
        }
    }

    override fun getContext(): Context {
        // Always the application context, never the activity itself; throws if the builder's
        // activity is null.
        return splashBuilder.activity!!.applicationContext
    }

    /**
     * Logs the message, sends it under the key error with flash_failed, then ends the splash as a
     * failure.
     */
    override fun onError(msg: String) {
        Log.e("DOSPLASH", msg)
        val map = HashMap<String,String>()
        map["error"]=msg
        UMPostUtils.onEventMap(getContext(), "flash_failed",map)
        callBack("SplashFail")
    }

    internal fun setBottomLayout() {
        // Only ever hides the bottom bar and never shows it again.
        if (splashBuilder.isFullShow)
            mBottomLayout.visibility = View.GONE
    }

    private fun setDefaultBg() {
        mGGImg.setBackgroundResource(splashBuilder.defaultBgResId)
    }
}
