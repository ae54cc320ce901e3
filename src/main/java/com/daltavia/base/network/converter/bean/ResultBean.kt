/*
 * Wraps a response payload with a status code; only code 0 counts as success.
 */
package com.daltavia.base.network.converter.bean

import androidx.annotation.Keep

@Keep
data class ResultBean<T>(val code: Int, val error: String?, val data: T?) {
    fun isSuccess(): Boolean = code == 0
}
