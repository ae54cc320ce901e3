/*
 * Success callback for a playmate-relation request that passes true and the received relation to
 * the optional callback; the relation can still be null, so callers must check it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean

class RelationSuccessHandler(private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?) :
    Function2<Call<ResponseBaseBean<MemberPlaymateRelation>>, MemberPlaymateRelation?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<MemberPlaymateRelation>>, response: MemberPlaymateRelation?) {
        callback?.invoke(true, response)
    }
}
