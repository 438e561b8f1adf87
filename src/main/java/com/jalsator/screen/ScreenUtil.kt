/*
 * Classifies the device for layout choices and switches full-screen immersive mode on or off.
 * getScreenType checks the UI mode first, so a television always reports TV whatever the
 * screen_type resource says. Otherwise that resource string, compared without regard to case,
 * selects a tablet size, and any other value means phone.
 */
package com.jalsator.screen

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager

import com.fenvera.apps.svod.R

import kotlin.jvm.JvmStatic

object ScreenUtil {

    @JvmStatic
    fun getScreenType(p_context: Context): ScreenType {
        val screenType: String = p_context.resources.getString(R.string.screen_type)

        return if (ScreenUtil.isTV(p_context))
            ScreenType.TV
        else {
            if (screenType.equals("large_tablet", true))
                ScreenType.TABLET_LARGE
            else if (screenType.equals("small_tablet", true))
                ScreenType.TABLET_SMALL
            else
                ScreenType.PHONE
        }
    }

    fun isTV(p_context: Context): Boolean {
        val uiModeManager = p_context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    @JvmStatic
    fun setImmersiveModeEnabled(p_value: Boolean, p_activity: Activity) {
        val window = p_activity.window

        if (p_value) {
            // Hides the status and navigation bars with sticky immersive behaviour, so the bars
            // reappear only briefly on a swipe, and keeps the screen awake while the mode is on.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            // Turning the mode off resets every system UI flag to zero, not just the ones set
            // above.
            window.decorView.systemUiVisibility = 0
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
