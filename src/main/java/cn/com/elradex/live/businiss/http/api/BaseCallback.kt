package cn.com.elradex.live.businiss.http.api

import com.daltavia.core.common.api.ApiResult

/** A request's outcome for the cupid tab: the data, an error answer, or a failure to reach the server. */
abstract class BaseCallback<T> {
    open fun onSuccess(data: T?) {}
    open fun onError(result: ApiResult?) {}
    open fun onFailure(t: Throwable) {}
}
