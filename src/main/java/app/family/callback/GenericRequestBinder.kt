package app.family.callback

import app.core.network.api.request.RequestBuilder

/**
 * Adapts a RequestBuilder to one (ok, data) callback; data is null whenever ok is false.
 */
class GenericRequestBinder(
    private val onResult: (Boolean, Any?) -> Unit
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(builder: RequestBuilder<Any>) {
        builder.onSuccess { _, data ->
            onResult(true, data)
        }
        builder.onFailure { _, _ ->
            onResult(false, null)
        }
        builder.onApiError { _, _ ->
            onResult(false, null)
        }
    }
}
