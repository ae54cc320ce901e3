package ids

import com.daltavia.core.uikit.R

/** Layouts inflated by id outside a binding. */
object LayoutIds {
    @JvmField
    val POPUP_TIP: Int = R.layout.popup_tip
}
