/*
 * Declares the Retrofit endpoint that posts a call-match request as form fields and returns an
 * unexecuted Call for the server's base response.
 */
package com.match.call.module.api

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CallMatchApi {
    /**
     * Retrofit leaves a null targetId or source out of the form body.
     */
    @FormUrlEncoded
    @POST("live/v1/call/match")
    fun requestMatch(
        @Field("call_type") callType: Int,
        @Field("mode") mode: Int,
        @Field("target_id") targetId: String?,
        @Field("source") source: Int?,
        @Field("timeout") timeout: Int
    ): Call<ResponseBaseBean<Any?>>
}
