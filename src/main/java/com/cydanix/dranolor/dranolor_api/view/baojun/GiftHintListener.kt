/*
 * Passes the gift hint dialog's confirm click on to a callback, with the position fixed at
 * construction and the selected flag.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import com.daltavia.business.gift.view.panel.view.GiftHintDialog

/**
 * 封装礼物处理提醒点击事件监听
 */
class GiftHintListener(private val callback: Function2<Int, Boolean, Unit>, private val position: Int) : GiftHintDialog.ConfirmCallback {

    override fun onPositiveClick(isSelected: Boolean) {
        callback.invoke(position, isSelected)
    }
}
