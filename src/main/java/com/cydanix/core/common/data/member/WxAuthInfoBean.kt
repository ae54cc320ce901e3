package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's WeChat binding: the bound WeChat accounts, whether they may change, and the phone. */
class WxAuthInfoBean : BaseBean() {
    var can_modify: Boolean? = null
    var phone: String? = null
    var wx_auth_info: List<WxAuthInfo>? = null

    /** One bound WeChat account. */
    class WxAuthInfo : BaseBean() {
        var auth_id: String? = null
        var nickname: String? = null
        var avatar_url: String? = null
    }
}
