/*
 * Carries a password check outcome. result starts false but can also be null.
 */
package com.cydanix.member.setting.bean

import com.daltavia.core.common.bean.BaseBean

class PasswordCheckResult : BaseBean() {
    var result: Boolean? = false
}
