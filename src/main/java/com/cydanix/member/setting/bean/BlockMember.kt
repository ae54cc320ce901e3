/*
 * Holds one blocked member's id, avatar link, nickname and block time, all nullable strings.
 */
package com.cydanix.member.setting.bean

import com.daltavia.core.common.bean.BaseBean

class BlockMember : BaseBean() {
    var id: String? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var time: String? = null
}
