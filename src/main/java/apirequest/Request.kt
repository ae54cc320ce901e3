package apirequest

import app.common.request.ResponseCallbacks
import app.common.request.enqueueResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/** Sends the call and hands its outcome to the ResponseCallbacks the block sets. */
@Suppress("UNCHECKED_CAST")
fun <T> Call<out ResponseBaseBean<out T>?>.request(autoHandleError: Boolean = true, block: ResponseCallbacks<T>.() -> Unit) =
    (this as Call<ResponseBaseBean<T>>).enqueueResponse(autoHandleError, block)
