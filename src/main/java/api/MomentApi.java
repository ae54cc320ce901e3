package api;

import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean;
import com.cydanix.core.common.data.live.SpinePetInfo;
import com.cydanix.core.common.data.member.MemberStateExtModel;
import com.cydanix.feature.common.bean.event.RecommendPopData;
import com.daltavia.business.moment.bean.CpRelationBgUrlWrapper;
import com.daltavia.business.moment.bean.CpRelationWallData;
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean;
import com.daltavia.business.moment.bean.MomentCommentRootBean;
import com.daltavia.business.moment.bean.MomentConversationId;
import com.daltavia.business.moment.bean.MomentPartnerListFriends;
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper;
import com.daltavia.business.moment.bean.MomentSecondTabWrapper;
import com.daltavia.business.moment.bean.PlayTogetherBean;
import com.daltavia.business.moment.bean.RegisterGiftBean;
import com.daltavia.business.moment.bean.ReplyNotification;
import com.daltavia.business.moment.bean.ReplyNotificationUnReadCount;
import com.daltavia.business.moment.bean.UserSetting;
import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;
import com.daltavia.core.common.bean.BaseBean;
import com.daltavia.feature.moment.common.bean.ApiEmotionList;
import com.daltavia.feature.moment.common.bean.DynamicCommentBean;
import com.daltavia.feature.moment.common.bean.FriendListBean;
import com.daltavia.feature.moment.common.bean.FriendState;
import com.daltavia.feature.moment.common.bean.Moment;
import com.daltavia.feature.moment.common.bean.MomentComment;
import com.daltavia.feature.moment.common.bean.MomentCommentEmoJinBean;
import com.daltavia.feature.moment.common.bean.MomentQueryFriends;
import com.daltavia.feature.moment.common.bean.RecommendEntity;
import com.daltavia.feature.moment.common.bean.RecommendMoment;
import com.daltavia.feature.moment.common.bean.RecommendUserBean;

import java.util.ArrayList;
import java.util.List;

import oOOO0oO.o0000O0O_2;

import oOoOoo0.o0OO0O0_2;
import oOoOoo0.oO000OOo_2;

import oOoOoo0o.o0O0O0Oo_2;
import oOoOoo0o.o0O0OO0_2;
import oOoOoo0o.o0O0OOO0_2;
import oOoOoo0o.o0O0o000_2;
import oOoOoo0o.o0O0oo0o_2;
import oOoOoo0o.o0OO000_2;
import oOoOoo0o.o0OO000o_2;
import oOoOoo0o.o0OO00OO_2;
import oOoOoo0o.o0OO00o0_2;
import oOoOoo0o.o0oO0O0o_2;

import okhttp3.RequestBody;

/**
 * Declares the moment and member endpoints. Each path string and each quoted parameter name is
 * what goes over the wire, so renaming a Java parameter changes nothing in the request, while
 * editing a quoted name does. Several endpoints are declared more than once with different return
 * wrappers, so when one copy gains or loses a parameter, check its twins.
 */
public interface MomentApi {
    /**
     * The same friends path is declared again below as getMomentFriends and
     * getMomentFriendsResult, which parse the reply into MomentQueryFriends rather than
     * FriendListBean.
     */
    @o0O0OOO0_2("members/v1/friends")
    o0000O0O_2<ResponseBaseBean<FriendListBean>> getFriends();

    /**
     * Every method here marked o0O0OO0_2 binds its arguments with o0O0O0Oo_2, while the unmarked
     * ones use o0OO00o0_2. When adding a parameter, follow the pairing of its neighbours.
     */
    @o0O0OO0_2
    @o0OO000_2("/chats/v1/say_hi")
    o0OO0O0_2<ResponseBaseBean<MomentConversationId>> sayHi(@o0O0O0Oo_2("target_id") String targetId, @o0O0O0Oo_2("source") String source);

