/*
 * Plain holder of a nullable id and code; equality is by identity, not by fields.
 */
package com.daltavia.base.network.legacy.auth.bean

import androidx.annotation.Keep

@Keep
class AuthorizationParametersBean(val id: String? = null, val code: String? = null)
