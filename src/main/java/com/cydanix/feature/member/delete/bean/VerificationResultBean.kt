package com.cydanix.feature.member.delete.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The data of a phone verification request: bind_id hands the verified phone on to the change step.
 */
class VerificationResultBean : BaseBean() {
    var bind_id: String? = null
}
