/*
 * Holds a gift panel reply: an optional gift list, an optional rose gift and md_wealth, 0 by
 * default.
 */
package com.daltavia.business.gift.view.panel.bean

import cn.com.elradex.member.bean.LiveGift
import com.daltavia.core.common.bean.BaseBean
class GiftWrapperResponse : BaseBean() {
    var gift: List<LiveGift>? = null
    var rose: LiveGift? = null
    var md_wealth: Long = 0
}
