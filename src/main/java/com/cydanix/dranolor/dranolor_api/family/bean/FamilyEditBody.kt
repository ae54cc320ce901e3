/*
 * Every field is nullable and starts null; join_limit here has no -1 default, unlike the create
 * body FamilyListItem.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 编辑家族资料的请求体。
 */
class FamilyEditBody : BaseBean() {
    var room_id: Int? = null
    var avatar_url: String? = null
    var title_theme: String? = null
    var nameplate: String? = null
    var slogan: String? = null
    var bulletin_board: String? = null
    var join_limit: Int? = null
}
