package style

import cn.com.elradex.R

/**
 * Window animations of the dialogs.
 */
object DialogAnimStyles {
    /** Slides a bottom dialog in and out. */
    val bottomDialogAnim: Int = R.style.UiKitBottomDialogAnimation
}
