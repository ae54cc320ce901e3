package navigation

import com.daltavia.core.uikit.R

/**
 * The page transitions a navigator uses when a request names none: the new page slides in from the
 * right, and on back the previous page slides in from the left while the closed one leaves to the
 * right.
 */
object DefaultAnimations {
    @JvmField
    val ENTER: Int = R.anim.live1_in_right

    @JvmField
    val POP_ENTER: Int = R.anim.live1_in_left

    @JvmField
    val POP_EXIT: Int = R.anim.live1_out_right
}
