package cn.com.elradex.mine.commom.base

import shared.core.base.common.model.BaseModel

/**
 * Request body carrying only the phone number, which must be non-null.
 */
data class LogoutRequestBean(var phone: String) : BaseModel()
