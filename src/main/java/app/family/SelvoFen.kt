/*
 * Declares the Retrofit HTTP endpoints for a family feature and a few related league, mentor and
 * mall calls: reading family info, lists, members and shop items, and posting joins, invites, role
 * changes, upgrades and dismissals. Retrofit generates the implementation, and each method only
 * builds a request; nothing is sent until the caller executes or enqueues the returned Call. Every
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path the base URL carries. A Query argument that is null is left out of the URL entirely.
 */
package app.family

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyPartyListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyShopResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilySquareListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

import app.annotation.MethodAnnotation

import retrofit2.Call
/**
 * Every call here returns a Call wrapping ResponseBaseBean, except applyJoinFamilyNewSuspend,
 * which returns the bean itself. GET and POST calls alike pass parameters with Query.
 */
interface SelvoFen {

    /**
     * Reads one family's info by room_id; a null roomId sends the request with no room_id at all.
     */
    @GET("/live/v1/family/info_list")
    fun getFamilyInfo(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyInfoBean>>

    /**
     * The POST has no Body parameter, so the room id and the invitee in target go in the query
     * string and the body is empty.
     */
    @MethodAnnotation
    @POST("/live/v1/family/invite_join")
    fun inviteToFamily(
        @Query("room_id") roomId: String?,
        @Query("target") target: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Takes no arguments and lives under /v1/mentor rather than the /live family paths.
     */
    @GET("/v1/mentor/get_user_have_teacher")
    fun getMentorState(): Call<ResponseBaseBean<MemberMentorState>>

    /**
     * Uses the same room_id and target pair as inviteToFamily, posted to quit_family.
     */
    @MethodAnnotation
    @POST("/live/v1/family/quit_family")
    fun quitFamily(
        @Query("room_id") roomId: String?,
        @Query("target") target: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Shares its path with applyJoinFamilyNewSuspend below; the two differ only in returning a
     * Call versus the bean itself.
     */
    @MethodAnnotation
    @POST("/live/v1/family/apply_join_new")
    fun applyJoinFamilyNew(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyApplyResultBean>>

    /**
     * Sends only room_id and returns an untyped payload.
     */
    @MethodAnnotation
    @POST("/live/v1/family/dismiss")
    fun dismissFamily(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * The content text travels in the query string, so Retrofit URL-encodes it and long text makes
     * a long URL.
     */
    @MethodAnnotation
    @POST("/live/v1/family/summon_members")
    fun summonMembers(
        @Query("room_id") roomId: String?,
        @Query("content") content: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Same parameter and result type as applyJoinFamilyNew, but it posts to apply_join instead of
     * apply_join_new.
     */
    @MethodAnnotation
    @POST("/live/v1/family/apply_join")
    fun applyJoinFamily(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyApplyResultBean>>

    /**
     * Unlike inviteToFamily, this goes to the member-asset group path and names the invitee with
     * target_id.
     */
    @MethodAnnotation
    @POST("/member-asset/v1/groups/invite")
    fun inviteToGroup(
        @Query("room_id") roomId: String?,
        @Query("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Both arguments are non-null Ints, so gid and cost_type are always present in the URL.
     */
    @MethodAnnotation
    @POST("/member-asset/v1/goods_exchange")
    fun exchangeGoods(
        @Query("gid") gid: Int,
        @Query("cost_type") costType: Int
    ): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/classify_list")
    fun getClassifyList(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyCategoryMemberListBean>>

    @GET("/live/v1/family/check_upgrade")
    fun checkUpgrade(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyUpgradeConditionBean>>

    /**
     * Sends the whole FamilyListItem as the request body through the Retrofit converter, and the
     * result is ApiResult.
     */
    @POST("/live/v1/family/create")
    fun createFamily(
        @Body body: FamilyListItem
    ): Call<ResponseBaseBean<ApiResult>>

    @GET("/live/v1/rooms/league_admin_list")
    fun getLeagueAdminList(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<MemberListWrapper>>

    /**
     * page is a non-null Int, so it is always sent, including 0.
     */
    @GET("/live/v1/family/home_list")
    fun getHomeList(
        @Query("page") page: Int
    ): Call<ResponseBaseBean<FamilyListWrapper>>

    /**
     * Shares the /family/upgrade path with upgradeFamilyWithRoom; this form also sends cost_type.
     */
    @MethodAnnotation
    @POST("/live/v1/family/upgrade")
    fun upgradeFamilyWithCost(
        @Query("room_id") roomId: String?,
        @Query("cost_type") costType: Int
    ): Call<ResponseBaseBean<Any>>

    @GET("/member-asset/v1/tt_mall")
    fun getMallItems(
        @Query("shop_scene") shopScene: String?
    ): Call<ResponseBaseBean<FamilyShopResultBean>>

    /**
     * page is nullable here, so passing null requests the list with no page parameter.
     */
    @GET("/live/v1/family/friend_list")
    fun getFriendList(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int?
    ): Call<ResponseBaseBean<FamilyInviteListBean>>

    @GET("/live/v1/family/member_live_rooms")
    fun getMemberLiveRooms(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<FamilyPartyListWrapper>>

    /**
     * key is the search term and is URL-encoded into the query.
     */
    @GET("/live/v1/family/seek_for")
    fun seekFamily(
        @Query("key") key: String?
    ): Call<ResponseBaseBean<FamilySquareListWrapper>>

    /**
     * familyRole and groupUid are nullable, so each is omitted when null and one method can send
     * only the fields a caller sets.
     */
    @MethodAnnotation
    @POST("/live/v1/family/change_role")
    fun changeRole(
        @Query("room_id") roomId: String?,
        @Query("target") target: String?,
        @Query("family_role") familyRole: Int?,
        @Query("group_uid") groupUid: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Both page and n_type are non-null Ints and always sent.
     */
    @GET("/live/v1/family/family_hub_list")
    fun getFamilyHubList(
        @Query("page") page: Int,
        @Query("n_type") type: Int
    ): Call<ResponseBaseBean<FamilySquareListWrapper>>

    /**
     * Same path as upgradeFamilyWithCost but sends only room_id, with no cost_type.
     */
    @MethodAnnotation
    @POST("/live/v1/family/upgrade")
    fun upgradeFamilyWithRoom(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/sketch")
    fun getSketch(): Call<ResponseBaseBean<FamilyCreateCondition>>

    /**
     * A POST with no arguments at all: empty query and empty body.
     */
    @POST("/live/v1/family/join_random")
    fun joinRandomFamily(): Call<ResponseBaseBean<Any>>

    /**
     * Suspend form of applyJoinFamilyNew: same path and parameter, but it returns
     * FamilyApplyResultBean directly instead of a Call.
     */
    @MethodAnnotation
    @POST("/live/v1/family/apply_join_new")
    suspend fun applyJoinFamilyNewSuspend(
        @Query("room_id") roomId: String?
    ): FamilyApplyResultBean

    /**
     * The Kotlin parameter targetId is sent under the query name uid, while ope is always sent.
     */
    @MethodAnnotation
    @POST("/live/v1/rooms/league_admin_ope")
    fun leagueAdminOperate(
        @Query("room_id") roomId: String?,
        @Query("uid") targetId: String?,
        @Query("ope") ope: Int
    ): Call<ResponseBaseBean<Any>>

    @MethodAnnotation
    @POST("/live/v1/family/league/swap_family")
    fun swapLeagueFamily(
        @Query("target_id") targetId: String?,
        @Query("target_hall_id") targetHallId: String?
    ): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/league/family_list")
    fun getLeagueFamilyList(): Call<ResponseBaseBean<FamilyListWrapper>>

    @GET("/live/v1/family/cd_time")
    fun getCdTime(): Call<ResponseBaseBean<QuitFamilyCdTimeBean>>

    @GET("/live/v1/rooms/family_user_info")
    fun getFamilyUserInfo(
        @Query("target_id") targetId: String?
    ): Call<ResponseBaseBean<DranoLorMember>>

    @GET("/member-asset/v1/family/task_status")
    fun getTaskStatus(): Call<ResponseBaseBean<FamilyTaskStatus>>

    @GET("/live/v1/family/member_family_info")
    fun getMemberFamilyInfo(
        @Query("target_id") targetId: String?
    ): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * Sends the FamilyEditBody as the request body through the converter, unlike the query-only
     * POSTs.
     */
    @POST("/live/v1/family/edit")
    fun editFamily(
        @Body body: FamilyEditBody?
    ): Call<ResponseBaseBean<Any>>

    /**
     * All four parameters are nullable, and each one that is null is dropped from the query
     * string.
     */
    @MethodAnnotation
    @POST("/live/v1/family/answer_join")
    fun answerJoin(
        @Query("room_id") roomId: String?,
        @Query("unique_id") uniqueId: String?,
        @Query("type") type: Int?,
        @Query("msg_id") msgId: String?
    ): Call<ResponseBaseBean<Any>>
}
