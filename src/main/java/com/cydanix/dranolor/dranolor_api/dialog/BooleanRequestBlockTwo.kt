/*
 * Collapses a request's three outcomes into one Boolean callback, behaving exactly like
 * BooleanRequestBlock.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks

/**
 * onResult true 代表成功
 */
class BooleanRequestBlockTwo(private val onResult: (Boolean) -> Unit) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.onSuccess { _,_->
            onResult(true)
        }
        // Only onSuccess reports true; error and failure both report false.
        request.onError { _,_->
            onResult(false)
        }
        request.onFailure { _,_->
            onResult(false)
        }
    }
}
