package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Shared images of the room chat list.
 */
object DranoLorLogic {
    /** A 1x1 white bitmap shown where a recycled avatar bitmap can't be drawn. */
    val fff_placeholders_test: Bitmap by lazy {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    }
}
