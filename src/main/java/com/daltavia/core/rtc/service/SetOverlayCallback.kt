/*
 * Function object that logs a bitmap's config, then hands the bitmap to the service camera as its
 * preview bitmap.
 */
package com.daltavia.core.rtc.service

import android.graphics.Bitmap
import app.res.ids2.RtcLogger

internal class SetOverlayCallback(private val rtcRtsCapCodeProxy: RtcServiceImpl) : (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {
        setOverlay(p1)
    }

    fun setOverlay(bitmap: Bitmap?) {
        RtcLogger.getLogger().w(this.rtcRtsCapCodeProxy.TAG, "setOverlay :: bitmap = ${bitmap?.config}")
        // Skipped when mCamera is null; a null bitmap is still passed on.
        rtcRtsCapCodeProxy.mCamera?.setPreviewBitmap(bitmap)
    }
}
