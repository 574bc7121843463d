/*
 * Maps Splash_API_TX callbacks onto SplashView. It logs load, dismissal, failure and click events,
 * stops the pending timerRunnable once the ad is presented, and reports SplashSuccess on dismissal
 * unless a click or skip came first. The click flag is a Ref.BooleanRef shared with whoever built
 * this listener.
 */
package com.vallelia.news.splashlibrary.view

import android.util.Log
import android.view.View

import api.txSplash.Splash_API_TX

import com.dotools.umlibrary.UMPostUtils

import kotlin.jvm.internal.Ref

class GdtSplashListener(val splashView: SplashView,private val isClick: Ref.BooleanRef): Splash_API_TX.SplashListener{
    override fun onLoaded() {
        UMPostUtils.onEvent(splashView.context,"gdt_pullsucceed")
    }

    override fun onPresent() {
        // Removing the queued timerRunnable keeps it from firing while the ad is on screen.
        splashView.mHandler.removeCallbacks(splashView.timerRunnable)
        splashView.mSkipBtn.visibility = View.VISIBLE
        splashView.setBottomLayout()
    }

    override fun onDismissed() {
        UMPostUtils.onEvent(splashView.context,"gdt_show")
        if (!isClick.element && !splashView.isSkip) {
            splashView.callBack("SplashSuccess")
        }
    }

    override fun onFailed(code: String, msg: String) {
        Log.e("DOSPLASH","GDTFail:$code:$msg")
        val errorMap = HashMap<String,String>()
        errorMap["error"] = "$code:$msg"
        UMPostUtils.onEventMap(splashView.context,"gdt_pullfailed",errorMap)
        if(splashView.duration >= 2) {
            splashView.presenter?.SDKFail()
        }else{
            splashView.onError("GdtFail Time is less than 2 seconds")
        }
    }

    override fun onClick() {
        isClick.element = true
        UMPostUtils.onEvent(splashView.context,"gdt_click")
        // The click is handed to GdtClickRunnable half a second later on the view's handler, not
        // run inline.
        splashView.mHandler.postDelayed(GdtClickRunnable(this),500)
    }

}
