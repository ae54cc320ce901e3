/*
 * Swipe tip settings: a switch off by default and optional left and right tips, each a nested
 * SwipeCardTip.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class SwipeCardTipConfig : BaseBean() {
    @JvmField
    var switch_: Boolean = false

    @JvmField
    var left_dislike_remind: SwipeCardTip? = null
    @JvmField
    var right_like_remind: SwipeCardTip? = null

    class SwipeCardTip : BaseBean() {
        @JvmField
        var counter: Int = 0
        @JvmField
        var new_member_duration: Int = 0
        @JvmField
        var content: String? = null
        /**
         * Both the array and its elements may be null.
         */
        @JvmField
        var week_days: Array<Int?>? = null
    }
}
