/*
 * Pairs a success flag and the verify action, register or login, with the resulting WxLoginBean.
 */
package com.cydanix.core.common.data.wechat

import com.daltavia.core.common.bean.BaseBean

/**
 * 登录小程序或者微信微信绑定结果
 */
class WxLoginVerifyResult : BaseBean() {
    var success: Boolean? = null
    var verifyAction: String? = null // register、login
    var loginBean: WxLoginBean? = null
}
