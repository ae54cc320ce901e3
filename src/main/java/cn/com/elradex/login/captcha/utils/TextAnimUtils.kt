package cn.com.elradex.login.captcha.utils

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet

/** The sign-up steps' answer animations: an answer fades in, then the step goes on. */
object TextAnimUtils {
    private const val DURATION = 500L

    /** Hides [view] before its new text is set; [alpha] is where the fade-in starts. */
    @JvmStatic
    fun prepare(view: View, root: MotionLayout?, alpha: Int) {
        view.animate().cancel()
        view.alpha = alpha.toFloat()
        view.visibility = View.VISIBLE
    }

    /** Fades [view] in, then runs [onEnd]. */
    @JvmStatic
    fun animate(view: View, root: MotionLayout?, onEnd: () -> Unit) {
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).withEndAction(onEnd).start()
    }

    /** Shows [view] from transparent and fades it in, then runs [onEnd]. */
    @JvmStatic
    fun animateText(view: View, root: MotionLayout?, onEnd: () -> Unit) {
        prepare(view, root, 0)
        animate(view, root, onEnd)
    }

    /**
     * Sets [view]'s start margin ([side] 1) or top margin (any other side) to [margin] px in the
     * [constraintSetId] state of [root], so the intro transition starts from there.
     */
    @JvmStatic
    fun animateMargin(view: View, root: MotionLayout?, side: Int, margin: Int, constraintSetId: Int) {
        val set = root?.getConstraintSet(constraintSetId) ?: return
        set.setMargin(view.id, if (side == 1) ConstraintSet.START else ConstraintSet.TOP, margin)
        root.updateState(constraintSetId, set)
    }
}
