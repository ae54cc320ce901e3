/*
 * Serializable game style settings holding an optional background margin rectangle.
 */
package com.telnolio.playlink.core

import android.graphics.Rect
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GameStyleConfig(
    val backgroundMarginRect: Rect? = null
): Serializable
