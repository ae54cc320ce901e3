package uikit

import com.daltavia.business.moment.R

/**
 * Shared drawables of the template lists: the selected frame and the image placeholder.
 */
object CommonDrawables {
    @JvmField val selectedBackground = R.drawable.moment_common_selected_bg
    @JvmField val placeholder = R.drawable.moment_common_placeholder
}
