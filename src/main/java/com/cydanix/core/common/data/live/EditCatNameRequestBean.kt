package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The body of a pet rename (/members/v1/pet/info/nick_name).
 */
class EditCatNameRequestBean(
    var pet_id: Int? = null,
    var nick_name: String? = null
) : BaseBean()
