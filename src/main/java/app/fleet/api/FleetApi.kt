/*
 * Declares the Retrofit endpoints for a room's fleet (motorcade) feature: reading the panel,
 * creating, listing, changing mode, departing and disbanding. Each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. The response body arrives wrapped in
 * ResponseBaseBean. POST methods send form-encoded fields, and Retrofit leaves out any @Query or
 * @Field whose nullable argument is null.
 */
package app.fleet.api

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoomListWrapper
import com.cydanix.dranolor.dranolor_api.fleet.bean.FleetTaskInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * createMotorcade and createMotorcadeRoom post to the same create path and differ only in the
 * fields they send (id and mic_num, versus name, area and games), and both decode a DranoLorRoom;
 * depart and disband name the fleet by id alone.
 */
interface FleetApi {

    /** 获取车队面板 */
    @GET("/live/v1/rooms/motorcade/panel")
    fun fetchMotorcadePanel(@Query("room_id") roomId: Int?): Call<ResponseBaseBean<FleetTaskInfo>>

    /**
     * 车队操作 POST /live/v1/rooms/motorcade/create
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/create")
    fun createMotorcade(
        @Field("room_id") roomId: Int?,
        @Field("id") motorcadeRoomId: Int?,
        @Field("mic_num") micNum: Int,
        @Field("ope") ope: Int,
    ): Call<ResponseBaseBean<DranoLorRoom>>

    /** 设置车队模式 POST /live/v1/rooms/motorcade/mode */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/mode")
    fun setMotorcadeMode(
        @Field("room_id") roomId: Int?,
        @Field("ope") ope: Int,
    ): Call<ResponseBaseBean<Any>>

    /** 获取车队列表 GET /live/v1/rooms/motorcade/list */
    @GET("/live/v1/rooms/motorcade/list")
    fun getMotorcadeList(
        @Query("room_id") roomId: Int?,
        @Query("id") id: Int,
    ): Call<ResponseBaseBean<DranoLorRoomListWrapper>>

    /**
     * 创建车队 POST /live/v1/rooms/motorcade/create
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/create")
    fun createMotorcadeRoom(
        @Field("room_id") roomId: Int?,
        @Field("name") name: String?,
        @Field("area") area: String?,
        @Field("games") games: String?,
        @Field("ope") ope: Int,
    ): Call<ResponseBaseBean<DranoLorRoom>>

    /** 发车 POST /live/v1/rooms/motorcade/depart */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/depart")
    fun departMotorcade(@Field("id") id: Int?): Call<ResponseBaseBean<Any>>

    /** 解散车队 POST /live/v1/rooms/motorcade/disband */
    @FormUrlEncoded
    @POST("/live/v1/rooms/motorcade/disband")
    fun disbandMotorcade(@Field("id") id: Int?): Call<ResponseBaseBean<Any>>
}
