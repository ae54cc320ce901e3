/*
 * Gift panel response: public and private gift lists plus banner image and jump URLs, all nullable
 * and null until filled.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.gift.Gift

class GiftResponse : BaseBean() {

    // 公开礼物的列表
    var gift: MutableList<Gift>? = null
    // 保密礼物的列表
    var item_list: MutableList<Gift>? = null
    // 礼物面板横幅图片与跳转地址
    var banner_url: String? = null
    var jump_url: String? = null
}
