/*
 * Singleton function object for any (Call, Throwable?) callback slot; it ignores the call and
 * passes the failure to ApiErrorHandler with the application context.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import app.common.request.ApiErrorHandler
import app.privacy.store.AppContextHolder
import com.daltavia.core.common.api.ResponseBaseBean

object ConveneErrorHandler : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit{
    override fun invoke(call: Call<ResponseBaseBean<Any>>, throwable: Throwable?) {
        // The throwable is passed on unchanged, even when null.
        ApiErrorHandler.handle(AppContextHolder.getContext(), throwable)
    }
}
