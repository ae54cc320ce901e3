/*
 * Returns a new rotation on each call: 0 to 360 degrees about the view's centre, 500 ms per turn,
 * at constant speed, repeating indefinitely.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object RotateAnimationFactory : Function0<RotateAnimation> {
    override fun invoke(): RotateAnimation {
        // Type 1 is RELATIVE_TO_SELF, so 0.5f pivots at the centre.
        return RotateAnimation(
            0.0f,
            360.0f,
            1,
            0.5f,
            1,
            0.5f
        ).apply {
            duration = 500
            repeatCount = -1
            interpolator = LinearInterpolator()
        }
    }
}
