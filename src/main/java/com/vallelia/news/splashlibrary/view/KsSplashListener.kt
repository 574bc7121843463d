/*
 * Maps Splash_API_KS callbacks onto SplashView. The skip button is hidden on load, timerRunnable
 * is cancelled on present, and dismissal reports SplashSuccess only if no click or skip came
 * first. A click sets the shared flag, and 500 ms later KsClickRunnable reports SplashClick
 * instead.
 */
package com.vallelia.news.splashlibrary.view

import android.util.Log
import android.view.View

import api.txSplash.Splash_API_KS

import com.dotools.umlibrary.UMPostUtils

import kotlin.jvm.internal.Ref

class KsSplashListener(val splashView: SplashView, private val isClick: Ref.BooleanRef): Splash_API_KS.SplashListener {
    override fun onLoaded() {
        splashView.mSkipBtn.visibility = View.GONE
        UMPostUtils.onEvent(splashView.context,"ks_pullsucceed")
    }

    override fun onPresent() {
        UMPostUtils.onEvent(splashView.context,"ks_show")
        splashView.mHandler.removeCallbacks(splashView.timerRunnable)
        splashView.setBottomLayout()
    }

    override fun onDismissed() {
        if (!isClick.element && !splashView.isSkip) {
            splashView.callBack("SplashSuccess")
        }
    }

    override fun onFailed(code: Int, msg: String) {
        Log.e("DOSPLASH","KSError:$code $msg")
        val errorMap = HashMap<String,String>()
        errorMap["error"] = "$code:$msg"
        UMPostUtils.onEventMap(splashView.context,"ks_pullfailed",errorMap)
        // At a duration of 2 or more the presenter's SDKFail takes over; below that the view gets
        // onError.
        if(splashView.duration >= 2) {
            splashView.presenter?.SDKFail()
        }else{
            splashView.onError("KSFail Time is less than 2 seconds")
        }
    }

    override fun onSkipped() {
        // Reports the skip directly, without checking isClick.
        splashView.callBack("SplashSkip")
    }

    override fun onClick() {
        isClick.element = true
        UMPostUtils.onEvent(splashView.context,"ks_click")
        splashView.mHandler.postDelayed(KsClickRunnable(this),500)
    }
}
