package com.daltavia.base.media.processor.beauty

import androidx.annotation.Keep

/**
 * Beauty Model
 *
 */
@Keep
data class BeautyModel constructor(
    var filterName: String = "",
    var filterLevel: Double = 0.0,
    var enableHeavyBlur: Boolean = false,
    var blurLevel: Double = 0.0,
    var blurBlendRatio: Double = 0.0,
    var colorLevel: Double = 0.0,
    var faceShape: Int = 0,
    var faceShapeLevel: Double = 0.0,
    var cheekThinLevel: Double = 0.0,
    var chinLevel: Double = 0.0,
    var foreHeadLevel: Double = 0.0,
    var eyeEnlargingLevel: Double = 0.0,
    var enableMakeUp: Boolean = false,
    var makeUpLevel: Double = 0.0,
    var makeUpFilterLevel: Double = 0.0
)
