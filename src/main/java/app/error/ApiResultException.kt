/*
 * Wraps an ApiResult in a Throwable so Rx error channels can deliver it.
 */
package app.error

import com.daltavia.core.common.api.ApiResult

class ApiResultException(val apiResult: ApiResult) : Throwable()
