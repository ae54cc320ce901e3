/*
 * A data class with a status defaulting to false and two nullable strings.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseModel

data class AutoRenewalItemBean(
        var status: Boolean = false,
        var agreement_method: String? = null,
        var pro_type: String? = null
) : BaseModel()
