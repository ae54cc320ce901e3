/*
 * Mutable holder with no logic; each property stays null until it is set.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A blind box's base config. */
class BlindBoxBaseConfig : BaseBean() {
    var gift_id: Int? = null
    var name: String? = null
    var banner_jump_url: String? = null
    var rewards: List<String>? = null
    /**
     * The list and each of its entries may be null.
     */
    var blind_box_continuous_delivery: List<BlindBoxContinuousDelivery?>? = null
}
