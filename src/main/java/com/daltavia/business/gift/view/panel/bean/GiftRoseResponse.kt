/*
 * Wealth status response with class, level, counts, progress and wealth values; every field is
 * non-null and starts at zero.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
class GiftRoseResponse : BaseBean() {

    var wealth_class: Int = 0
    var wealth_lv: Long = 0
    var piglet_num: Long = 0
    var total_count: Long = 0
    var current_wealth_progress: Float = 0f
    var next_wealth_value: Long = 0
    var wealth_value: Long = 0
}
