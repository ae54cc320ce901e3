// Stand-in for the FaceUnity demo's notch check (vendor SDK not on Maven Central): reads the
// display cutout Android reports.
package com.faceunity.fulivedemo.utils

import android.app.Activity
import android.content.Context
import android.os.Build

object NotchInScreenUtil {
    @JvmStatic
    fun hasNotch(context: Context?): Boolean {
        val activity = context as? Activity ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return activity.window?.decorView?.rootWindowInsets?.displayCutout != null
    }
}
