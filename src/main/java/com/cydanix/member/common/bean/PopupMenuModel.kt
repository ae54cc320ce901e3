/*
 * Pairs a menu entry's numeric id with its display title; both fields are mutable.
 */
package com.cydanix.member.common.bean

import com.daltavia.core.common.bean.BaseBean

internal data class PopupMenuModel(
    var itemId: Int,
    var title: String
) : BaseBean() {

}
