/*
 * Text fields start null; join_limit starts at -1, so a body left unset keeps the no-limit value.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 创建家族的请求体；join_limit 为 -1 时不限制加入。
 */
class FamilyListItem : BaseBean() {
    var title_theme: String? = null
    var nameplate: String? = null
    var avatar_url: String? = null
    var join_limit: Int = -1
    var slogan: String? = null
    var bulletin_board: String? = null
}
