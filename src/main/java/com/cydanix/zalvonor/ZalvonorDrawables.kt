package com.cydanix.zalvonor

import com.cydanix.R

/**
 * The drawables of the relation-binding page and its dialogs: the page background, the heart
 * behind the CP card, the placeholder of the effect image and the "switch keepsake" button.
 */
object ZalvonorDrawables {
    val CONTAINER_BG: Int = R.drawable.zalvonor_container_bg
    val HEART_BG: Int = R.drawable.heart_bg
    val PLACEHOLDER_ICON: Int = R.drawable.gift_icon_placeholder
    val placeholderImage: Int = R.drawable.gift_icon_placeholder
    val SWITCH_BUTTON_BG: Int = R.drawable.zalvonor_switch_button_bg
}
