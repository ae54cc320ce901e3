/*
 * Data holder for a WeChat login, with member and auth ids, a token, profile fields such as
 * avatar, nickname and sex, default names, an action and the entered phone number.
 */
package com.cydanix.core.common.data.wechat

import com.daltavia.core.common.bean.BaseBean

/**
 * 微信登录bean
 */
class WxLoginBean : BaseBean() {
    var member_id: String? = null
    var auth_id: String? = null
    var token: String? = null

    var id: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var sex: Int? = null
    var female_default_name: String? = null
    var male_default_name: String? = null

    var action: String? = null
    var localPhoneNumber: String? = null // 记录用户登录时输入的手机号
}
