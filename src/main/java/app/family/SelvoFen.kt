package app.family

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

import retrofit2.Call as ApiCall
import app.http.annotations.Query2
import app.http.annotations.Post
import app.http.annotations.Get
import app.http.annotations.PostRequest
import app.http.annotations.Query3
import app.http.annotations.Body3

/**
 * Every call here returns an ApiCall wrapping ResponseBaseBean, except applyJoinFamilyNewSuspend,
 * which returns the bean itself. GET calls pass parameters with Query3 and POST calls with Query2.
 */
interface SelvoFen {

    @Get("/live/v1/family/info_list")
    fun getFamilyInfo(
        @Query3("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<FamilyInfoBean>>

    @Post
    @PostRequest("/live/v1/family/invite_join")
    fun inviteToFamily(
        @Query2("room_id") roomId: String,
        @Query2("target") target: String
    ): ApiCall<ResponseBaseBean<Any>>

    @Get("/v1/mentor/get_user_have_teacher")
    fun getMentorState(): ApiCall<ResponseBaseBean<MemberMentorState>>

    @Post
    @PostRequest("/live/v1/family/quit_family")
    fun quitFamily(
        @Query2("room_id") roomId: String,
        @Query2("target") target: String
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * Same path as applyJoinFamilyNewSuspend. applyJoinFamily posts to apply_join instead, and
     * both decode into FamilyApplyResultBean, so the path alone picks the endpoint.
     */
    @Post
    @PostRequest("/live/v1/family/apply_join_new")
    fun applyJoinFamilyNew(
        @Query2("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<FamilyApplyResultBean>>

    @Post
    @PostRequest("/live/v1/family/dismiss")
    fun dismissFamily(
        @Query2("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<Any>>

    @Post
    @PostRequest("/live/v1/family/summon_members")
    fun summonMembers(
        @Query2("room_id") roomId: String,
        @Query2("content") content: String
    ): ApiCall<ResponseBaseBean<Any>>

    @Post
    @PostRequest("/live/v1/family/apply_join")
    fun applyJoinFamily(
        @Query2("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<FamilyApplyResultBean>>

    /**
     * Unlike inviteToFamily, this goes under the member-asset prefix and names the invitee
     * target_id rather than target.
     */
    @Post
    @PostRequest("/member-asset/v1/groups/invite")
    fun inviteToGroup(
        @Query2("room_id") roomId: String,
        @Query2("target_id") targetId: String
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * Takes no room id; the goods and the cost type are both plain integer codes.
     */
    @Post
    @PostRequest("/member-asset/v1/goods_exchange")
    fun exchangeGoods(
        @Query2("gid") gid: Int,
        @Query2("cost_type") costType: Int
    ): ApiCall<ResponseBaseBean<Any>>

    @Get("/live/v1/family/classify_list")
    fun getClassifyList(
        @Query3("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<FamilyCategoryMemberListBean>>

    @Get("/live/v1/family/check_upgrade")
    fun checkUpgrade(
        @Query3("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<FamilyUpgradeConditionBean>>

    /**
     * Sends the whole FamilyListItem as the request body. The reply decodes into ApiResult rather
     * than Any.
     */
    @PostRequest("/live/v1/family/create")
    fun createFamily(
        @Body3 body: FamilyListItem
    ): ApiCall<ResponseBaseBean<ApiResult>>

    @Get("/live/v1/rooms/league_admin_list")
    fun getLeagueAdminList(
        @Query3("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<MemberListWrapper>>

    @Get("/live/v1/family/home_list")
    fun getHomeList(
        @Query3("page") page: Int
    ): ApiCall<ResponseBaseBean<FamilyListWrapper>>

    /**
     * Shares the upgrade path with upgradeFamilyWithRoom; only this variant adds cost_type, so the
     * two requests differ only by that parameter.
     */
    @Post
    @PostRequest("/live/v1/family/upgrade")
    fun upgradeFamilyWithCost(
        @Query2("room_id") roomId: String,
        @Query2("cost_type") costType: Int
    ): ApiCall<ResponseBaseBean<Any>>

    @Get("/member-asset/v1/tt_mall")
    fun getMallItems(
        @Query3("shop_scene") shopScene: String
    ): ApiCall<ResponseBaseBean<FamilyShopResultBean>>

    /**
     * page is nullable here, while getHomeList and getMemberLiveRooms require it.
     */
    @Get("/live/v1/family/friend_list")
    fun getFriendList(
        @Query3("room_id") roomId: String,
        @Query3("page") page: Int?
    ): ApiCall<ResponseBaseBean<FamilyInviteListBean>>

    @Get("/live/v1/family/member_live_rooms")
    fun getMemberLiveRooms(
        @Query3("room_id") roomId: String,
        @Query3("page") page: Int
    ): ApiCall<ResponseBaseBean<FamilyPartyListWrapper>>

    @Get("/live/v1/family/seek_for")
    fun seekFamily(
        @Query3("key") key: String
    ): ApiCall<ResponseBaseBean<FamilySquareListWrapper>>

    /**
     * familyRole is the only nullable argument; room_id, target and group_uid are non-null
     * strings.
     */
    @Post
    @PostRequest("/live/v1/family/change_role")
    fun changeRole(
        @Query2("room_id") roomId: String,
        @Query2("target") target: String,
        @Query2("family_role") familyRole: Int?,
        @Query2("group_uid") groupUid: String
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * The type argument goes out under the key n_type, not type.
     */
    @Get("/live/v1/family/family_hub_list")
    fun getFamilyHubList(
        @Query3("page") page: Int,
        @Query3("n_type") type: Int
    ): ApiCall<ResponseBaseBean<FamilySquareListWrapper>>

    /**
     * Same path as upgradeFamilyWithCost but without cost_type, so the request carries room_id
     * alone.
     */
    @Post
    @PostRequest("/live/v1/family/upgrade")
    fun upgradeFamilyWithRoom(
        @Query2("room_id") roomId: String
    ): ApiCall<ResponseBaseBean<Any>>

    @Get("/live/v1/family/sketch")
    fun getSketch(): ApiCall<ResponseBaseBean<FamilyCreateCondition>>

    @PostRequest("/live/v1/family/join_random")
    fun joinRandomFamily(): ApiCall<ResponseBaseBean<Any>>

    /**
     * Suspend form of applyJoinFamilyNew: same path and parameter, but it returns
     * FamilyApplyResultBean directly instead of an ApiCall.
     */
    @MethodAnnotation
    @Post
    @PostRequest("/live/v1/family/apply_join_new")
    suspend fun applyJoinFamilyNewSuspend(
        @Query2("room_id") roomId: String
    ): FamilyApplyResultBean

    /**
     * targetId goes out under the key uid, unlike the target_id keys used elsewhere.
     */
    @Post
    @PostRequest("/live/v1/rooms/league_admin_ope")
    fun leagueAdminOperate(
        @Query2("room_id") roomId: String,
        @Query2("uid") targetId: String,
        @Query2("ope") ope: Int
    ): ApiCall<ResponseBaseBean<Any>>

    @Post
    @PostRequest("/live/v1/family/league/swap_family")
    fun swapLeagueFamily(
        @Query2("target_id") targetId: String,
        @Query2("target_hall_id") targetHallId: String
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * Reuses FamilyListWrapper, the same result type as getHomeList.
     */
    @Get("/live/v1/family/league/family_list")
    fun getLeagueFamilyList(): ApiCall<ResponseBaseBean<FamilyListWrapper>>

    @Get("/live/v1/family/cd_time")
    fun getCdTime(): ApiCall<ResponseBaseBean<QuitFamilyCdTimeBean>>

    @Get("/live/v1/rooms/family_user_info")
    fun getFamilyUserInfo(
        @Query3("target_id") targetId: String
    ): ApiCall<ResponseBaseBean<DranoLorMember>>

    @Get("/member-asset/v1/family/task_status")
    fun getTaskStatus(): ApiCall<ResponseBaseBean<FamilyTaskStatus>>

    @Get("/live/v1/family/member_family_info")
    fun getMemberFamilyInfo(
        @Query3("target_id") targetId: String
    ): ApiCall<ResponseBaseBean<DranoLorRoom>>

    @PostRequest("/live/v1/family/edit")
    fun editFamily(
        @Body3 body: FamilyEditBody
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * type is nullable; the other three arguments are required strings.
     */
    @Post
    @PostRequest("/live/v1/family/answer_join")
    fun answerJoin(
        @Query2("room_id") roomId: String,
        @Query2("unique_id") uniqueId: String,
        @Query2("type") type: Int?,
        @Query2("msg_id") msgId: String
    ): ApiCall<ResponseBaseBean<Any>>
}
