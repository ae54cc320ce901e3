package com.daltavia.base.common.utils

import android.app.Activity
import android.content.Context

/**
 * Whether a list may start its videos by itself: only while its activity is alive.
 */
object AutoPlayUtils {

    @JvmStatic
    fun canAutoPlay(context: Context?): Boolean {
        val activity = context as? Activity ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }
}
