/*
 * Gives a view press feedback by scaling it to 80% and back over 500 ms. X and Y are separate
 * animators started together, and a null view is ignored.
 */
package im.zego.enjoycommon.util

import android.animation.ObjectAnimator
import android.view.View

object KtvCommonClickUtil {
    fun startClickAnimation(view: View?) {
        if (view != null) {
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f)
            scaleXAnimator.duration = 500
            scaleYAnimator.duration = 500
            scaleXAnimator.start()
            scaleYAnimator.start()
        }
    }
}