    @o0O0OOO0_2("/members/v1/friends")
    o0OO0O0_2<ResponseBaseBean<MomentQueryFriends>> getMomentFriends();

    /**
     * updateUserSetting and saveUserSetting send identical fields to the same path and differ only
     * in return wrapper. The argument typeType is sent as act, type as scene_type and value as
     * scene_value.
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/cfg/user_define")
    o0OO0O0_2<ResponseBaseBean<UserSetting>> updateUserSetting(@o0O0O0Oo_2("act") int typeType, @o0O0O0Oo_2("scene_type") String type, @o0O0O0Oo_2("scene_value") int value);

    @o0O0OOO0_2("members/v1/friends/popup_event")
    o0000O0O_2<ResponseBaseBean<RecommendPopData>> getFriendPopupEvent(@o0OO00o0_2("jump_id") int jump_id);

    @o0O0OO0_2
    @o0OO000_2("members/v1/cfg/user_define")
    o0000O0O_2<ResponseBaseBean<UserSetting>> saveUserSetting(@o0O0O0Oo_2("act") int typeType, @o0O0O0Oo_2("scene_type") String type, @o0O0O0Oo_2("scene_value") int value);

    /**
     * Three declarations share this path. The first two take category, member_id and moment_id,
     * while getMomentListPaged drops member_id and adds tag_id, page, same_city and tab_id. The
     * Result variants wrap the response in oO000OOo_2.
     */
    @o0O0OOO0_2("moment/v1/moments/list")
    o0OO0O0_2<ResponseBaseBean<RecommendMoment>> getMomentList(@o0OO00o0_2("category") String category, @o0OO00o0_2("member_id") String member_id, @o0OO00o0_2("moment_id") String moment_id);

    @o0O0OOO0_2("moment/v1/moments/list")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<RecommendMoment>>> getMomentListResult(@o0OO00o0_2("category") String category, @o0OO00o0_2("member_id") String member_id, @o0OO00o0_2("moment_id") String moment_id);

    @o0O0OOO0_2("moment/v1/moments/list")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<RecommendMoment>>> getMomentListPaged(@o0OO00o0_2("category") String category, @o0OO00o0_2("moment_id") String moment_id, @o0OO00o0_2("tag_id") String tag_id, @o0OO00o0_2("page") int page, @o0OO00o0_2("same_city") boolean same_city, @o0OO00o0_2("tab_id") String tab_id);

    /**
     * The {id} placeholder is filled from the argument tagged with the same "id" name, so the two
     * strings must stay equal. The same holds for every {id} path below.
     */
    @o0OO000o_2("moment/v1/moment/{id}/destroy")
    o0OO0O0_2<ResponseBaseBean<Moment>> destroyMoment(@o0OO00OO_2("id") String moment_id);

    @o0OO000_2("moment/v1/moments/invitation/publish")
    o0OO0O0_2<ResponseBaseBean<ApiResult>> publishInvitation();

    @o0O0OOO0_2("moment/v1/moments/recom_nearby_user")
    o0OO0O0_2<ResponseBaseBean<RecommendMoment>> getNearbyRecommendMoments();

    @o0O0OOO0_2("moment/v1/moments/recom_nearby_user")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<RecommendMoment>>> getNearbyRecommendMomentsResult();

    /**
     * callee_ID goes out as target_id. In markExpressionsRead and getExpressionsList, a moment_id
     * argument goes out as target_id as well.
     */
    @o0O0OO0_2
    @o0OO000_2("moment/v1/moments/expressions_send")
    o0OO0O0_2<ResponseBaseBean<ApiResult>> sendExpressions(@o0O0O0Oo_2("id") int expressionId, @o0O0O0Oo_2("target_id") String callee_ID, @o0O0O0Oo_2("num") int num);

    @o0O0OO0_2
    @o0OO000_2("moment/v1/moments/expressions_read")
    o0OO0O0_2<ResponseBaseBean<ApiResult>> markExpressionsRead(@o0O0O0Oo_2("target_id") String moment_id);

