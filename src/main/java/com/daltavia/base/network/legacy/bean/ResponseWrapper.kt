package com.daltavia.base.network.legacy.bean

import com.daltavia.core.common.api.ResponseBaseBean

/**
 * The legacy name of the response envelope: code, error and data of [ResponseBaseBean], plus the
 * top-level token that the token refresh response may carry (TokenRefresher reads it before
 * data.token).
 */
open class ResponseWrapper<T> : ResponseBaseBean<T>() {
    var token: String? = null
}
