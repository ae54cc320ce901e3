package com.luck.picture.lib

import android.content.Context

/**
 * The app's entry to photo and video selection; holds the application context handed over at
 * start.
 */
object MediaSelectUtil {

    var appContext: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
