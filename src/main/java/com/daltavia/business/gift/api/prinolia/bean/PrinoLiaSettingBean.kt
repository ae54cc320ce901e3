/*
 * Plain data bean holding the gift-wall display day limit.
 */
package com.daltavia.business.gift.api.prinolia.bean

import com.daltavia.core.common.bean.BaseBean

class PrinoLiaSettingBean : BaseBean() {
    // 礼物墙展示设置，0无限制，7七天后，30三十天后..
    var show_gift_wall_days = 0
}
