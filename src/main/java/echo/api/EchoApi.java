/*
 * Declares HTTP endpoints for Retrofit, which builds the implementation at runtime from each
 * method's annotations. Every method returns an unsent Call whose response body is parsed into a
 * ResponseBaseBean wrapping the named result type, and nothing reaches the network until the
 * caller runs execute() or enqueue(). GET methods put their @Query arguments in the URL, while
 * @FormUrlEncoded POST methods send their @Field arguments as a form body. Several methods repeat
 * another method's verb, path and parameters, so they build identical requests under two names.
 * Paths with a leading slash resolve from the host root; paths without one are appended to the
 * base URL's own path.
 */
package echo.api;

import com.cydanix.core.common.data.live.GameMatchExtras;
import com.cydanix.core.common.data.live.OnMicRedPacketBean;
import com.cydanix.feature.common.bean.bean.TtFriendListResponse;
import com.cydanix.feature.echo.echo_api.bean.EchoQuickAddCpBean;
import com.cydanix.feature.echo.echo_api.bean.EchoRandomAvatarsWrapper;
import com.cydanix.feature.echo.echo_api.bean.EncounterMatchResultBean;
import com.cydanix.feature.echo.echo_api.bean.EncounterRemainCount;
import com.cydanix.feature.echo.echo_api.bean.FindGameRoomResult;
import com.cydanix.feature.echo.echo_api.bean.FleetQuickMatchResult;
import com.cydanix.feature.echo.echo_api.bean.GameCheckGuideBeanEcho;
import com.cydanix.feature.echo.echo_api.bean.GameTabsWrapper;
import com.cydanix.feature.echo.echo_api.bean.GardenPickResult;
import com.cydanix.feature.echo.echo_api.bean.ListBean;
import com.cydanix.feature.echo.echo_api.bean.MatchGameRoomResult;
import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipBean;
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean;
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean;
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo;
import com.cydanix.feature.echo.echo_api.bean.RoomMatchBean;
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean;
import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
/**
 * Five pairs of methods are twins: joinPlayTogetherPool and joinGameMatch, getRecommendGameRoom
 * and findGameRoom, matchGamePlayer and startMatchGameRoom, getEncounterMatch and
 * encounterMeetMatch, and pretendMatching and pretendMatch. A change to one endpoint's path or
 * fields must be copied to its twin, or callers of the two names will send different requests.
 */
public interface EchoApi {

    /**
     * Takes no arguments, so the request is a bare GET. A Call instance can run only once, so a
     * retry needs clone().
     */
    @GET("/v1/match/room/female_guide")
    Call<ResponseBaseBean<RoomMatchBean>> getFemaleGuide();

    /**
     * Shares the sign_mic_activity prefix with getOnMicRedPacketTipRoom. Both paths start with a
     * slash, so they ignore any path segment in the base URL.
     */
    @GET("/member-asset/v1/sign_mic_activity/info")
    Call<ResponseBaseBean<OnMicRedPacketBean>> getSignMicActivityInfo();

    /**
     * 房间推荐流
     */
    @GET("/live/v1/rooms/recommend_insert36")
    Call<ResponseBaseBean<PublicLiveRoomListBean>> getRecommendInsertRooms(@Query("page") int page);

    /**
     * 获取遇见次数接口
     */
    @GET("v1/match/active/meet_num ")
    Call<ResponseBaseBean<EncounterRemainCount>> getEncounterRemainCount();

    /**
     * 获取相识列表
     */
    @GET("/v1/garden/relation_list")
    Call<ResponseBaseBean<TtFriendListResponse>> getRelationList(@Query("page") int page);

    /**
     * 根据游戏类型推荐房间
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/recommend_game_room")
    Call<ResponseBaseBean<FindGameRoomResult>> getRecommendGameRoom(@Field("game_ty") int gameTy);

    /**
     * 获取随机头像列表
     */
    @GET("/live/v1/rooms/random_avatar_list")
    Call<ResponseBaseBean<EchoRandomAvatarsWrapper>> getRandomAvatarList();

    /**
     * Posts five form fields, with ints sent as decimal text: type 2 and gift_id 15 become
     * type=2&gift_id=15. Retrofit leaves out a field whose String argument is null. The path has
     * no leading slash, so it is appended to the base URL's own path.
     */
    @FormUrlEncoded
    @POST("members/v1/members/paid_relation")
    Call<ResponseBaseBean<ApiResult>> postPaidRelation(
            @Field("target") String target,
            @Field("type") int type,
            @Field("scene_id") int p_sceneId,
            @Field("scene_type")String sceneType,
            @Field("gift_id")int id
    );

    /**
     * 获取回声消息列表数据
     */
    @GET("v1/echo/list_msg")
    Call<ResponseBaseBean<YoungUserMatchMainBean>> getEchoMessageList();

    /**
     * 回应回声消息（回应发到私聊）
     */
    @FormUrlEncoded
    @POST("v1/echo/reply_msg")
    Call<ResponseBaseBean<ApiResult>> replyEchoMessage(@Field("msg_id") String msgId, @Field("content") String content);

    /**
     * 发送回声消息（弹幕）：msg_type 为类别 0..3，tag 为类别标签，is_user_input 标记是否为用户自填
     */
    @FormUrlEncoded
    @POST("v1/echo/send_msg")
    Call<ResponseBaseBean<ApiResult>> sendEchoMessage(@Field("msg_type") int msgType, @Field("content") String content, @Field("is_user_input") boolean isUserInput, @Field("tag") String tag);