    @o0O0OOO0_2("moment/v1/moments/expressions_list")
    o0OO0O0_2<ResponseBaseBean<ApiEmotionList>> getExpressionsList(@o0OO00o0_2("target_id") String moment_id);

    /**
     * recomContext is bound under the name RecomContext with o0O0o000_2 rather than the annotation
     * used for the other fields. The like and comment calls below pass it the same way.
     */
    @o0O0OOO0_2("moment/v1/moment/{id}")
    o0000O0O_2<ResponseBaseBean<Moment>> getMomentDetail(@o0OO00OO_2("id") String moment_id, @o0OO00o0_2("tab_id") int tab_id, @o0O0o000_2("RecomContext") String recomContext);

    @o0O0OOO0_2("moment/v1/moment/{id}")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<Moment>>> getMomentDetailResult(@o0OO00OO_2("id") String moment_id, @o0OO00o0_2("tab_id") int tab_id, @o0O0o000_2("RecomContext") String recomContext);

    @o0OO000_2("moment/v1/moments/ignore")
    o0OO0O0_2<ResponseBaseBean<ApiResult>> ignoreMoment(@o0OO00o0_2("action") String action, @o0OO00o0_2("moment_id") String moment_id);

    @o0O0OOO0_2("moment/v1/moments/get_recent_moods")
    o0OO0O0_2<ResponseBaseBean<MomentRecentMoodWrapper>> getRecentMoods(@o0OO00o0_2("mask") int mask);

    @o0O0OOO0_2("moment/v1/moments/get_recent_moods")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<MomentRecentMoodWrapper>>> getRecentMoodsResult(@o0OO00o0_2("mask") int mask);

    /**
     * This reads moment_comments/{id}/comment with a comment id, whereas getMomentCommentRoot
     * reads moment/{id}/comment with a moment id.
     */
    @o0O0OOO0_2("moment/v1/moment_comments/{id}/comment")
    o0OO0O0_2<ResponseBaseBean<List<MomentComment>>> getMomentComments(@o0OO00OO_2("id") String moment_comment_id, @o0OO00o0_2("last_id") String last_id, @o0OO00o0_2("filter_id") String filter_id);

    @o0O0oo0o_2("moment/v1/moment_comments/{id}")
    o0OO0O0_2<ResponseBaseBean<ApiResult>> getMomentComment(@o0OO00OO_2("id") String comment_id);

    @o0OO000_2("moment/v1/moment_comments/{id}/like")
    o0OO0O0_2<ResponseBaseBean<MomentComment>> likeComment(@o0OO00OO_2("id") String comment_id, @o0OO00o0_2("operate") String operate);

    /**
     * likeMomentWithEmoji and likeMoment post to the same path and return Moment. The only
     * difference is the extra emoji_id field.
     */
    @o0OO000_2("moment/v1/moment/{id}/like")
    o0OO0O0_2<ResponseBaseBean<Moment>> likeMomentWithEmoji(@o0OO00OO_2("id") String moment_id, @o0OO00o0_2("emoji_id") String emoji_id, @o0OO00o0_2("operate") String operate, @o0O0o000_2("RecomContext") String recomContext);

    @o0OO000_2("moment/v1/moment/{id}/like")
    o0OO0O0_2<ResponseBaseBean<Moment>> likeMoment(@o0OO00OO_2("id") String moment_id, @o0OO00o0_2("operate") String operate, @o0O0o000_2("RecomContext") String recomContext);

    /**
     * Java and wire names differ here: can_copy is sent as is_copy and comment_content as content.
     * enter_time is a long, unlike the int tab_id.
     */
    @o0OO000_2("moment/v1/moment/{id}/comment")
    o0OO0O0_2<ResponseBaseBean<MomentComment>> postComment(@o0OO00OO_2("id") String moment_id, @o0OO00o0_2("parent_id") String parent_id, @o0OO00o0_2("replied_id") String replied_id, @o0OO00o0_2("is_copy") int can_copy, @o0OO00o0_2("enter_time") long enter_time, @o0OO00o0_2("content") String comment_content, @o0OO00o0_2("tab_id") int tab_id, @o0O0o000_2("RecomContext") String recomContext);

