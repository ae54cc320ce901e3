/*
 * Fetches one member's details through a GiftApi call made by the shared Retrofit provider and
 * reports to a single callback. It passes true with the response on success, and false with null
 * on an error response or a failed call, logging each failure.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import com.cydanix.core.common.data.member.Member
import app.gift.request.GiftApi
import app.common.request.request
import app.res.values.GiftConfig.logger
import app.api4.RetrofitProvider

class GiftMemberRepository {

    private val logTag: String = "GiftMemberRepository"

    fun loadMemberInfo(
        id: String?,
        cb: (Boolean, Member?) -> Unit
    ) {
        logger.i(logTag, "getMemberInfo:: id=$id")
        val getCall = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java)
            .getMemberInfo(id)
        getCall.request {
            // A successful call can still deliver a null Member, which is passed on together with
            // true.
            onSuccess = { _, response: Member? ->
                cb.invoke(true, response)
            }
            onError = { _, error ->
                cb.invoke(false, null)
                logger.e(logTag, "getMemberInfo:: onError code=${error?.code} , msg=${error?.errmsg}")
            }
            onFailure = { _, throwable ->
                cb.invoke(false, null)
                logger.e(logTag, "getMemberInfo:: onFailure  msg=${throwable?.message}")
            }
        }
    }
}
