/*
 * level and reward start null. Every Reward field is nullable too, with num and price held as
 * Long.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 房间中秋活动：当前档位与领到的奖励。
 */
class MidAutumnInfoBean : BaseBean() {
    var level: Int? = null
    var reward: Reward? = null

    /**
     * 奖励物品：gift_type 1 金币，6 小猪券，3/4 按天计，其它为礼物。
     */
    class Reward : BaseBean() {
        var gift_type: Int? = null
        var name: String? = null
        var avatar: String? = null
        var num: Long? = null
        var price: Long? = null
    }
}
