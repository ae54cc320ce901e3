/*
 * Wraps a list of ordered song items, null until assigned.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean
import im.zego.ktv.chorus.model.OrderedSongInfo

class OrderListBean : BaseBean() {
    var list: ArrayList<OrderedSongInfo.OrderedSongItemInfo>? = null
}
