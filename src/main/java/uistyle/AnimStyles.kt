package uistyle

import com.cydanix.dranolor.dranolor_api.R

/** Window animations of the room's dialogs. */
object AnimStyles {
    /** Slides in from the top edge and out the same way (the room's top menu). */
    @JvmField
    val topDialogAnimation: Int = R.style.LiveTopDialogAnimation
}
