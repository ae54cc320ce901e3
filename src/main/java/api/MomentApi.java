/*
 * Declares a Retrofit service for the social feed backend, covering friends, moments, comments,
 * likes, expressions, notifications, intimacy relations, settings and gifts. Each method maps an
 * HTTP verb and path to a typed ResponseBaseBean result, and Retrofit builds the implementation,
 * so these annotations alone define the wire format. Call methods run once through execute or
 * enqueue, while Observable methods need an RxJava 2 call adapter on the Retrofit instance. Paths
 * that start with a slash resolve from the host root and drop any path in the base URL, while the
 * others resolve relative to it. Several endpoints are declared more than once under different
 * names.
 */
package api;

import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean;
import com.cydanix.feature.common.bean.bean.SpinePetInfo;
import com.cydanix.core.common.data.member.MemberStateExtModel;
import com.cydanix.feature.common.bean.event.RecommendPopData;
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean;
import com.cydanix.member.info.bean.ChatId;
import com.daltavia.business.moment.bean.CpRelationBgUrlWrapper;
import com.daltavia.business.moment.bean.CpRelationWallData;
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean;
import com.daltavia.business.moment.bean.MomentCommentRootBean;
import com.daltavia.business.moment.bean.MomentPartnerListFriends;
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper;
import com.daltavia.business.moment.bean.MomentSecondTabWrapper;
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

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;
import okhttp3.RequestBody;

public interface MomentApi {
    /**
     * Same path as getMomentFriends but without the leading slash, so the two hit different URLs
     * if the base URL carries a path segment; this one returns FriendListBean instead of
     * MomentQueryFriends.
     */
    @GET("members/v1/friends")
    Observable<ResponseBaseBean<FriendListBean>> getFriends();

    /**
     * Identical to getFriends in path, arguments and result type, so either name sends the same
     * request.
     */
    @GET("members/v1/friends")
    Observable<ResponseBaseBean<FriendListBean>> getFriendList();

    /**
     * Every method here marked FormUrlEncoded binds its arguments with Field, while the unmarked
     * ones use Query. When adding a parameter, follow the pairing of its neighbours.
     */
    @FormUrlEncoded
    @POST("/chats/v1/say_hi")
    Call<ResponseBaseBean<ChatId>> sayHi(@Field("target_id") String targetId, @Field("source") String source);

    /**
     * Returns a Call, so the caller runs it with execute or enqueue; getMomentFriendsResult makes
     * the same request as an Observable.
     */
    @GET("/members/v1/friends")
    Call<ResponseBaseBean<MomentQueryFriends>> getMomentFriends();

    /**
     * updateUserSetting and getUserSetting send identical fields to the same path and differ only
     * in return wrapper. The argument typeType is sent as act, type as scene_type and value as
     * scene_value.
     */
    @FormUrlEncoded
    @POST("members/v1/cfg/user_define")
    Call<ResponseBaseBean<UserSetting>> updateUserSetting(@Field("act") int typeType, @Field("scene_type") String type, @Field("scene_value") int value);

    /**
     * A primitive int query value is always appended, for example jump_id=0 when zero is passed,
     * because Retrofit omits only null values from the URL.
     */
    @GET("members/v1/friends/popup_event")
    Observable<ResponseBaseBean<RecommendPopData>> getFriendPopupEvent(@Query("jump_id") int jump_id);

    /**
     * Observable counterpart of updateUserSetting; because it is an unwrapped Observable, a
     * non-2xx status arrives as onError rather than as an emitted item.
     */
    @FormUrlEncoded
    @POST("members/v1/cfg/user_define")
    Observable<ResponseBaseBean<UserSetting>> getUserSetting(@Field("act") int typeType, @Field("scene_type") String type, @Field("scene_value") int value);

    /**
     * Three declarations share this path. The first two take category, member_id and moment_id,
     * while getMomentListPaged drops member_id and adds tag_id, page, same_city and tab_id.
     * getMemberMomentList and getMomentListPaged wrap the response in Response.
     */
    @GET("moment/v1/moments/list")
    Call<ResponseBaseBean<RecommendMoment>> getMomentList(@Query("category") String category, @Query("member_id") String member_id, @Query("moment_id") String moment_id);

    /**
     * Wrapping the result in Response makes non-2xx replies emit normally, so the subscriber must
     * check isSuccessful and handle a null body itself.
     */
    @GET("moment/v1/moments/list")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getMemberMomentList(@Query("category") String category, @Query("member_id") String member_id, @Query("moment_id") String moment_id);

