/*
 * Holds one call-together entry: its room, the cur_count and full_limit numbers, and the game_name
 * and tag_string text.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class CallTogetherInfoBean : BaseBean() {
    var room: CallTogetherRoom? = null
    var cur_count: Int = 0
    var full_limit: Int = 0
    var game_name: String? = null
    var tag_string: String? = null
}
