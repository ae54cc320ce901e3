/*
 * Holds a WeChat login result: success flag plus code and state.
 */
package com.cydanix.core.common.data.wechat

import com.daltavia.core.common.bean.BaseBean

class WeChatLoginResponse(
    var success: Boolean? = false,
    var code: String? = null,
    var state: String? = null
) : BaseBean()
