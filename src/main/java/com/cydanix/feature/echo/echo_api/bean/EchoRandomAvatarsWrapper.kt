/*
 * Holds three nullable lists of avatar strings, one per field, each null until set.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class EchoRandomAvatarsWrapper : BaseBean() {
    var make_cps_avatar_list: List<String>? = null
    var motorcade_avatar_list_tag1: List<String>? = null
    var motorcade_avatar_list_tag2: List<String>? = null
}
