package com.daltavia.business.gift.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One gift resource to download: the plain, h265 and low-resolution urls with their digests, and
 * the download priority. Built either from a resource-list entry or from a gift's own fields.
 */
class GiftResCompatDownloadBean(
    val id: String,
    var url: String?,
    var h265Url: String?,
    var digest: String? = null,
    var h265Digest: String? = null,
    compress_lower_url: String? = null,
    compress_lower_digest: String? = null,
) : BaseBean() {
    var lower_url: String? = compress_lower_url
    var lower_digest: String? = compress_lower_digest
    var sort: Int? = null

    constructor(
        gift_id: String,
        gift_svga_url: String?,
        gift_h265_url: String?,
        gift_svga_digest: String? = null,
        gift_h265_digest: String? = null,
        gift_x1080_url: String? = null,
        gift_x1080_digest: String? = null,
        sort: Int = 0,
    ) : this(
        gift_id, gift_svga_url, gift_h265_url, gift_svga_digest, gift_h265_digest,
        gift_x1080_url, gift_x1080_digest
    ) {
        this.sort = sort
    }
}
