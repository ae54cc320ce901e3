/*
 * A data class with the same two nullable strings as AutoRenewalItemBean, without status.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseModel

data class MineCancelAutoRenewalBean(
    var agreement_method: String? = null,
    var pro_type: String? = null
) : BaseModel()
