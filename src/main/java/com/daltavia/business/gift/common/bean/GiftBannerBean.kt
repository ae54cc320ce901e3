/*
 * A plain holder with no logic: three nullable strings and an integer order that defaults to 0.
 */
package com.daltavia.business.gift.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 礼物面板横幅：图片、名称、点击跳转地址与排序。
 */
open class GiftBannerBean : BaseBean() {
    var name: String? = null
    var img_url: String? = null
    var skip_url: String? = null
    var order: Int = 0
}
