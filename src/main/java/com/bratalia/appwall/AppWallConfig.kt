/*
 * Holds one process-wide set of toolbar options for the app wall: background and title colors as
 * strings, icon drawable IDs, title text, and whether the back and setting icons show. Each
 * property can only be changed through its fluent setter, which returns the same object so calls
 * can be chained on AppWallConfig.instance.
 */
package com.bratalia.appwall

class AppWallConfig {
    /**
     * Off by default, while showBack starts on.
     */
    var showSetting = false
        private set

    var toolbarBgColor = "#000000"
        private set
    var toolbarBackIconID = R.drawable.app_wall_back
        private set
    var toolbarSettingIconID = R.drawable.app_wall_setting
        private set
    var title = "推荐列表"
        private set
    var titleColor = "#ffffff"
        private set
    var showBack = true
        private set

    fun setToolbarBgColor(strColor: String): AppWallConfig {
        toolbarBgColor = strColor
        return this
    }

    fun setToolbarBackIconID(toolbarBackIconID: Int): AppWallConfig {
        this.toolbarBackIconID = toolbarBackIconID
        return this
    }

    fun setTitle(title: String): AppWallConfig {
        this.title = title
        return this
    }

    fun setTitleColor(strColor: String): AppWallConfig {
        titleColor = strColor
        return this
    }

    fun setShowSettingIcon(has: Boolean): AppWallConfig {
        showSetting = has
        return this
    }

    fun setShowBackIcon(has: Boolean): AppWallConfig {
        showBack = has
        return this
    }

    fun setSettingIconID(toolbarSettingIconID: Int): AppWallConfig {
        this.toolbarSettingIconID = toolbarSettingIconID
        return this
    }

    companion object {
        /**
         * Volatile so a thread that sees a non-null sInstance also sees the fully built object;
         * the second null check inside the lock stops two racing threads from each creating one.
         */
        @Volatile
        private var sInstance: AppWallConfig? = null
        // A property, so that Kotlin reads AppWallConfig.instance and Java Companion.getInstance().
        val instance: AppWallConfig get() {
            if (sInstance == null) {
                synchronized(AppWallConfig::class.java) {
                    if (sInstance == null) {
                        sInstance = AppWallConfig()
                    }
                }
            }
            return sInstance!!
        }
    }
}
