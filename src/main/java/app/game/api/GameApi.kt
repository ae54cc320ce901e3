/*
 * Declares the Retrofit endpoints for game rooms, lobby sessions and the play-together page. Each
 * method only builds a Call, and no request is sent until the caller executes or enqueues it.
 * Every response is wrapped in ResponseBaseBean, with a typed payload or Any? where the endpoint's
 * payload has no declared type. GET methods put their arguments in the query string, and POST
 * methods send form-encoded fields. Null arguments are left out of the request.
 */
package app.game.api

import com.cydanix.core.common.data.live.RecomRoomWrapper
import com.daltavia.business.moment.bean.MomentGameTabsWrapper
import com.daltavia.business.moment.welvelor.bean.GameCheckGuideBean
import com.daltavia.business.moment.welvelor.bean.GameHallActionResponse
import com.daltavia.business.moment.welvelor.bean.GameHallListResponse
import com.daltavia.business.moment.welvelor.bean.GameRoomListResponse
import com.daltavia.business.moment.welvelor.bean.GameRoomRandomSitResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths begin with "/", so Retrofit resolves them against the host of the base URL and drops any
 * path the base URL has.
 */
interface GameApi {

    /**
     * The game type travels here as a string query parameter, unlike sitVirtual's integer field.
     */
    @GET("/v1/game/room_list/sit")
    fun sitInRandomRoom(@Query("game_type") game_type: String?)
            : Call<ResponseBaseBean<GameRoomRandomSitResponse>>

    /**
     * Form-encoded POST. A null room_id or seat_id is left out of the body, while game_type and
     * status are always sent.
     */
    @POST("/v1/game/room_list/sit_virtual")
    @FormUrlEncoded
    fun sitVirtual(@Field("game_type") game_type: Int,
                   @Field("room_id") room_id: String?,
                   @Field("seat_id") seat_id: Int?,
                   @Field("status") status: Int
    )
            : Call<ResponseBaseBean<Any?>>

    //家族抽取玩家的角色
    @POST("/live/v1/family/request_player_role")
    @FormUrlEncoded
    fun requestPlayerRole(@Field("ope") ope: Int?,
                          @Field("role") role: Int?,
    )
            : Call<ResponseBaseBean<Any?>>

    /**
     * 房间心跳接口
     */
    @GET("/v1/game/room_list/heart_beat")
    fun roomHeartBeat(@Query("game_ty") game_ty: String?)
            : Call<ResponseBaseBean<Any?>>

    /**
     * partition is always sent, while a null game type, scene or operation is dropped from the
     * query.
     */
    @GET("/v1/game/lobby/match_push_report")
    fun reportMatchPush(@Query("game_ty") game_ty: Int?,
                        @Query("partition") partition: Int,
                        @Query("scene") scene: Int?,
                        @Query("operation") operation: Int?,
    )
            : Call<ResponseBaseBean<Any?>>

    /**
     * refresh is sent as true or false, or omitted when null.
     */
    @GET("/v1/game/room_list/get")
    fun getRoomList(@Query("game_type") game_ty: String?, @Query("refresh") refresh: Boolean?): Call<ResponseBaseBean<GameRoomListResponse>>

    /**
     * Kotlin default arguments let callers pass only the session and game type. In that case
     * partition goes out as 1 and the other fields are omitted. lobbyId is a Long here but an Int
     * in sessionHeartbeat.
     */
    @FormUrlEncoded
    @POST("/v1/game/lobby/player_status")
    fun gameHallAction(
            @Field("session_id") sessionId: String?,
            @Field("game_ty") gameType: String?,
            @Field("partition") partition: Int = 1,
            @Field("lobby_id") lobbyId: Long? = null,
            @Field("seat_id") seatId: Int? = null,
            @Field("status") status: Int? = null
    ): Call<ResponseBaseBean<GameHallActionResponse?>>

    /**
     * Takes the same parameters and defaults as gameHallAction, but sends them as query parameters
     * instead of form fields.
     */
    @GET("/v1/game/lobby/session/heartbeat")
    fun sessionHeartbeat(
            @Query("session_id") sessionId: String?,
            @Query("game_ty") gameType: String?,
            @Query("partition") partition: Int = 1,
            @Query("lobby_id") lobbyId: Int? = null,
            @Query("seat_id") seatId: Int? = null,
            @Query("status") status: Int? = null
    ): Call<ResponseBaseBean<Any?>>

    /**
     * Unlike the two lobby calls above, no parameter has a default, so partition, limit and
     * needGuide must always be given.
     */
    @GET("/v1/game/lobby/list")
    fun getHallList(
            @Query("session_id") sessionId: String?,
            @Query("game_ty") gameType: String?,
            @Query("partition") partition: Int,
            @Query("limit") limit: Int,
            @Query("need_guide") needGuide: Boolean
    ): Call<ResponseBaseBean<GameHallListResponse>>

    // The play-together page's requests: its game entries with the hall's players, its recommended
    // rooms by page, and whether the game hall shows its seat guide.
    @GET("/v1/game/recom_tabs")
    fun getRecomGameTabs(): Call<ResponseBaseBean<MomentGameTabsWrapper>>

    @GET("/v1/game/recom_rooms")
    fun getRecomRoomList(@Query("page") page: Int): Call<ResponseBaseBean<RecomRoomWrapper>>

    @GET("/v1/game/lobby/check_guide")
    fun checkGameGuide(): Call<ResponseBaseBean<GameCheckGuideBean>>
}
