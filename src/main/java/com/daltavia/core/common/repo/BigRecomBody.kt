/*
 * Plain BaseBean holder of four nullable fields, all null until assigned.
 */
package com.daltavia.core.common.repo

import com.daltavia.core.common.bean.BaseBean

class BigRecomBody : BaseBean() {
    var operation: Int? = null
    var operate_delay: Long? = null
    var scene: Int? = null
    var recom_id: Int? = null
}
