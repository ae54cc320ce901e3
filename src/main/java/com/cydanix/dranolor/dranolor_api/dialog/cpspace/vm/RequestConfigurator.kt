/*
 * Configures request callbacks so a successful response goes to EmptyResultCallback, which
 * discards it.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import app.common.request.ResponseCallbacks

internal object RequestConfigurator : Function1<ResponseCallbacks<Any>, Unit> {
    override fun invoke(callbacks: ResponseCallbacks<Any>) {
        callbacks.setOnSuccess(EmptyResultCallback)
    }
}
