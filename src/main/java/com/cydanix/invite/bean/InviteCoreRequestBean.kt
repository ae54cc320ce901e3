/*
 * Request body for an invite call, carrying an optional invite code.
 */
package com.cydanix.invite.bean

import com.daltavia.core.common.bean.BaseBean

class InviteCoreRequestBean : BaseBean() {
    var invite_code: String? = null
}
