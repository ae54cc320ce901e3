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
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean;
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean;
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo;
import com.cydanix.feature.echo.echo_api.bean.RoomMatchBean;
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean;
import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;

import oOoOoo0.o0OO0O0_2;

import oOoOoo0o.o0O0O0Oo_2;
import oOoOoo0o.o0O0OO0_2;
import oOoOoo0o.o0O0OOO0_2;
import oOoOoo0o.o0OO000_2;
import oOoOoo0o.o0OO00o0_2;

/**
 * Each method binds one server path to a ResponseBaseBean of the named bean. Some paths start with
 * a slash and some do not, so copy them character for character when editing.
 */
public interface EchoApi {

    @o0O0OOO0_2("/v1/match/room/female_guide")
    o0OO0O0_2<ResponseBaseBean<RoomMatchBean>> getFemaleGuide();

    @o0O0OOO0_2("/member-asset/v1/sign_mic_activity/info")
    o0OO0O0_2<ResponseBaseBean<OnMicRedPacketBean>> getSignMicActivityInfo();

    /**
     * 房间推荐流
     */
    @o0O0OOO0_2("/live/v1/rooms/recommend_insert36")
    o0OO0O0_2<ResponseBaseBean<PublicLiveRoomListBean>> getRecommendInsertRooms(@o0OO00o0_2("page") int page);

    /**
     * 获取遇见次数接口
     */
    @o0O0OOO0_2("v1/match/active/meet_num ")
    o0OO0O0_2<ResponseBaseBean<EncounterRemainCount>> getEncounterRemainCount();

    /**
     * 获取相识列表
     */
    @o0O0OOO0_2("/v1/garden/relation_list")
    o0OO0O0_2<ResponseBaseBean<TtFriendListResponse>> getRelationList(@o0OO00o0_2("page") int page);

    /**
     * 根据游戏类型推荐房间
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/rooms/recommend_game_room")
    o0OO0O0_2<ResponseBaseBean<FindGameRoomResult>> getRecommendGameRoom(@o0O0O0Oo_2("game_ty") int gameTy);

    /**
     * 获取随机头像列表
     */
    @o0O0OOO0_2("/live/v1/rooms/random_avatar_list")
    o0OO0O0_2<ResponseBaseBean<EchoRandomAvatarsWrapper>> getRandomAvatarList();

    /**
     * Each Java parameter is paired with the key in its annotation, so p_sceneId goes with
     * scene_id and id with gift_id. Renaming a parameter leaves its key as it is. scene_id is an
     * int here, while sceneType is a String.
     */
    @o0O0OO0_2
    @o0OO000_2("members/v1/members/paid_relation")
    o0OO0O0_2<ResponseBaseBean<ApiResult>> postPaidRelation(
            @o0O0O0Oo_2("target") String target,
            @o0O0O0Oo_2("type") int type,
            @o0O0O0Oo_2("scene_id") int p_sceneId,
            @o0O0O0Oo_2("scene_type")String sceneType,
            @o0O0O0Oo_2("gift_id")int id
    );

    /**
     * 获取回声消息列表数据
     */
    @o0O0OOO0_2("v1/echo/list_msg")
    o0OO0O0_2<ResponseBaseBean<YoungUserMatchMainBean>> getEchoMessageList();

    /**
     * 车队快速加入
     */
    @o0O0OOO0_2("/live/v1/rooms/recommend_motorcade")
    o0OO0O0_2<ResponseBaseBean<FleetQuickMatchResult>> getRecommendMotorcade(@o0OO00o0_2("tag_id") int tagId);

    /**
     * 加入陪玩池
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/match/play_together/join_pool")
    o0OO0O0_2<ResponseBaseBean<GameMatchExtras>> joinPlayTogetherPool(
            @o0O0O0Oo_2("game_ty") int gameTy,
            @o0O0O0Oo_2("scene_id") long roomId,
            @o0O0O0Oo_2("scene") String scene);

    /**
     * 获取推荐房间
     */
    @o0O0OOO0_2("/live/v1/rooms/room_tab_recommend")
    o0OO0O0_2<ResponseBaseBean<PublicLiveRoomListBean>> getRoomTabRecommend(@o0OO00o0_2("mode") int mode, @o0OO00o0_2("sub_requires") int p_subReq, @o0OO00o0_2("page") int page);


    @o0O0OOO0_2("/live/v1/rooms/game_tabs")
    o0OO0O0_2<ResponseBaseBean<GameTabsWrapper>> getGameTabs();

    /**
     * 亲密房间列表
     */
    @o0O0OOO0_2("/v1/room_intimate/room_list")
    o0OO0O0_2<ResponseBaseBean<PlayTogetherBean>> getIntimateRoomList(@o0OO00o0_2("tag_id") int p_tagId,@o0OO00o0_2("page") int page,@o0OO00o0_2("family_id") int p_familyId);

    /**
     * cancel and page are plain ints paired with their keys. This method sets no range or default
     * for either.
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/activity/game_player/match")
    o0OO0O0_2<ResponseBaseBean<MatchGameRoomResult>> matchGamePlayer(@o0O0O0Oo_2("game_ty") int p_gameTy,@o0O0O0Oo_2("cancel") int p_cancel,@o0O0O0Oo_2("page") int page);

    /**
     * 获取推荐房间弹窗信息
     */
    @o0O0OOO0_2("members/v1/recommend_room_pop_big")
    o0OO0O0_2<ResponseBaseBean<RecomRoomDialogInfo>> getRecommendRoomPopBig();

    /**
     * room_id takes a String, unlike the long roomId in joinPlayTogetherPool, so a numeric id must
     * be turned into text before this call.
     */
    @o0O0OOO0_2("/v1/room_intimate/room_query")
    o0OO0O0_2<ResponseBaseBean<ListBean>> queryIntimateRoom(@o0OO00o0_2("room_id") String p_roomId);

    /**
     * target_uid takes a String, so the user id is passed as text, not as a number.
     */
    @o0O0OO0_2
    @o0OO000_2("/v1/garden/pick")
    o0OO0O0_2<ResponseBaseBean<GardenPickResult>> pickGarden(@o0O0O0Oo_2("target_uid") String targetUid);

    /**
     * 获取CP房间快速入口数据
     */
    @o0O0OOO0_2("/live/v1/rooms/room3_quick_entry")
    o0OO0O0_2<ResponseBaseBean<EchoQuickAddCpBean>> getRoom3QuickEntry();

    /**
     * target_id takes a String, the same as target_uid in pickGarden.
     */
    @o0O0OOO0_2("v1/match/pretend_matching")
    o0OO0O0_2<ResponseBaseBean<ApiResult>> pretendMatching(@o0OO00o0_2("target_id")String p_targetId);

    /**
     * 遇见匹配接口
     */
    @o0O0OOO0_2("v1/match/active/meet")
    o0OO0O0_2<ResponseBaseBean<EncounterMatchResultBean>> getEncounterMatch();

    @o0O0OOO0_2("/v1/game/lobby/need_guide")
    o0OO0O0_2<ResponseBaseBean<GameCheckGuideBeanEcho>> getNeedGuide();
}
