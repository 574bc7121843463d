/*
 * Posted after a KS splash click; when run, it reports SplashClick to the view.
 */
package com.vallelia.news.splashlibrary.view

import android.util.Log

class KsClickRunnable(private val listener: KsSplashListener) : Runnable {
    override fun run() {
        Log.e("DOSPLASH","onClick")
        listener.splashView.callBack("SplashClick")
    }
}
