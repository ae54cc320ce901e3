/*
 * Generic response wrapper; isSuccess is true only for code 0, which is also the default.
 */
package com.daltavia.core.common.api

import com.daltavia.core.common.bean.BaseBean

/**
 * 可作为基类
 */
open class ResponseBaseBean<T> : BaseBean() {
    var code: Int = 0
    var error: String? = null
    var real_name: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = code == 0
}
