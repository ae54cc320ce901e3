/*
 * Data bean with three nullable string fields, content, gift_review and gift_review_sex1.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class CpPkRewardItemBean : BaseBean() {
    var content: String? = null
    var gift_review: String? = null
    var gift_review_sex1: String? = null
}
