/*
 * Wraps a nullable list of non-null GiftBoxBannerItem entries.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** Gift box banners (gift_box_banner_cfg). */
class GiftBoxBannerConfig : BaseBean() {
    var banners: List<GiftBoxBannerItem>? = null
}
