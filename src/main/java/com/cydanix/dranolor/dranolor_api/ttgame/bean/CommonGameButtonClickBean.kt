/*
 * Mutable data for a game button click: the member, a type, and gift type and price fields.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

import com.cydanix.core.common.data.member.Member

class CommonGameButtonClickBean : BaseBean() {
    var member: Member? = null
    var type: String? = null
    var gift_type: String? = null//礼物类型
    /**
     * Both prices default to 0 rather than null, so a missing value reads as zero.
     */
    var original_price: Int? = 0//礼物原价
    var discount_price: Int? = 0//礼物折后
}