    /**
     * page and same_city are primitives and are always sent, with same_city as true or false,
     * while a null category, moment_id, tag_id or tab_id is left out of the query.
     */
    @GET("moment/v1/moments/list")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getMomentListPaged(@Query("category") String category, @Query("moment_id") String moment_id, @Query("tag_id") String tag_id, @Query("page") int page, @Query("same_city") boolean same_city, @Query("tab_id") String tab_id);

    /**
     * The id is URL-encoded into the path, and because PUT needs a body and none is declared,
     * Retrofit sends an empty one.
     */
    @PUT("moment/v1/moment/{id}/destroy")
    Call<ResponseBaseBean<Moment>> deleteMoment(@Path("id") String moment_id);

    @POST("moment/v1/moments/invitation/publish")
    Call<ResponseBaseBean<ApiResult>> publishInvitation();

    /**
     * Call form of this request; getNearbyRecommendMomentsResult requests the same path as an
     * Observable wrapped in Response.
     */
    @GET("moment/v1/moments/recom_nearby_user")
    Call<ResponseBaseBean<RecommendMoment>> getNearbyRecommendMoments();

    @GET("moment/v1/moments/recom_nearby_user")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getNearbyRecommendMomentsResult();

    /**
     * callee_ID goes out as target_id. In readExpressions and getExpressionList, a moment_id
     * argument goes out as target_id as well.
     */
    @FormUrlEncoded
    @POST("moment/v1/moments/expressions_send")
    Call<ResponseBaseBean<ApiResult>> sendExpressions(@Field("id") int expressionId, @Field("target_id") String callee_ID, @Field("num") int num);

    /**
     * A POST form with one field, which meets Retrofit's rule that a FormUrlEncoded method has at
     * least one Field.
     */
    @FormUrlEncoded
    @POST("moment/v1/moments/expressions_read")
    Call<ResponseBaseBean<ApiResult>> readExpressions(@Field("target_id") String moment_id);

    @GET("moment/v1/moments/expressions_list")
    Call<ResponseBaseBean<ApiEmotionList>> getExpressionList(@Query("target_id") String moment_id);

    /**
     * recomContext is bound under the name RecomContext with Header rather than the annotation
     * used for the other fields. The like and comment calls below pass it the same way.
     */
    @GET("moment/v1/moment/{id}")
    Observable<ResponseBaseBean<Moment>> getMomentDetail(@Path("id") String moment_id, @Query("tab_id") int tab_id, @Header("RecomContext") String recomContext);

    /**
     * A null recomContext adds no RecomContext header, since Retrofit skips null header values;
     * tab_id, being an int, is always sent.
     */
    @GET("moment/v1/moment/{id}")
    Observable<Response<ResponseBaseBean<Moment>>> getMomentDetailResult(@Path("id") String moment_id, @Query("tab_id") int tab_id, @Header("RecomContext") String recomContext);

    /**
     * Same request and result type as getMomentDetailResult.
     */
    @GET("moment/v1/moment/{id}")
    Observable<Response<ResponseBaseBean<Moment>>> getMoment(@Path("id") String moment_id, @Query("tab_id") int tab_id, @Header("RecomContext") String recomContext);

    /**
     * action and moment_id travel in the query string of a POST whose body is empty.
     */
    @POST("moment/v1/moments/ignore")
    Call<ResponseBaseBean<ApiResult>> ignoreMoment(@Query("action") String action, @Query("moment_id") String moment_id);

    /**
     * mask is an int and so is always sent; getRecentMoodsResult makes the same request as an
     * Observable wrapped in Response.
     */
    @GET("moment/v1/moments/get_recent_moods")
    Call<ResponseBaseBean<MomentRecentMoodWrapper>> getRecentMoods(@Query("mask") int mask);

    @GET("moment/v1/moments/get_recent_moods")
    Observable<Response<ResponseBaseBean<MomentRecentMoodWrapper>>> getRecentMoodsResult(@Query("mask") int mask);

    /**
     * A null last_id or filter_id is omitted from the query, so passing null sends no such
     * parameter at all; getSubCommentListWithCall is an exact duplicate.
     */
    @GET("moment/v1/moment_comments/{id}/comment")
    Call<ResponseBaseBean<List<MomentComment>>> getMomentComments(@Path("id") String moment_comment_id, @Query("last_id") String last_id, @Query("filter_id") String filter_id);

    @GET("moment/v1/moment_comments/{id}/comment")
    Call<ResponseBaseBean<List<MomentComment>>> getSubCommentListWithCall(@Path("id") String moment_comment_id, @Query("last_id") String last_id, @Query("filter_id") String filter_id);

    /**
     * DELETE carries no body; the comment id is URL-encoded into the path.
     */
    @DELETE("moment/v1/moment_comments/{id}")
    Call<ResponseBaseBean<ApiResult>> deleteComment(@Path("id") String comment_id);

