/*
 * Handles a successful playmate relation response by passing true and the relation to the optional
 * callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class PlaymateRelationSuccessCallback(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function2<Call<ResponseBaseBean<MemberPlaymateRelation>>, MemberPlaymateRelation?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<MemberPlaymateRelation>>,
        bean: MemberPlaymateRelation?
    ) {
        // The flag is true even when bean is null, so success is marked by the flag and not by a
        // non-null bean.
        callback?.invoke(true, bean)
    }
}
