package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/**
 * The user's song lists (categoryMenu).
 */
class CategoryList : BaseBean() {
    var list: List<SongListInfo>? = null
}
