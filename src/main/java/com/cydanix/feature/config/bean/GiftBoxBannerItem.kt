/*
 * Holds one gift box banner: its gift id, texts, images and jump settings, including an expiry
 * value and its toast. Every field is nullable and the class has no logic.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A gift box banner. */
class GiftBoxBannerItem : BaseBean() {
    var gift_id: Int? = null
    var content: String? = null
    var background: String? = null
    var icon: String? = null
    var jump_text: String? = null
    var jump_expire_ts: Long? = null
    var jump_expire_toast: String? = null
    var jump_route: String? = null
    var use_dialog_web: Boolean? = null
}
