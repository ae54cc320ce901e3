/*
 * Holds the money, real_money, wechat_query and real_name of a withdraw result, each starting
 * null.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

class WithDrawResult : BaseBean() {
    var money: Long? = null
    var real_money: Long? = null
    var wechat_query: String? = null
    var real_name: String? = null
}
