package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
/*** 用于接口的发送请求参数 ***/
data class GiftFrameSendBean(
    var gift_id: Int,
    var scene_type: String? = null,
    var scene_id: String? = null,
    var category: String? = null,
    var target_id: String? = null,
    var package_gift_id: Int?
) : BaseBean()
