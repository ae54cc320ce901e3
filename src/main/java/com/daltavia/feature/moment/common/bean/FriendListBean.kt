/*
 * Holds a list of core Member records with a size limit, a more link and text, and gift fields.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
class FriendListBean : BaseBean() {
    var list: List<com.cydanix.core.common.data.member.Member>? = null
    /**
     * Defaults to 10 until assigned.
     */
    var max_num: Int? = 10
    var more_url: String? = null
    var more_txt: String? = null
    var byebye_gift_count: Long = 0
    var byebye_gift_cost_type = ""
}
