package com.cydanix.feature.member.delete.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The data of a logout (account deletion) request: the days until the account is deleted.
 */
class LogoutResultBean : BaseBean() {
    var logout_time: Int? = null
}