    @o0O0OOO0_2("moment/v1/notifications/unread")
    o0OO0O0_2<ResponseBaseBean<ReplyNotificationUnReadCount>> getUnreadNotificationCount();

    @o0O0OOO0_2("moment/v1/notifications")
    o0OO0O0_2<ResponseBaseBean<List<ReplyNotification>>> getNotifications(@o0OO00o0_2("last_id") String last_id);

    @o0O0OOO0_2("moment/v1/notifications/like")
    o0OO0O0_2<ResponseBaseBean<List<ReplyNotification>>> getLikeNotifications(@o0OO00o0_2("last_id") String last_id, @o0OO00o0_2("type") String type, @o0OO00o0_2("id") String id);

    @o0O0OOO0_2("/v1/room_intimate/playmate_list")
    o0OO0O0_2<ResponseBaseBean<MomentPartnerListFriends>> getPlaymateList(@o0OO00o0_2("type") String type, @o0OO00o0_2("page") int page);

    @o0O0OOO0_2("v1/room_intimate/new_register_room_recom")
    o0OO0O0_2<ResponseBaseBean<PlayTogetherBean>> getNewRegisterRoomRecom();

    @o0O0OOO0_2("/members/v1/pet/info")
    o0OO0O0_2<ResponseBaseBean<SpinePetInfo>> getPetInfo(@o0OO00o0_2("member_id") String member_id);

    @o0O0OOO0_2("moment/v1/moment/{id}")
    o0OO0O0_2<ResponseBaseBean<Moment>> getMomentById(@o0OO00OO_2("id") String moment_id);

    @o0O0OOO0_2("moment/v1/moments/second_tab_list")
    o0OO0O0_2<ResponseBaseBean<MomentSecondTabWrapper>> getSecondTabList();

    @o0O0OOO0_2("moment/v1/moments/like-comment/list")
    o0000O0O_2<ResponseBaseBean<List<DynamicCommentBean>>> getLikeCommentList(@o0OO00o0_2("moment_id") String moment_id);

    @o0O0OOO0_2("moment/v1/moments/like/list")
    o0000O0O_2<ResponseBaseBean<List<MomentCommentEmoJinBean>>> getLikeList(@o0OO00o0_2("page_like_id") String page_like_id, @o0OO00o0_2("click_id") String click_id, @o0OO00o0_2("moment_id") String moment_id);

    /**
     * This has the same path as postComment, but it is marked o0O0OOO0_2, takes last_id, jump_id
     * and tab_id, and returns MomentCommentRootBean wrapped in oO000OOo_2.
     */
    @o0O0OOO0_2("moment/v1/moment/{id}/comment")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<MomentCommentRootBean>>> getMomentCommentRoot(@o0OO00OO_2("id") String momentId, @o0OO00o0_2("last_id") String last_id, @o0OO00o0_2("jump_id") String jump_id, @o0OO00o0_2("tab_id") int tab_id);

    @o0O0OOO0_2("/members/v1/friends")
    o0000O0O_2<ResponseBaseBean<MomentQueryFriends>> getMomentFriendsResult();

    /**
     * applyIntimacy and handHold take a prebuilt RequestBody through o0oO0O0o_2 instead of named
     * fields, so the caller sets the field names when building that body.
     */
    @o0OO000_2("/members/v1/intimacy_relation/apply")
    o0000O0O_2<ResponseBaseBean<Object>> applyIntimacy(@o0oO0O0o_2 RequestBody params);

