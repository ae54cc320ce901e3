package com.cydanix.core.common.data.gift

import android.graphics.PointF

/** Where a mic seat stands on screen, for the gift effects that fly to it. */
class MicPositionInfo {
    var position: PointF? = null
    var width: Int = 0
    var height: Int = 0
}
