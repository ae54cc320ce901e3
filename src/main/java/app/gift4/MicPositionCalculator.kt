/*
 * Maps members to screen points and position infos, with reset, release, show and stop hooks.
 * Every method defaults to returning null or doing nothing, so implementers override only what
 * they support.
 */
package app.gift4

import android.graphics.PointF
import com.cydanix.core.common.data.gift.MicPositionInfo
import com.cydanix.core.common.data.member.Member

interface MicPositionCalculator {
    fun getMicPosition(receiver: Member?): PointF? {
        return null
    }

    fun getPositions(receivers: List<Member>?): List<PointF>? {
        return null
    }

    fun getMicPositionInfos(receivers: List<Member>?): List<MicPositionInfo>? {
        return null
    }

    fun reset() {}

    fun release() {}

    /** An effect view started or stopped showing. */
    fun onShow() {}

    fun onStop() {}
}
