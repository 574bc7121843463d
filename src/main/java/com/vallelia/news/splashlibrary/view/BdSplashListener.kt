/*
 * Maps the Splash_API_BD splash callbacks onto SplashView and logs each stage as a UMPostUtils
 * event. isClick is a shared mutable box: onClick sets it, so a later onDismissed no longer
 * reports SplashSuccess.
 */
package com.vallelia.news.splashlibrary.view

import api.txSplash.Splash_API_BD

import com.dotools.umlibrary.UMPostUtils

import kotlin.jvm.internal.Ref

class BdSplashListener(val splashView: SplashView, private val isClick: Ref.BooleanRef): Splash_API_BD.SplashListener {
    override fun onPresent() {
        UMPostUtils.onEvent(splashView.context,"bd_pullsucceed")
        splashView.mHandler.removeCallbacks(splashView.timerRunnable)
        splashView.setBottomLayout()
    }

    override fun onDismissed() {
        if (!isClick.element && !splashView.isSkip) {
            splashView.callBack("SplashSuccess")
        }
    }

    override fun onFailed(msg: String?) {
        val errorMap = HashMap<String,String>()
        // A null msg becomes the text "null" here rather than failing.
        errorMap["error"] = msg.toString()
        UMPostUtils.onEventMap(splashView.context,"bd_pullfailed",errorMap)
        // Example: duration 3 calls the presenter's SDKFail and duration 1 calls onError; a null
        // presenter makes the first branch do nothing.
        if(splashView.duration >= 2) {
            splashView.presenter?.SDKFail()
        }else{
            splashView.onError("BDFail Time is less than 2 seconds")
        }
    }

    override fun onLpClosed() {

    }

    override fun onClick() {
        isClick.element = true
        UMPostUtils.onEvent(splashView.context,"bd_click")
        splashView.mHandler.postDelayed(BdClickRunnable(this),500)
    }

}
