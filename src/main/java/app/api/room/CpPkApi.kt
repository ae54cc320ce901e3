/*
 * Declares two form-encoded Retrofit calls for CP PK matching: one room requests a match, and the
 * other side answers it.
 */
package app.api.room

import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * CP PK 相关接口
 */
interface CpPkApi {
    @FormUrlEncoded
    @POST("/v1/room/cp_pk/match_request")
    fun requestMatch(
        @Field("type") type: Int,
        @Field("room_id") room_id: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * The room_id parameter fills req_room_id, the room that made the request, together with
     * req_uid.
     */
    @FormUrlEncoded
    @POST("/v1/room/cp_pk/respond_to_match")
    fun respondToMatch(
        @Field("type") type: Int,
        @Field("req_room_id") room_id: String,
        @Field("response") response: Int,
        @Field("req_uid") reqUid: Long
    ): Call<ResponseBaseBean<Any>>
}
