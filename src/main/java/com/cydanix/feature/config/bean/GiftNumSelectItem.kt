package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A gift number choice of the gift panel. */
class GiftNumSelectItem : BaseBean() {
    var num: Int? = null
    var name: String? = null

    companion object {
        /** The choice a panel starts with and falls back to: one gift. */
        @JvmStatic
        fun defaultItem(): GiftNumSelectItem = GiftNumSelectItem().apply {
            num = 1
            name = "1"
        }
    }
}
