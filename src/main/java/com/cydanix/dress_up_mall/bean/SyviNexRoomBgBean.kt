/*
 * Plain mutable BaseBean record for one item with an id, name, time text, a bg_url link and
 * is_using and selected flags.
 */
package com.cydanix.dress_up_mall.bean

import com.daltavia.core.common.bean.BaseBean

class SyviNexRoomBgBean : BaseBean() {
    var id: Int? = null
    var name: String? = null
    var timeDesc: String? = null
    var bg_url: String? = null
    var is_using: Boolean = false
    var selected: Boolean = false
}
