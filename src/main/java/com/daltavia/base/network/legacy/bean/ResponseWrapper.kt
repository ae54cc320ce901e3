package com.daltavia.base.network.legacy.bean

import com.daltavia.core.common.api.ResponseBaseBean

/**
 * The legacy name of the response envelope: code, error and data of [ResponseBaseBean].
 */
open class ResponseWrapper<T> : ResponseBaseBean<T>()
