package com.cydanix.feature.member.delete.bean

import com.daltavia.core.common.api.ResponseBaseBean

/**
 * The reply of the account-safety endpoints: code 0 means accepted, else error says why. The
 * captcha endpoint answers msg "fail" with the reason in result.
 */
open class PhoneValidateResponse : ResponseBaseBean<Any?>() {
    var msg: String? = null
    var result: Any? = null
}
