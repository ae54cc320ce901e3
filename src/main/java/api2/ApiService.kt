package api2

import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.cydanix.feature.common.bean.event.RecommendPopData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.FriendFollowList
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.feature.moment.common.bean.ShareFriendBean
import com.daltavia.feature.moment.friend.bean.ApplyFriendBean
import com.daltavia.feature.moment.friend.bean.ApplyFriendResult
import com.daltavia.feature.moment.friend.bean.ApplyPlaymateList
import com.daltavia.feature.moment.friend.bean.FollowMeBean
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.feature.moment.friend.bean.FriendsListBean
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body
import okhttp3.RequestBody
import com.cydanix.dialog.QualityUserGiftInfo
import com.cydanix.startup.bean.CommonImgDialogInfo

/**
 * Paths mix a leading slash and none; keep each as written, since how they join the base address
 * depends on the client that builds this interface. Calls return either Call or Observable,
 * so callers must handle both. follow and cancelIntimacyRelation take a raw okhttp3 RequestBody,
 * so the caller chooses the content type and encoding. Three applyFriend overloads share one path
 * and are picked by argument types: an Int? action selects the first, three strings the last.
 * applyFriendAndGetResult takes the same arguments as the four-argument applyFriend but returns
 * ApplyFriendResult; Kotlin cannot overload on return type alone, so it needs its own name.
 * getApplyFriendNotifications is keyed by ids (lastId, topId) rather than a page number like the
 * other lists. createPaidRelation sends the target under the key "target", not "target_id" as the
 * other calls do.
 */
interface ApiService {
    /**
     * 关注列表
     */
    @GET("/members/v1/follow_list")
    fun getFollowList(@Query("page") page: Int): Call<ResponseBaseBean<FriendFollowList>>

    /**
     * 被关注列表
     */
    @GET("/members/v1/followed_list")
    fun getFollowedList(@Query("page") page: Int): Call<ResponseBaseBean<FriendFollowList>>

    /**
     * 关注房间列表
     */
    @GET("/members/v1/follow_room_list")
    fun getFollowRoomList(@Query("page") page: Int): Call<ResponseBaseBean<FriendFollowList>>

    /**
     * 好友列表
     */
    @GET("members/v1/friends")
    fun getFriends(): Call<ResponseBaseBean<FriendListBean>>

    /**
     * 关注/取关
     */
    @POST("/members/v1/relations/follow")
    fun follow(@Body requestBody: RequestBody): Call<ResponseBaseBean<Int>>

    /**
     * 红点状态接口
     */
    @GET("/members/v1/module/unread")
    fun getUnreadStatus(): Observable<ResponseBaseBean<ApplyUnReadBean>>

    /**
     * 拉取拉黑状态
     */
    @GET("members/v1/block/member")
    fun getBlockMember(@Query("member_id") member_id: String?): Observable<ResponseBaseBean<BaseBean>>

    /**
     * 取消亲密关系
     */
    @POST("/members/v1/intimacy_relation/cancel")
    fun cancelIntimacyRelation(@Body requestBody: RequestBody): Call<ResponseBaseBean<Any>>

    /**
     * 拉取好友申请列表
     */
    @GET("/members/v1/friends/apply_friends_notifications")
    fun getApplyFriendNotifications(
        @Query("id") lastId: String?,
        @Query("click_id") topId: String?
    ): Call<ResponseBaseBean<List<ApplyFriendBean>>>

    /**
     * 关注我的列表
     */
    @GET("/members/v1/relations/follow_me")
    fun getFollowMeList(@Query("page") pageNum: Int): Call<ResponseBaseBean<List<FollowMeBean>>>

    /**
     * 领取分享奖励
     */
    @POST("member-asset/v1/share_reward_task")
    fun claimShareReward(): Call<ResponseBaseBean<Any>>

    /**
     * 解绑好友
     */
    @GET("members/v1/friends/unbind")
    fun unbindFriend(@Query("target_id") targetId: String): Call<ResponseBaseBean<Any>>

    /**
     * 点赞/取消点赞
     */
    @POST("moment/v1/moment/{id}/like")
    fun likeMoment(
        @Path("id") id: String,
        @Query("operate") operate: String,
        @Header("RecomContext") RecomContext: String
    ): Call<ResponseBaseBean<Moment>>

