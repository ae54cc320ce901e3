package app.module.common.live.core.network.api

import retrofit2.Response

/** A live request's outcome: the reply's data, a failed call, or a reply the server refused. */
abstract class ApiResultCallback<T> {
    abstract fun onSuccess(apiResult: T?)

    abstract fun onFailure(t: Throwable)

    abstract fun onError(response: Response<T>)
}
