/*
 * Holds one flag that defaults to true, so it is on unless cleared.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class RegisterRealNameJump : BaseBean() {
    // 是否显示注册页实名入口
    var show_register_real_name_jump = true
}
