/*
 * Holds the title, content, reward line, button text and frame image URL that
 * QualityUserGiftDialog reads to fill its views.
 */
package com.cydanix.dialog

import com.daltavia.core.common.bean.BaseBean

/**
 * 平台优质用户奖励弹窗数据。
 */
class QualityUserGiftInfo : BaseBean() {
    var title: String? = null
    var content: String? = null
    var reward_desc: String? = null
    var btn_txt: String? = null
    var should_pop: Boolean = false
    var frame_svga: String? = null
    var frame_decorate: String? = null
}
