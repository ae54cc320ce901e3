/*
 * Declares the callbacks that the code handling a room uses to push updates to whatever implements
 * this interface. The updates cover member lists and mic seats, room info and mode, PK and game
 * progress and results, gifts and entry effects, chat, invitations, KTV scores, buffs and
 * red-envelope events. The interface holds no state and fixes no call order, and each method
 * carries the data for one kind of update. Several methods declare default argument values, which
 * Kotlin fixes on the interface, so callers may leave them out and implementations cannot change
 * them.
 */
package app.dranolor.callback

import com.fennevik.ktv.bean.KtvAchievementTags
import com.fennevik.ktv.bean.KtvReceiveScoreInfo
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.core.common.data.skill.SkillMsgBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PKProgressInfo
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankData
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo

import im.zego.ktv.chorus.model.HostSEIInfo

import java.util.ArrayList

interface DranoLorRoomView {
    fun notifyMemberListChanged()
    /**
     * Takes a java.util.ArrayList of strings, which in Kotlin is the same class as
     * kotlin.collections.ArrayList, so callers can pass either.
     */
    fun notifyUserSpeakChanged(userSpeaks: ArrayList<String>)
    /**
     * Both flags default to false, so a bare call asks for neither the loading state nor the error
     * state.
     */
    fun notifyLiveMembers(
        showLoading: Boolean = false, //是否显示Loading
        error: Boolean = false  //是否显示加载错误信息
    )

    fun refreshRoomInfo() //刷新房间信息

    fun dismissRoomInfoLoading() //房间信息加载完成，隐藏加载

    fun notifyTopRoomInfo(room: DranoLorRoom)

    fun notifyUIWithRoomMode(room: DranoLorRoom)

    fun notifyRoomBackGround()

    fun notifyClearChat()

    /**
     * notifyAskNum, notifyPretendCpProgress and notifyLoveValue all take the same PKProgressInfo
     * type, so only the method that is called tells the implementer which progress is meant.
     */
    fun notifyAskNum(progress: PKProgressInfo)
    fun notifyPretendCpProgress(progress: PKProgressInfo)

    fun notifyLoveValue(progress: PKProgressInfo)

    /**
     * The two sides of a PK arrive as separate lists, with the own side first and the other side
     * second; either list may be empty, but neither may be null.
     */
    fun notifyPKContributionListChanged(
        myContributions: List<Member>,
        otherContributions: List<Member>
    )

    /**
     * This method and the two after it take no arguments, so the implementer has to read the
     * current PK state from its own sources.
     */
    fun notifyPKAdditionTipChanged()

    fun notifyPKViewStateChanged()

    fun notifyPKViewProgressChanged()

    /**
     * This method has the same signature as notifyMemberMicStateChange: a member together with a
     * lastMember of the same type, so an implementer can compare the two.
     */
    fun notifyMemberMicState(member: DranoLorMember, lastMember: DranoLorMember) // 麦位变化

    fun notifyPKViewAddTime(time: Long) // 准备PK加时

    /**
     * song is nullable, so implementations must handle a call that carries no song.
     */
    fun notifySongEnter(song: SongInfo?)

    fun showEnterEffect(message: DranoLorRoomMsg)

    fun showGiftEffect(msg: GiftSend)

    fun showRoseGiftEffect(msg: GiftSend?)

    fun showChatMessage(message: PublicLiveChatMsgBean)

    fun checkRoomOwnerState()

    fun showWeddingEffect(url: String?)//显示婚礼特效

    fun notifyBottomGameUI(room: DranoLorRoom)

    fun showCpMatchReward(message: DranoLorRoomMsg)//cp匹配成功，弹奖励窗

    fun showInviteMicDialog(msg: DranoLorMember) //显示连麦对方的资料

    fun showInviteKtvDialog(msg: DranoLorMember)

    fun showInviteAddPlaymateDialog(msg: DranoLorMember)

    /**
     * Unlike the other invite dialogs, this one also takes the target room id and a videoId that
     * may be null.
     */
    fun showInviteJoinRoomDialog(roomId: String, inviteInfo: DranoLorMember, videoId: String?)

