package cn.com.elradex.mine.commom.bean

import shared.core.base.common.model.BaseModel

/**
 * All fields have defaults, so it can be built with no arguments.
 */
data class AutoRenewalItemBean(
        var status: Boolean = false,
        var agreement_method: String? = null,
        var pro_type: String? = null
) : BaseModel()
