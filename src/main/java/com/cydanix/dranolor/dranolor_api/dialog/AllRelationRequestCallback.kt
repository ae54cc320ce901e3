/*
 * Sets up an all-relation request by registering success, API-error and failure handlers on it.
 * All three are built around the same caller-supplied callback, so that one function is what each
 * outcome is routed to.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper

internal class AllRelationRequestCallback(private val callback: (AllRelation?) -> Unit) : Function1<ResponseCallbacks<AllRelationWrapper>, Unit> {
    override fun invoke(request: ResponseCallbacks<AllRelationWrapper>) {
        request.setOnSuccess(AllRelationSuccessCallback(callback))
        request.setOnError(AllRelationApiErrorCallback(callback))
        request.setOnFailure(AllRelationFailureCallback(callback))
    }
}
