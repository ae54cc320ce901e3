/*
 * Wires all three outcomes of a ResponseCallbacks request to one callback: success passes the
 * wrapper's relation_ship (null if the wrapper is null), while error and failure pass null, so a
 * null alone doesn't tell them apart.
 */
package com.cydanix.member.info.frament

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper

/**
 * 请求所有关系类
 */
private class RequestAllRelation(

        private val callback: (AllRelation?) -> Unit) : Function1<ResponseCallbacks<AllRelationWrapper>, Unit> {
    override fun invoke(request: ResponseCallbacks<AllRelationWrapper>) {
        request.setOnSuccess { call, wrapper ->
            callback(wrapper?.relation_ship)
        }
        request.setOnError { call, error ->
            callback(null)
        }
        request.setOnFailure { call, throwable ->
            callback(null)
        }
    }
}
