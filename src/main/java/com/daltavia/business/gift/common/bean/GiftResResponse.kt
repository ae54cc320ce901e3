package com.daltavia.business.gift.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 礼物资源列表：每个礼物的 svga/mp4 地址、h265 与低清版本及其摘要。
 * resUrlList is null, not empty, when the server sends none.
 */
class GiftResResponse : BaseBean() {
    var resUrlList: List<GiftRes>? = null

    class GiftRes : BaseBean() {
        var id: String? = null
        var url: String? = null
        var h265Url: String? = null
        var digest: String? = null
        var h265Digest: String? = null
        var compress_lower_url: String? = null
        var compress_lower_digest: String? = null
        var sort: Int? = null
    }
}