    fun handleInviteOrJoinGroupDialog(msg: DranoLorRoomMsg)

    fun showGameSettleDialog(msg: DranoLorRoomMsg)//显示游戏结算弹窗

    fun onKtvPopularRankUpdate(rankResponse: PublicLiveKtvPopularRankData) //人气值 ktv排行榜接口返回数据更新

    /**
     * isUseSlaveMic defaults to false, so callers that do not use the slave mic can leave it out.
     */
    fun updateTwoMicRoomState(myMicIndex: Int, guestMicIndex: Int, isUseSlaveMic: Boolean = false) //使用副麦进行跨房连麦调整UI

    fun notifyMemberMicStateChange(member: DranoLorMember, lastMember: DranoLorMember)

    fun openOrCloseMic(state: Int)

    fun onMemberCarryAwardChange(member: Member)

    fun notifyInputView(room: DranoLorRoom)

    fun showSkillEffect(skill: SkillMsgBean)

    fun showGuestRewardPoints(text: String) //显示嘉宾轮换之后的分数

    fun showFollowMsg(followType: Int?, member: DranoLorMember)

    fun playMountEffect(msg: DranoLorRoomMsg) //坐骑进场特效
    /**
     * callback is optional and defaults to null; when it is given, the implementer reports a
     * Boolean and a String back through it, which is how the caller learns the outcome.
     */
    fun exitRoom(isAnchor: Boolean, force: Boolean, from: String, callback: ((Boolean, String) -> Unit)? = null)

    fun showReachRelationSmallDialog(msg: DataWrapper) //到达亲密关系小窗回调

    fun updateWeddingBlessValue(giftPrice: Long) //但结婚特效动画时，更新祝福值

    fun onShowBuyMountDialog(msg: DranoLorRoomMsg)

    fun showOrHideShareScreenWarning(show: Boolean, isAnchor: Boolean)

    fun onMidAutumnLevelChanged(type: Int)

    /**
     * All four parameters are nullable, and gifUrl defaults to null, so callers with no GIF can
     * omit it.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultId: Int?,
        gifUrl: String? = null
    ) //随机表情

    fun showRedEnvelopeTip(msg: DranoLorRoomMsg)

    fun hideRedEnvelopeTip() //隐藏游戏红包特效
    fun onMemberRoomChange(onlineNum: Int) //某个成员更换房间

    fun refreshFriendListState(memberId: String?, state: String?) //刷新某个成员的好友状态

    fun resetFriendListState(memberId: String?)

    fun stopShareScreen() //停止屏幕共享

    fun playCpHouseInteractVideo(url: String?) //展示cp 情侣屋道具使用效果
    fun updateThreeRoomRelation(msg: DranoLorRoomMsg?)

    fun onBindSelfBuff()

    fun showBuff(itemId: String?, buff: SkillBuffBean?) //显示开启的CP buff
    fun hiddenBuff(itemId: String?) //隐藏对应关闭的CP buff
    fun onCreateCPGift(model: Gift?)
    fun refreshQiaomenList()
    fun notifyCPSweetDecorate() //更新CP游戏的装饰物
    fun onPlayerRecvSEI(remoteStreamId: String, seiInfo: HostSEIInfo)
    fun notifyGamePkProcessChange(msg: DranoLorRoomMsg) //更新礼物PK进度
    fun notifyGameMatchChange(msg: DranoLorRoomMsg)
    fun showQuickMatchProcess(msg: DranoLorRoomMsg) //更新快速匹配进度
    fun notifyCpPkProcessEvent(msg: DranoLorRoomMsg) //更新cppk进度
    fun onHitGoldenPigChanged(msg: DranoLorRoomMsg) //命中黄金猪变化回调
    fun showPetFaceValueAdd(petId: Int, value: Int?)
    fun onLeaguePKRedPeldeTia(sceneType: String, sceneId: Int?) //联盟PK房红包雨结束
    fun onLeaguePKRedPeldeTiaCountDown(sceneType: String, sceneId: Int?, countDown: Long?) //联盟PK红包雨开始倒计时
    fun onWeddingBlessRedPeldeTia(sceneType: String?, sceneId: Int?) //婚礼房红包雨结束
    fun showBlindBoxFloatEnterView(message: DranoLorRoomMsg) //盲盒上麦进场坐骑特效

    /**
     * Here pk_result and pk_id may be null, but both avatars and nicknames are non-null; the game
     * PK result callbacks below take those strings as nullable.
     */
    fun onReceivePKResult(
        pk_result: Int?,
        pk_id: Int?,
        myAvatar: String,
        myNickname: String,
        otherAvatar: String,
        otherNickname: String,
    ) //礼物PK结果回调

