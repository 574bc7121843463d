/*
 * Maps Splash_API_TT callbacks onto SplashView. On load the SDK hands over its own ad view, which
 * replaces the content of mOtherLayout; completion arrives through onTimeOver and skipping through
 * onSkip. Success is reported only when neither the shared isClick flag nor splashView.isSkip is
 * set.
 */
package com.vallelia.news.splashlibrary.view

import android.util.Log
import android.view.View

import api.txSplash.Splash_API_TT

import com.dotools.umlibrary.UMPostUtils

import kotlin.jvm.internal.Ref

class JrttSplashListener(val splashView: SplashView,private val isClick: Ref.BooleanRef): Splash_API_TT.SplashListener{
    override fun onLoaged(view: View?) {
        UMPostUtils.onEvent(splashView.context,"jrtt_pullsucceed")
        splashView.mSkipBtn.visibility = View.GONE
        splashView.mHandler.removeCallbacks(splashView.timerRunnable)
        splashView.setBottomLayout()
        // Clearing first keeps only this ad view in mOtherLayout if load is reported again.
        splashView.mOtherLayout.removeAllViews()
        splashView.mOtherLayout.addView(view)
    }

    override fun onShow(view: View?, type: Int) {
        UMPostUtils.onEvent(splashView.context,"jrtt_show")
    }

    override fun onError(code: Int, message: String?) {
        Log.e("DOSPLASH","JRTTError:$code $message")
        val errorMap = HashMap<String,String>()
        errorMap["error"] = "$code:$message"
        UMPostUtils.onEventMap(splashView.context,"jrtt_pullfaild",errorMap)
        // Example: duration 2 takes the SDKFail branch, since the test is inclusive; duration 1
        // goes to onError.
        if(splashView.duration >= 2) {
            splashView.presenter?.SDKFail()
        }else{
            splashView.onError("JRTTFail Time is less than 2 seconds")
        }
    }

    override fun onTimeout() {
        UMPostUtils.onEvent(splashView.context,"jrtt_timeout")
        // Timeout goes straight to onError, without the duration check used in onError above.
        splashView.onError("jrtt_timeout")
    }

    override fun onClicked(view: View?, type: Int) {
        UMPostUtils.onEvent(splashView.context,"jrtt_click")
        isClick.element = true
        splashView.mHandler.postDelayed(JrttClickRunnable(this),500)
    }

    override fun onSkip() {
        UMPostUtils.onEvent(splashView.context,"jrtt_skip")
        splashView.callBack("SplashSkip")
    }

    override fun onTimeOver() {
        if (!isClick.element && !splashView.isSkip) {
            splashView.callBack("SplashSuccess")
        }
    }

}