    /**
     * 好友申请操作
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") targetId: String,
        @Field("action") action: Int?
    ): Call<ResponseBaseBean<ApplyFriendResult>>

    /**
     * 获取弹窗事件
     */
    @GET("members/v1/friends/popup_event")
    fun getPopupEvent(@Query("jump_id") jumpId: Int?): Observable<ResponseBaseBean<RecommendPopData>>

    /**
     * 推荐成员
     */
    @FormUrlEncoded
    @POST("members/v1/recommed/members")
    fun recommendMembers(
        @Field("recommended_member_id") recommend_id: String,
        @Field("member_ids[]") memberList: MutableList<String>
    ): Observable<ResponseBaseBean<BaseBean>>

    /**
     * 申请加好友
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") target_id: String,
        @Field("action") action: String,
        @Field("recommend_id") recommend_id: String,
        @Field("source") source: Int?
    ): Observable<ResponseBaseBean<BaseBean>>

    /**
     * 收到的玩伴申请列表
     */
    @GET("members/v1/members/paid_relation_apply")
    fun getPaidRelationApplies(
        @Query("room_id") gift_id: Int?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<ApplyPlaymateList>>

    /**
     * 申请加好友
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") target_id: String,
        @Field("action") action: String,
        @Field("recommend_id") recommend_id: String
    ): Observable<ResponseBaseBean<BaseBean>>

    /**
     * 获取好友分享信息
     */
    @GET("members/v1/self_to_friend")
    fun convertSelfToFriend(@Query("target_id") targetId: String): Call<ResponseBaseBean<ShareFriendBean>>

    /**
     * 动态列表
     */
    @GET("moment/v1/moments/list")
    fun getMomentsList(
        @Query("category") category: String,
        @Query("moment_id") moment_id: String,
        @Query("tag_id") tag_id: String,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<RecommendMoment>>

    /**
     * 建立付费关系
     */
    @FormUrlEncoded
    @POST("members/v1/members/paid_relation")
    fun createPaidRelation(
        @Field("target") targetId: String,
        @Field("type") type: Int,
        @Field("scene_id") scene_id: Int?,
        @Field("scene_type") sceneType: String,
        @Field("gift_id") gift_id: Int?
    ): Call<ResponseBaseBean<ApiResult?>>

    /**
     * 绑定好友
     */
    @GET("members/v1/friends/bind")
    fun bindFriend(
        @Query("code") code: String?,
        @Query("source") source: Int?
    ): Call<ResponseBaseBean<BindFriendBean>>

    /**
     * 拉取好友圈
     */
    @GET("members/v1/friends/friend_circle")
    fun getFriendCircle(@Query("target_id") targetId: String): Observable<ResponseBaseBean<FriendCircleBean>>

    /**
     * 二度推荐
     */
    @GET("members/v1/relation/second_degree_recommend")
    fun getSecondDegreeRecommend(): Observable<ResponseBaseBean<FriendsListBean>>

    /**
     * 推荐某人
     */
    @FormUrlEncoded
    @POST("members/v1/friends/recommend_someone")
    fun recommendSomeone(
        @Field("recommend_id") recommend_Id: String,
        @Field("target_id") target_id: String
    ): Observable<ResponseBaseBean<Any>>

    /**
     * 申请加好友（返回申请结果）
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriendAndGetResult(
        @Field("target_id") target_id: String,
        @Field("action") action: String,
        @Field("recommend_id") recommend_id: String,
        @Field("source") source: Int?
    ): Call<ResponseBaseBean<ApplyFriendResult?>>
    /**
     * 启动上报
     */
    @FormUrlEncoded
    @POST("members/v1/app/startup")
    fun appStartup(@Field("is_first_start") isFirstStart: Boolean): Call<ResponseBaseBean<Any>>

    /**
     * 优质用户检测（已安装的风险包名，逗号分隔）
     */
    @GET("/members/v1/quality_user_pop")
    fun checkQualityUser(@Query("competin_name") packageName: String): Call<ResponseBaseBean<QualityUserGiftInfo>>

    /**
     * 通用图片弹窗
     */
    @GET("members/v1/common_img_popup")
    fun getCommonImgPopup(
        @Query("scene") scene: String,
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<CommonImgDialogInfo>>
}
