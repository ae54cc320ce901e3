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
import oOOO0oO.o0000O0O_2
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0O0o000_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00OO_2
import oOoOoo0o.o0OO00o0_2
import oOoOoo0o.o0oO0O0o_2
import okhttp3.RequestBody

/**
 * Paths mix a leading slash and none; keep each as written, since how they join the base address
 * depends on the client that builds this interface. Calls return either o0OO0O0_2 or o0000O0O_2,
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
    @o0O0OOO0_2("/members/v1/follow_list")
    fun getFollowList(@o0OO00o0_2("page") page: Int): o0OO0O0_2<ResponseBaseBean<FriendFollowList>>

    /**
     * 被关注列表
     */
    @o0O0OOO0_2("/members/v1/followed_list")
    fun getFollowedList(@o0OO00o0_2("page") page: Int): o0OO0O0_2<ResponseBaseBean<FriendFollowList>>

    /**
     * 关注房间列表
     */
    @o0O0OOO0_2("/members/v1/follow_room_list")
    fun getFollowRoomList(@o0OO00o0_2("page") page: Int): o0OO0O0_2<ResponseBaseBean<FriendFollowList>>

    /**
     * 好友列表
     */
    @o0O0OOO0_2("members/v1/friends")
    fun getFriends(): o0OO0O0_2<ResponseBaseBean<FriendListBean>>

    /**
     * 关注/取关
     */
    @o0OO000_2("/members/v1/relations/follow")
    fun follow(@o0oO0O0o_2 requestBody: RequestBody): o0OO0O0_2<ResponseBaseBean<Int>>

    /**
     * 红点状态接口
     */
    @o0O0OOO0_2("/members/v1/module/unread")
    fun getUnreadStatus(): o0000O0O_2<ResponseBaseBean<ApplyUnReadBean>>

    /**
     * 拉取拉黑状态
     */
    @o0O0OOO0_2("members/v1/block/member")
    fun getBlockMember(@o0OO00o0_2("member_id") member_id: String?): o0000O0O_2<ResponseBaseBean<BaseBean>>

    /**
     * 取消亲密关系
     */
    @o0OO000_2("/members/v1/intimacy_relation/cancel")
    fun cancelIntimacyRelation(@o0oO0O0o_2 requestBody: RequestBody): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 拉取好友申请列表
     */
    @o0O0OOO0_2("/members/v1/friends/apply_friends_notifications")
    fun getApplyFriendNotifications(
        @o0OO00o0_2("id") lastId: String?,
        @o0OO00o0_2("click_id") topId: String?
    ): o0OO0O0_2<ResponseBaseBean<List<ApplyFriendBean>>>

    /**
     * 关注我的列表
     */
    @o0O0OOO0_2("/members/v1/relations/follow_me")
    fun getFollowMeList(@o0OO00o0_2("page") pageNum: Int): o0OO0O0_2<ResponseBaseBean<List<FollowMeBean>>>

    /**
     * 领取分享奖励
     */
    @o0OO000_2("member-asset/v1/share_reward_task")
    fun claimShareReward(): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 解绑好友
     */
    @o0O0OOO0_2("members/v1/friends/unbind")
    fun unbindFriend(@o0OO00o0_2("target_id") targetId: String): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 点赞/取消点赞
     */
    @o0OO000_2("moment/v1/moment/{id}/like")
    fun likeMoment(
        @o0OO00OO_2("id") id: String,
        @o0OO00o0_2("operate") operate: String,
        @o0O0o000_2("RecomContext") RecomContext: String
    ): o0OO0O0_2<ResponseBaseBean<Moment>>

    /**
     * 好友申请操作
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/friends/apply_friend")
    fun applyFriend(
        @o0O0O0Oo_2("target_id") targetId: String,
        @o0O0O0Oo_2("action") action: Int?
    ): o0OO0O0_2<ResponseBaseBean<ApplyFriendResult>>

    /**
     * 获取弹窗事件
     */
    @o0O0OOO0_2("members/v1/friends/popup_event")
    fun getPopupEvent(@o0OO00o0_2("jump_id") jumpId: Int?): o0000O0O_2<ResponseBaseBean<RecommendPopData>>

    /**
     * 推荐成员
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/recommed/members")
    fun recommendMembers(
        @o0O0O0Oo_2("recommended_member_id") recommend_id: String,
        @o0O0O0Oo_2("member_ids[]") memberList: MutableList<String>
    ): o0000O0O_2<ResponseBaseBean<BaseBean>>

    /**
     * 申请加好友
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/friends/apply_friend")
    fun applyFriend(
        @o0O0O0Oo_2("target_id") target_id: String,
        @o0O0O0Oo_2("action") action: String,
        @o0O0O0Oo_2("recommend_id") recommend_id: String,
        @o0O0O0Oo_2("source") source: Int?
    ): o0000O0O_2<ResponseBaseBean<BaseBean>>

    /**
     * 收到的玩伴申请列表
     */
    @o0O0OOO0_2("members/v1/members/paid_relation_apply")
    fun getPaidRelationApplies(
        @o0OO00o0_2("room_id") gift_id: Int?,
        @o0OO00o0_2("page") page: Int
    ): o0OO0O0_2<ResponseBaseBean<ApplyPlaymateList>>

    /**
     * 申请加好友
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/friends/apply_friend")
    fun applyFriend(
        @o0O0O0Oo_2("target_id") target_id: String,
        @o0O0O0Oo_2("action") action: String,
        @o0O0O0Oo_2("recommend_id") recommend_id: String
    ): o0000O0O_2<ResponseBaseBean<BaseBean>>

    /**
     * 获取好友分享信息
     */
    @o0O0OOO0_2("members/v1/self_to_friend")
    fun convertSelfToFriend(@o0OO00o0_2("target_id") targetId: String): o0OO0O0_2<ResponseBaseBean<ShareFriendBean>>

    /**
     * 动态列表
     */
    @o0O0OOO0_2("moment/v1/moments/list")
    fun getMomentsList(
        @o0OO00o0_2("category") category: String,
        @o0OO00o0_2("moment_id") moment_id: String,
        @o0OO00o0_2("tag_id") tag_id: String,
        @o0OO00o0_2("page") page: Int
    ): o0OO0O0_2<ResponseBaseBean<RecommendMoment>>

    /**
     * 建立付费关系
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/members/paid_relation")
    fun createPaidRelation(
        @o0O0O0Oo_2("target") targetId: String,
        @o0O0O0Oo_2("type") type: Int,
        @o0O0O0Oo_2("scene_id") scene_id: Int?,
        @o0O0O0Oo_2("scene_type") sceneType: String,
        @o0O0O0Oo_2("gift_id") gift_id: Int?
    ): o0OO0O0_2<ResponseBaseBean<ApiResult?>>

    /**
     * 绑定好友
     */
    @o0O0OOO0_2("members/v1/friends/bind")
    fun bindFriend(
        @o0OO00o0_2("code") code: String?,
        @o0OO00o0_2("source") source: Int?
    ): o0OO0O0_2<ResponseBaseBean<BindFriendBean?>>

    /**
     * 拉取好友圈
     */
    @o0O0OOO0_2("members/v1/friends/friend_circle")
    fun getFriendCircle(@o0OO00o0_2("target_id") targetId: String): o0000O0O_2<ResponseBaseBean<FriendCircleBean>>

    /**
     * 二度推荐
     */
    @o0O0OOO0_2("members/v1/relation/second_degree_recommend")
    fun getSecondDegreeRecommend(): o0000O0O_2<ResponseBaseBean<FriendsListBean>>

    /**
     * 推荐某人
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/friends/recommend_someone")
    fun recommendSomeone(
        @o0O0O0Oo_2("recommend_id") recommend_Id: String,
        @o0O0O0Oo_2("target_id") target_id: String
    ): o0000O0O_2<ResponseBaseBean<Any>>

    /**
     * 申请加好友（返回申请结果）
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/friends/apply_friend")
    fun applyFriendAndGetResult(
        @o0O0O0Oo_2("target_id") target_id: String,
        @o0O0O0Oo_2("action") action: String,
        @o0O0O0Oo_2("recommend_id") recommend_id: String,
        @o0O0O0Oo_2("source") source: Int?
    ): o0OO0O0_2<ResponseBaseBean<ApplyFriendResult?>>
}
