// Plain stand-in for the maker's analytics library (com.dotools.umlibrary): records nothing, sends nothing.
package com.dotools.umlibrary

import android.content.Context

object UMPostUtils {
    fun onEvent(context: Context?, eventId: String) {}

    fun onEventMap(context: Context?, eventId: String, map: Map<String, String>) {}

    fun onActivityResume(context: Context?) {}

    fun onActivityPause(context: Context?) {}

    fun onFragmentResume(context: Context?, pageName: String) {}

    fun onFragmentPause(context: Context?, pageName: String) {}

    fun onKillProcess(context: Context?) {}
}
