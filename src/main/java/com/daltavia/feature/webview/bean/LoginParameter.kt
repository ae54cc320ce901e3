package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * WebView - 登录参数
 */
class LoginParameter : BaseBean() {
    /**
     * 登陆成功的用户信息
     */
    var id: String? = null
    /**
     * 用户授权码
     */
    var code: String? = null
}