    /**
     * 车队快速加入
     */
    @GET("/live/v1/rooms/recommend_motorcade")
    Call<ResponseBaseBean<FleetQuickMatchResult>> getRecommendMotorcade(@Query("tag_id") int tagId);

    /**
     * 加入陪玩池
     */
    @FormUrlEncoded
    @POST("/live/v1/match/play_together/join_pool")
    Call<ResponseBaseBean<GameMatchExtras>> joinPlayTogetherPool(
            @Field("game_ty") int gameTy,
            @Field("scene_id") long roomId,
            @Field("scene") String scene);

    /**
     * 获取推荐房间
     */
    @GET("/live/v1/rooms/room_tab_recommend")
    Call<ResponseBaseBean<PublicLiveRoomListBean>> getRoomTabRecommend(@Query("mode") int mode, @Query("sub_requires") int p_subReq, @Query("page") int page);


    /**
     * Takes no parameters, so every call sends the same request.
     */
    @GET("/live/v1/rooms/game_tabs")
    Call<ResponseBaseBean<GameTabsWrapper>> getGameTabs();

    /**
     * 亲密房间列表
     */
    @GET("/v1/room_intimate/room_list")
    Call<ResponseBaseBean<PlayTogetherBean>> getIntimateRoomList(@Query("tag_id") int p_tagId,@Query("page") int page,@Query("family_id") int p_familyId);

    /**
     * cancel is an int field rather than a boolean, so callers pass numbers. For example,
     * game_ty=3, cancel=0 and page=1 produce the body game_ty=3&cancel=0&page=1.
     * startMatchGameRoom sends the identical request.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/match")
    Call<ResponseBaseBean<MatchGameRoomResult>> matchGamePlayer(@Field("game_ty") int p_gameTy,@Field("cancel") int p_cancel,@Field("page") int page);

    /**
     * 获取推荐房间弹窗信息
     */
    @GET("members/v1/recommend_room_pop_big")
    Call<ResponseBaseBean<RecomRoomDialogInfo>> getRecommendRoomPopBig();

    /**
     * room_id is a String, so Retrofit URL-encodes it into the query. A null argument drops the
     * parameter entirely rather than sending an empty value.
     */
    @GET("/v1/room_intimate/room_query")
    Call<ResponseBaseBean<ListBean>> queryIntimateRoom(@Query("room_id") String p_roomId);

    /**
     * Sends a single form field, and a null targetUid is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/v1/garden/pick")
    Call<ResponseBaseBean<GardenPickResult>> pickGarden(@Field("target_uid") String targetUid);

    /**
     * 获取CP房间快速入口数据
     */
    @GET("/live/v1/rooms/room3_quick_entry")
    Call<ResponseBaseBean<EchoQuickAddCpBean>> getRoom3QuickEntry();

    /**
     * The path is relative, like getEncounterMatch, so it resolves under the base URL's path.
     * pretendMatch below builds the same request.
     */
    @GET("v1/match/pretend_matching")
    Call<ResponseBaseBean<ApiResult>> pretendMatching(@Query("target_id")String p_targetId);

    /**
     * 遇见匹配接口
     */
    @GET("v1/match/active/meet")
    Call<ResponseBaseBean<EncounterMatchResultBean>> getEncounterMatch();

    /**
     * The leading slash makes this path absolute from the host, unlike the relative match
     * endpoints.
     */
    @GET("/v1/game/lobby/need_guide")
    Call<ResponseBaseBean<GameCheckGuideBeanEcho>> getNeedGuide();

    /**
     * 加入游戏匹配（与 joinPlayTogetherPool 同一接口）
     */
    @FormUrlEncoded
    @POST("/live/v1/match/play_together/join_pool")
    Call<ResponseBaseBean<GameMatchExtras>> joinGameMatch(
            @Field("game_ty") int gameTy,
            @Field("scene_id") long sceneId,
            @Field("scene") String scene);

    /**
     * 按游戏类型找房间（与 getRecommendGameRoom 同一接口）
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/recommend_game_room")
    Call<ResponseBaseBean<FindGameRoomResult>> findGameRoom(@Field("game_ty") int gameTy);

    /**
     * 开始匹配游戏房间（与 matchGamePlayer 同一接口）
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/match")
    Call<ResponseBaseBean<MatchGameRoomResult>> startMatchGameRoom(@Field("game_ty") int gameTy, @Field("cancel") int cancel, @Field("page") int page);

    /**
     * 遇见匹配（与 getEncounterMatch 同一接口）
     */
    @GET("v1/match/active/meet")
    Call<ResponseBaseBean<EncounterMatchResultBean>> encounterMeetMatch();

    /**
     * 上麦红包提示房间
     */
    @GET("/member-asset/v1/sign_mic_activity/tip_room")
    Call<ResponseBaseBean<OnMicRedPacketTipBean>> getOnMicRedPacketTipRoom();

    /**
     * 假装匹配（与 pretendMatching 同一接口）
     */
    @GET("v1/match/pretend_matching")
    Call<ResponseBaseBean<ApiResult>> pretendMatch(@Query("target_id") String targetId);
}
