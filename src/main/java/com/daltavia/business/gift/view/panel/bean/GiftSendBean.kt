package com.daltavia.business.gift.view.panel.bean

import app.live.room.AppBrand
import com.daltavia.core.common.bean.BaseBean
/*** 用于接口的发送请求参数 ***/
data class GiftSendBean(
    var gift_id: Int,
    var package_gift_id: Int ? = null,
    var target_source: AppBrand? = null,
    var count: Int,
    var scene_type: String?,   // 房间类型
    var scene_id: String?,
    var category: String?,    // 房间内赠送 group
    var target_id: String? = null, // 目标用户 id
    var sku_type: String? = "rose", // 红玫瑰 ：rose; 灵感币礼物: linggan
    var uuid: String?,
    var targetsId: MutableList<String> ? = null
) : BaseBean()
