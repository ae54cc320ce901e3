/*
 * Holds two counts and a status; isCanLive is true only when status is exactly 1.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class HaveAuthorityBean : BaseBean() {
    var standard_num: Int? = 50
    var cur_num: Int? = 0
    var status: Int? = 0

    fun isCanLive(): Boolean {
        return status == 1
    }
}
