package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The content of a room chat message: its text, or the url of its image.
 */
class Meta : BaseBean() {
    var content: String? = null
    var url: String? = null
}
