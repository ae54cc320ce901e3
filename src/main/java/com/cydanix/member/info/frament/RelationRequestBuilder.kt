/*
 * Turns a nullable two-argument callback into a request configuration. Success forwards true and
 * the returned relation, while onError and onFailure both report false with no relation. A null
 * callback ignores every outcome.
 */
package com.cydanix.member.info.frament

import app.core.base.common.request.RequestBuilder

import com.cydanix.core.common.data.member.MemberPlaymateRelation

class RelationRequestBuilder(
    private val callback: ((success: Boolean, relation: MemberPlaymateRelation?) -> Unit
    )?
) : (RequestBuilder<MemberPlaymateRelation>) -> Unit {
    override fun invoke(request: RequestBuilder<MemberPlaymateRelation>) {
        with(request) {
            onSuccess { _, relation ->
                callback?.invoke(true, relation)
            }
            onError { _, _ ->
                callback?.invoke(false, null)
            }
            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

}
