package style

import cn.com.elradex.R

/**
 * Window animations of the centred dialogs.
 */
object DialogStyles {
    /** The plain dialog window animation. */
    val windowAnimation: Int = R.style.dialogWindowAnimation
}