    @POST("moment/v1/moment_comments/{id}/like")
    Call<ResponseBaseBean<MomentComment>> likeComment(@Path("id") String comment_id, @Query("operate") String operate);

    /**
     * Differs from likeMoment only by the emoji_id query, so passing a null emoji_id drops that
     * parameter and produces the same request likeMoment sends.
     */
    @POST("moment/v1/moment/{id}/like")
    Call<ResponseBaseBean<Moment>> likeMomentWithEmoji(@Path("id") String moment_id, @Query("emoji_id") String emoji_id, @Query("operate") String operate, @Header("RecomContext") String recomContext);

    @POST("moment/v1/moment/{id}/like")
    Call<ResponseBaseBean<Moment>> likeMoment(@Path("id") String moment_id, @Query("operate") String operate, @Header("RecomContext") String recomContext);

    /**
     * Identical to likeMoment in path, verb, arguments and result.
     */
    @POST("moment/v1/moment/{id}/like")
    Call<ResponseBaseBean<Moment>> praiseMoment(@Path("id") String moment_id, @Query("operate") String operate, @Header("RecomContext") String recomContext);

    /**
     * Every value, the comment text included, goes URL-encoded into the query string rather than
     * the body; can_copy is sent as is_copy and comment_content as content.
     */
    @POST("moment/v1/moment/{id}/comment")
    Call<ResponseBaseBean<MomentComment>> postComment(@Path("id") String moment_id, @Query("parent_id") String parent_id, @Query("replied_id") String replied_id, @Query("is_copy") int can_copy, @Query("enter_time") long enter_time, @Query("content") String comment_content, @Query("tab_id") int tab_id, @Header("RecomContext") String recomContext);

    @GET("moment/v1/notifications/unread")
    Call<ResponseBaseBean<ReplyNotificationUnReadCount>> getUnreadNotificationCount();

    @GET("moment/v1/notifications")
    Call<ResponseBaseBean<List<ReplyNotification>>> getReplyNotificationList(@Query("last_id") String last_id);

    /**
     * Any of the three values passed as null is left out of the query.
     */
    @GET("moment/v1/notifications/like")
    Call<ResponseBaseBean<List<ReplyNotification>>> getPraiseNotificationList(@Query("last_id") String last_id, @Query("type") String type, @Query("id") String id);

    @GET("/v1/room_intimate/playmate_list")
    Call<ResponseBaseBean<MomentPartnerListFriends>> getPlaymateList(@Query("type") String type, @Query("page") int page);

    /**
     * Same request as getPlaymateList; the leading slash makes both resolve from the host root.
     */
    @GET("/v1/room_intimate/playmate_list")
    Call<ResponseBaseBean<MomentPartnerListFriends>> getPartnerList(@Query("type") String type, @Query("page") int page);

    /**
     * Unlike its room_intimate neighbours, this path has no leading slash and so resolves relative
     * to the base URL.
     */
    @GET("v1/room_intimate/new_register_room_recom")
    Call<ResponseBaseBean<PlayTogetherBean>> getRecomRoom();

    @GET("/members/v1/pet/info")
    Call<ResponseBaseBean<SpinePetInfo>> getPetInfo(@Query("member_id") String member_id);

    /**
     * Same path as getMomentDetail, but it sends no tab_id query and no RecomContext header.
     */
    @GET("moment/v1/moment/{id}")
    Call<ResponseBaseBean<Moment>> getMomentById(@Path("id") String moment_id);

    @GET("moment/v1/moments/second_tab_list")
    Call<ResponseBaseBean<MomentSecondTabWrapper>> getSecondTabList();

    @GET("moment/v1/moments/like-comment/list")
    Observable<ResponseBaseBean<List<DynamicCommentBean>>> getLikeCommentList(@Query("moment_id") String moment_id);

    @GET("moment/v1/moments/like/list")
    Observable<ResponseBaseBean<List<MomentCommentEmoJinBean>>> getLikeList(@Query("page_like_id") String page_like_id, @Query("click_id") String click_id, @Query("moment_id") String moment_id);

    /**
     * This has the same path as postComment, but it is marked GET, takes last_id, jump_id
     * and tab_id, and returns MomentCommentRootBean wrapped in Response.
     */
    @GET("moment/v1/moment/{id}/comment")
    Observable<Response<ResponseBaseBean<MomentCommentRootBean>>> getMomentCommentRoot(@Path("id") String momentId, @Query("last_id") String last_id, @Query("jump_id") String jump_id, @Query("tab_id") int tab_id);

