/*
 * Turns a failed all-relation request into a null relation passed to the caller's callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class AllRelationFailureCallback(private val callback: (AllRelation?) -> Unit) : Function2<Call<ResponseBaseBean<AllRelationWrapper>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<AllRelationWrapper>>, e: Throwable?) {
        // The throwable is dropped, so callers cannot tell a failure from a missing relation.
        callback.invoke(null);
    }


}
