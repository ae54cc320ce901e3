/*
 * A data class whose equals, hashCode and copy use only the required phone.
 */
package cn.com.elradex.mine.commom.base

import com.daltavia.core.common.bean.BaseModel

data class LogoutRequestBean(var phone: String) : BaseModel()
