/*
 * Age list item model whose mutable itemType marks which of the four kinds below it is; the
 * superclass always gets 0, never itemType.
 */
package com.daltavia.business.login.bean

import com.daltavia.mvvm.BaseModel
/**
 * 基本的年龄项实现类。
 */

open class BaseAgeModel(itemType: Int) : BaseModel(0) {
    companion object {
        const val AGE_ITEM_TYPE_NORMAL = 1 // 属于正常年龄项。
        const val AGE_ITEM_TYPE_RANGE = 2 // 属于一个年龄段。
        const val AGE_ITEM_TYPE_PLACEHOLDER = 3 // 属于一个占位年龄。
        const val AGE_ITEM_TYPE_SPLIT = 4 // 属于分割项。
    }

    var itemType: Int = itemType // 对应上面的四种年龄项
}
