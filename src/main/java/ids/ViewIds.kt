package ids

import com.daltavia.core.uikit.R

/** View ids looked up in the layouts of [LayoutIds]. */
object ViewIds {
    @JvmField
    val TIP_TEXT: Int = R.id.tip_text
}
