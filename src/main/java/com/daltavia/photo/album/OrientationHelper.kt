/*
 * Reflectively sets the screenOrientation in an Activity's private mActivityInfo to unspecified.
 * It returns true on success, or prints the stack trace and returns false if any step throws.
 */
package com.daltavia.photo.album

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo

class OrientationHelper {
    companion object {
        @SuppressLint("DiscouragedPrivateApi")
        fun unlockOrientation(activity: Activity): Boolean {
            try {
                // The field is looked up by name on the Activity class itself, so it must exist
                // there on the running platform.
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val info = field.get(activity) as ActivityInfo
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }
}
