/*
 * A sealed result with three cases: success carrying data, error carrying an ApiResult, or failure
 * carrying a Throwable.
 */
package com.daltavia.core.common.kotlin_ext

import com.daltavia.core.common.api.ApiResult

sealed class HttpResult<out T> {
    /**成功*/
    data class OnHttpSuccess<out T>(val data: T?) : HttpResult<T>()

    /**错误*/
    data class OnHttpError<out T>(val apiResult: ApiResult?) : HttpResult<T>()

    /**失败*/
    data class OnHttpFail<out T>(val exp: Throwable?) : HttpResult<T>()
}
