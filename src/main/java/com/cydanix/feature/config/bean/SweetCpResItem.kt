/*
 * Pairs a decoration level with its room background, background URL and action strings; every
 * field starts null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A sweet-CP decoration resource (tt_res_config.cp_sweet_decorate_resource_list). */
class SweetCpResItem : BaseBean() {
    var room_bg: String? = null
    var actions: List<String>? = null
    var decorate_level: Int? = null
    var background_url: String? = null
}
