/*
 * Sends an apply-relation call for the stored body and routes its success and error callbacks into
 * a Boolean LiveResult.
 */
package com.cydanix.zalvonor

import com.cydanix.zalvonor.bean.ApplyRelationCustomBody
import app.zalvonor.api.RelationApi
import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import result.LiveResult

internal class ApplyRelationTask(
    private val body: ApplyRelationCustomBody,
    private val liveResult: LiveResult<Boolean?>
) : () -> Unit {

    // Sends the relation request with the launcher's default flag
    override fun invoke() {
        RetrofitProvider.instance.getInstanceForClass(RelationApi::class.java).applyRelation(body).enqueueResponse {
            // BooleanRequest registers handlers here that post true on success and false on error.
            BooleanRequest(liveResult)(this)
        }
    }
}
