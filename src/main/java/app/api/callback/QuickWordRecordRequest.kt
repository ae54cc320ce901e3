package app.api.callback

import app.common.request.ResponseCallbacks

/**
 * Reports whether a quick word record was updated: true on success, false otherwise.
 */
class QuickWordRecordRequest(
    private val callback: (Boolean) -> Unit
) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.onSuccess = { _, _ -> callback(true) }
        request.onFailure = { _, _ -> callback(false) }
        request.onError = { _, _ -> callback(false) }
    }
}
