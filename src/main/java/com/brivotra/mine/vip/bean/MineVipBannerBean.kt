/*
 * Holds one membership tier's banner data: type, name, date, whether held, whether selected,
 * avatar URL.
 */
package com.brivotra.mine.vip.bean

import com.daltavia.core.common.bean.BaseBean

data class MineVipBannerBean(
    var vipType: Int,
    var vipName: String,
    var vipDate: String,
    // 是否已开通该会员
    var isOpen: Boolean = false,
    // 是否为当前选中的会员类型
    var isSelect: Boolean = false,
    // vip用户头像
    var avatarUrl: String
) : BaseBean()
