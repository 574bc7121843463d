/*
 * Sets the activity_app_wall layout and places one AppWallFragment into its app_wall_frame_layout
 * container through a fragment transaction.
 */
package com.bratalia.appwall

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class AppWallActivity : AppCompatActivity() {

    private var appWallFragment: AppWallFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_wall)
        val ft = supportFragmentManager.beginTransaction()
        if (appWallFragment != null) {
            ft.hide(appWallFragment!!)
        } else {
            appWallFragment = AppWallFragment()
            // replace swaps out any fragment already in the container, so the frame shows only
            // this one.
            ft.replace(R.id.app_wall_frame_layout, appWallFragment!!)
            ft.commit()
        }
    }
}