    @o0O0OO0_2
    @o0OO000_2("/members/v1/set_relation_wall_bg")
    o0OO0O0_2<ResponseBaseBean<CpRelationBgUrlWrapper>> editCpRelationUrl(@o0O0O0Oo_2("bg_id") int bgId);

    @o0O0OOO0_2("members/v1/block/member")
    o0000O0O_2<ResponseBaseBean<BaseBean>> blockMember(@o0OO00o0_2("member_id") String member_id);

    @o0O0OOO0_2("members/v1/relation/second_degree")
    o0000O0O_2<ResponseBaseBean<RecommendUserBean>> getSecondDegreeRelations(@o0OO00o0_2("page") int page);

    /**
     * targetIds is bound whole as a List<String> under the single name list. reportExposure does
     * the same with mm_list.
     */
    @o0O0OOO0_2("members/v1/siminfo")
    o0OO0O0_2<ResponseBaseBean<List<MemberStateExtModel>>> getSimInfo(@o0OO00o0_2("ext") String ext, @o0OO00o0_2("list") List<String> targetIds);

    /**
     * The query name here is targetId in camel case, as jumpId is in getIntimacyApplyList, unlike
     * the snake case used elsewhere.
     */
    @o0O0OOO0_2("/members/v1/intimacy_relation/relation_members_new")
    o0000O0O_2<ResponseBaseBean<RalrirelFriendExpendBean>> getIntimacyMembers(@o0OO00o0_2("targetId") String target_id);

    @o0O0OOO0_2("/members/v1/get_piggy_coupon")
    o0OO0O0_2<ResponseBaseBean<RegisterGiftBean>> getPiggyCoupon();

    @o0O0OO0_2
    @o0OO000_2("members/v1/friends/apply_friend")
    o0000O0O_2<ResponseBaseBean<BaseBean>> applyFriend(@o0O0O0Oo_2("target_id") String target_id, @o0O0O0Oo_2("action") String action, @o0O0O0Oo_2("recommend_id") String recommend_id);

    @o0O0OOO0_2("/members/v1/intimacy_relation/apply_list")
    o0000O0O_2<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> getIntimacyApplyList(@o0OO00o0_2("action") int action, @o0OO00o0_2("page") int page, @o0OO00o0_2("jumpId") int jumpId);

    @o0O0OOO0_2("moment/v1/moments/closed_friend_list")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<List<FriendState>>>> getClosedFriendList();

    @o0O0OOO0_2("moment/v1/moments/latest/states")
    o0000O0O_2<oO000OOo_2<ResponseBaseBean<List<FriendState>>>> getLatestFriendStates();

    @o0O0OOO0_2("/members/v1/intimacy_relation/add_intimacy_position")
    o0000O0O_2<ResponseBaseBean<Object>> addIntimacyPosition(@o0OO00o0_2("target_id") String target_id);

    @o0OO000_2("/members/v1/intimacy_relation/hand_hold")
    o0000O0O_2<ResponseBaseBean<Object>> handHold(@o0oO0O0o_2 RequestBody requestBody);

    @o0O0OOO0_2("/members/v1/get_wedding_relation_wall")
    o0OO0O0_2<ResponseBaseBean<CpRelationWallData>> getWeddingRelationWall(@o0OO00o0_2("target") String target);

    @o0O0OO0_2
    @o0OO000_2("moment/v1/moments/exposure_report")
    o0OO0O0_2<ResponseBaseBean<Object>> reportExposure(@o0O0O0Oo_2("mm_list") List<String> momentIdList);

    @o0O0OOO0_2("moment/v1/moments/tag")
    o0000O0O_2<ResponseBaseBean<List<RecommendEntity>>> getTagMoments(@o0OO00o0_2("tag_id") String tag_id);

    @o0O0OO0_2
    @o0OO000_2("/member-asset/v1/wallet/exchange_gift")
    o0OO0O0_2<ResponseBaseBean<Object>> exchangeGift(@o0O0O0Oo_2("group_id") int group_id);
}