    /**
     * Shares its parameter list with onReceivePkInvite: a leader flag plus a nullable inviteId,
     * dealLine and inviteName.
     */
    fun onReceivePKEnd(
        isLeader: Boolean,
        inviteId: Int?,
        dealLine: Long?,
        inviteName: String?,
    )

    fun onReceivePkEndReply(
        ope: Int?,
        toast: String?,
    )

    fun onReceivePkInvite(
        isLeader: Boolean,
        inviteId: Int?,
        dealLine: Long?,
        inviteName: String?,
    )

    fun onReceivePkInviteRefuse(reason: String)


    fun notifyPKEnd()

    fun onShowFindCpLevelGiftBoxDialog(message: DranoLorRoomMsg)//宝箱领奖弹窗显示回调

    fun onReceiveBenedictionCard(message: DranoLorRoomMsg)

    /**
     * The two scores are non-null Longs, and every other value may be null, including loseCoinRate
     * and the settle list.
     */
    fun onReceiveGamePKResult(
        pk_result: Int?,
        countDownSec: Long?,
        myAvatar: String?,
        myNickname: String?,
        myScore: Long,
        otherAvatar: String?,
        otherNickname: String?,
        otherScore: Long,
        loseCoinRate: Float?,
        gameSettleList: List<GameSettle>?
    )//玩游戏结果回调

    /**
     * Has the same shape as onReceiveGamePKResult, but takes a gameIcon in place of loseCoinRate
     * and the settle list.
     */
    fun onReceiveEachGamePKResult(
        pk_result: Int?,
        countDownSec: Long?,
        myAvatar: String?,
        myNickname: String?,
        myScore: Long,
        otherAvatar: String?,
        otherNickname: String?,
        otherScore: Long,
        gameIcon: String?
    )//单局结果回调

    fun onBannerActivityDataChanged(msg: DranoLorRoomMsg)
    fun notifyThreeMicTaskInfoChange(threeMicTaskStage: Int)//语音直播间 通知任务进度变化
    fun onReceiveKtvScoreSettle(scoreInfo: KtvReceiveScoreInfo?)//ktv结算 个人得分信息
    fun onReceiveKtvAchievement(achievementInfo: KtvAchievementTags?)//ktv结算后的成就
    fun showAnnounceSceneEffect(msg: DranoLorRoomMsg) // 播放宣布公告场景
    fun showSendRingFloatEnterView(message: DranoLorRoomMsg)  // 多人婚礼求婚戒指浮窗特效
    fun showMagicCatEnterView(message: DranoLorRoomMsg)   // 马戏团猫咪浮窗特效

    fun showEncourageEffect(giftTitle: String?)//送礼物鼓励特效

    fun showDoubleGameChatMessage(message: PublicLiveChatMsgBean) // 显示双人游戏评论

    fun notifySelfSpeakDuration(duration: Int)
    fun showPeldeTiaStartEnterView(message: DranoLorRoomMsg)
    /**
     * Both flags are Boolean? and default to false, so null is a third value that a caller can
     * pass explicitly; implementations must handle it alongside true and false.
     */
    fun notifyRedPeldeTiaInfoChanged(
        data: PeldeTiaMemberInfo?,
        isFirst: Boolean? = false,
        isFromRelive: Boolean? = false
    )
}
