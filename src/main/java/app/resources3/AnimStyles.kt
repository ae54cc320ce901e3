package app.resources3

/**
 * Window animation styles used by the moment dialogs.
 */
object AnimStyles {
    @JvmField val ANIM_ZOOM = R.style.MomentDialogAnimZoom
    @JvmField val ANIM_LEFT = R.style.MomentDialogAnimLeft
    @JvmField val ANIM_TOP = R.style.MomentDialogAnimTop
    @JvmField val ANIM_RIGHT = R.style.MomentDialogAnimRight
    @JvmField val ANIM_BOTTOM = R.style.MomentDialogAnimBottom
}
