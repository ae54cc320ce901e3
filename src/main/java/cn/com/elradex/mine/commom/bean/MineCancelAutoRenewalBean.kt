package cn.com.elradex.mine.commom.bean

import shared.core.base.common.model.BaseModel

/**
 * Both fields default to null, so either may be omitted.
 */
data class MineCancelAutoRenewalBean(
    var agreement_method: String? = null,
    var pro_type: String? = null
) : BaseModel()
