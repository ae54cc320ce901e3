/*
 * Network-failure callback for a playmate-relation request that passes false and no relation to
 * the optional callback, ignores the throwable, and does nothing without a callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean

class RelationNetworkErrorHandler(private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?) :
    Function2<Call<ResponseBaseBean<MemberPlaymateRelation>>, Throwable?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<MemberPlaymateRelation>>, throwable: Throwable?) {
        callback?.invoke(false, null)
    }
}
