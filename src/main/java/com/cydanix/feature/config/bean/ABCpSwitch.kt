/*
 * Holds a nullable switch, an optional GIF list, a love cost count and several page URLs, all null
 * by default.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABCpSwitch : BaseBean() {
    var is_switch_on: Boolean? = null
    var express_gif_list: List<String>? = null
    var express_love_cost: Int? = null
    var week_checkin_url: String? = null
    var cp_achievement_url: String? = null
    var dialog_achievement_notification_url: String? = null
    var love_souvenir_url: String? = null
}