    /**
     * Identical request to getMomentCommentRoot.
     */
    @GET("moment/v1/moment/{id}/comment")
    Observable<Response<ResponseBaseBean<MomentCommentRootBean>>> getCommentList(@Path("id") String momentId, @Query("last_id") String last_id, @Query("jump_id") String jump_id, @Query("tab_id") int tab_id);

    /**
     * Observable form of getMomentFriends; non-2xx replies arrive as errors.
     */
    @GET("/members/v1/friends")
    Observable<ResponseBaseBean<MomentQueryFriends>> getMomentFriendsResult();

    /**
     * applyIntimacy and handHold take a prebuilt RequestBody through Body instead of named
     * fields, so the caller sets the field names when building that body.
     */
    @POST("/members/v1/intimacy_relation/apply")
    Observable<ResponseBaseBean<Object>> applyIntimacy(@Body RequestBody params);

    /**
     * bg_id is a primitive field, so it is always present in the form body.
     */
    @FormUrlEncoded
    @POST("/members/v1/set_relation_wall_bg")
    Call<ResponseBaseBean<CpRelationBgUrlWrapper>> setRelationWallBg(@Field("bg_id") int bgId);

    /**
     * Blocking goes out as a GET with member_id in the query string.
     */
    @GET("members/v1/block/member")
    Observable<ResponseBaseBean<BaseBean>> blockMember(@Query("member_id") String member_id);

    @GET("members/v1/relation/second_degree")
    Observable<ResponseBaseBean<RecommendUserBean>> getRecommendUsers(@Query("page") int page);

    /**
     * targetIds is bound whole as a List<String> under the single name list. reportMomentExposure does
     * the same with mm_list.
     */
    @GET("members/v1/siminfo")
    Call<ResponseBaseBean<List<MemberStateExtModel>>> getSimInfo(@Query("ext") String ext, @Query("list") List<String> targetIds);

    /**
     * The query name here is targetId, not target_id as in addIntimacyPosition.
     */
    @GET("/members/v1/intimacy_relation/relation_members_new")
    Observable<ResponseBaseBean<RalrirelFriendExpendBean>> getIntimacyMembers(@Query("targetId") String target_id);

    @GET("/members/v1/get_piggy_coupon")
    Call<ResponseBaseBean<RegisterGiftBean>> getRegisterGift();

    /**
     * Retrofit skips null field values, so a null recommend_id leaves that pair out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    Observable<ResponseBaseBean<BaseBean>> applyFriend(@Field("target_id") String target_id, @Field("action") String action, @Field("recommend_id") String recommend_id);

    /**
     * The query names mix action and page with camelCase jumpId, and the result is declared as
     * ArrayList rather than List.
     */
    @GET("/members/v1/intimacy_relation/apply_list")
    Observable<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> getIntimacyApplyList(@Query("action") int action, @Query("page") int page, @Query("jumpId") int jumpId);

    @GET("moment/v1/moments/closed_friend_list")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getClosedFriendList();

    /**
     * Same request and result as getClosedFriendList.
     */
    @GET("moment/v1/moments/closed_friend_list")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getFriendEmojiStates();

    @GET("moment/v1/moments/latest/states")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getLatestFriendStates();

    /**
     * Same request and result as getLatestFriendStates.
     */
    @GET("moment/v1/moments/latest/states")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getFriendStates();

    /**
     * Adding the position is a GET that carries target_id in the query.
     */
    @GET("/members/v1/intimacy_relation/add_intimacy_position")
    Observable<ResponseBaseBean<Object>> addIntimacyPosition(@Query("target_id") String target_id);

    /**
     * Same Body binding as applyIntimacy, so the content type and encoding are whatever the caller
     * built into the RequestBody.
     */
    @POST("/members/v1/intimacy_relation/hand_hold")
    Observable<ResponseBaseBean<Object>> handHold(@Body RequestBody requestBody);

    @GET("/members/v1/get_wedding_relation_wall")
    Call<ResponseBaseBean<CpRelationWallData>> getCpRelationWallData(@Query("target") String target);

    /**
     * Retrofit writes one mm_list pair per list element, so two ids a and b give
     * mm_list=a&mm_list=b, and an empty list puts no pair in the body; getSimInfo repeats list the
     * same way in its query.
     */
    @FormUrlEncoded
    @POST("moment/v1/moments/exposure_report")
    Call<ResponseBaseBean<Object>> reportMomentExposure(@Field("mm_list") List<String> momentIdList);

    @GET("moment/v1/moments/tag")
    Observable<ResponseBaseBean<List<RecommendEntity>>> getTagMoments(@Query("tag_id") String tag_id);

    /**
     * group_id is always sent as an int form field, and the reply body type is left open as
     * Object.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/wallet/exchange_gift")
    Call<ResponseBaseBean<Object>> ringExchange(@Field("group_id") int group_id);
}
