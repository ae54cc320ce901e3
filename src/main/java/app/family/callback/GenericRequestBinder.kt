package app.family.callback

import app.common.request.ResponseCallbacks

/**
 * Adapts a ResponseCallbacks to one (ok, data) callback; data is null whenever ok is false.
 */
class GenericRequestBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(builder: ResponseCallbacks<Any>) {
        builder.onSuccess { _, data ->
            onResult(true, data)
        }
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        builder.onError { _, _ ->
            onResult(false, null)
        }
    }
}
