/*
 * All three fields are nullable; expired_minute defaults to 0, the others to null.
 */
package com.daltavia.base.network.legacy.auth.bean

import androidx.annotation.Keep

@Keep
data class AuthorizationBean(val token: String? = null, val expired_minute: Long? = 0, var code: String? = null)
