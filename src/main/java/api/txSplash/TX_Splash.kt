/*
 * Requests a splash ad for the given position, shows it inside the given container and relays the
 * SDK callbacks to the optional SplashListener, while the skip button's countdown text is
 * rewritten on each tick.
 */
package api.txSplash

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

/**
 * 腾讯开屏接入
 */
class TX_Splash : Splash_API_TX() {
    private val SKIP_TEXT = "跳过 %d"
    override fun SplashTx(
        context: Context?,
        view: ViewGroup,
        skipBtn: TextView,
        adposid: String,
        listener: SplashListener?
    ) {
        // The context is cast to Activity, so passing any other Context type throws
        // ClassCastException here.
        val ad = SplashAD(context as Activity?, skipBtn, adposid, object : SplashADListener {

            override fun onADLoaded(time: Long) {
                listener?.onLoaded()
            }

            override fun onADDismissed() {
                listener?.onDismissed()
            }

            override fun onADPresent() {
                listener?.onPresent()
            }

            override fun onNoAD(error: AdError?) {
                Log.e("TX", "NOAD:"+error?.errorMsg)
                // With a null error, errorCode.toString() yields the text "null" instead of
                // throwing.
                listener?.onFailed(error?.errorCode.toString(), error?.errorMsg)
            }

            override fun onADClicked() {
                listener?.onClick()
            }

            override fun onADTick(millisUntilFinished: Long) {
                // Float division lets Math.round pick the nearest second: 4600 ms gives 4.6 and is
                // shown as 跳过 5, where integer division would show 4.
                skipBtn.text=String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000.toFloat()))
            }

            override fun onADExposure() {

            }

        }, 5000)
        ad.fetchAndShowIn(view)
    }


}
