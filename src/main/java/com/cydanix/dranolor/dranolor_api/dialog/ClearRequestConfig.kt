/*
 * Configures an untyped-body request so that success shows a toast; no error or failure handler is
 * registered here.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks

object ClearRequestConfig : (ResponseCallbacks<Any>) -> Unit {
            override fun invoke(configure: ResponseCallbacks<Any>) {
                configure.setOnSuccess(ClearSuccessToastCallback)
            }
        }
