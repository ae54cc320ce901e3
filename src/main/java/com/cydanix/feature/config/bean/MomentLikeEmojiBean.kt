/*
 * Every field starts null, so a field left unset must not be read as false, zero or an empty link.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A like emoji offered on moments (moment_like_emoji). */
class MomentLikeEmojiBean : BaseBean() {
    var id: Int? = null
    var emoji_url: String? = null
    var svga_url: String? = null
    var big_svga_url: String? = null
    var is_shouldShow_big_svga: Boolean? = null
    var url: String? = null
}
