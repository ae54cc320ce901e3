package app.resources3

/**
 * Colour resources used by the moment dialogs.
 */
object ColorRes {
    @JvmField val DIALOG_BACKGROUND = R.color.moment_dialog_background
}
