/*
 * Failure handler for the playmate relation request that reports (false, null) to the optional
 * callback; the throwable is dropped, and a null callback makes this a no-op.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class PlaymateRelationFailureCallback(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function2<Call<ResponseBaseBean<MemberPlaymateRelation>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<MemberPlaymateRelation>>, error: Throwable?) {
        callback?.invoke(false, null)
    }
}
