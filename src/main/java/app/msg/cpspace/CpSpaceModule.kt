/*
 * Holds message-module wiring and the route handlers that open relationship dialogs and pages.
 * init registers IM listeners and push, then calls resetTaskState to start message sync and load
 * hidden conversations. Each handler reads the current member from AuthSession, the active
 * AppConfiguration from ConfigManager, or a ChatApi call made through RetrofitProvider, then shows
 * a dialog through NavigatorHolder or a toast. The state shared across calls is the single
 * ChatRepository in bridge and the pending notice in ChatToBossHolder.data, which the love-notice
 * handlers consume and clear.
 */
package app.msg.cpspace

import android.content.Context
import android.view.Gravity
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_api.conversation.dialog.CpSpaceExpressLoveDialog
import com.cydanix.msg.msg_api.conversation.dialog.CpSpaceFinishAllTaskDialog
import com.cydanix.msg.msg_api.dialog.CpRecoverDialog
import com.cydanix.msg.msg_api.dialog.LoveNoticeDialog
import com.daltavia.core.uikit.component.showCommonDialog
import app.api.callback.ChatRepository
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.chat.ChatToBossHolder
import app.common.request.request
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.msg.util.ImMsgHandler
import app.msg.util.LiveRoomView
import app.msg.util.MsgSyncManager
import app.msg.util.PushRegistrar
import app.route2.Route
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads
import app.util7.Crypto
import java.util.Random

object CpSpaceModule {

    @get:JvmName("loggerValue")
    val logger = LogFacade.newModule("msg:msg-api")

    /**
     * The one ChatRepository that every accessor below returns and that the express-love flow uses
     * to query message details.
     */
    private val bridge = ChatRepository()

    @get:JvmName("bridgeRefValue")
    val bridgeRef: ChatRepository get() = bridge

    // ---- Other names the callers use for this module, its logger and its repository. ----

    @get:JvmName("instanceValue")
    val instance: CpSpaceModule get() = this

    @JvmStatic
    fun getInstance(): CpSpaceModule = this

    @JvmStatic
    fun getLogger() = logger

    @JvmStatic
    fun getBridgeRef(): ChatRepository = bridge

    @JvmStatic
    fun getChatRepository(): ChatRepository = bridge

    @JvmStatic
    fun init(context: Context) {
        ImMsgHandler.registerListeners()
        PushRegistrar.register()
        // Starts the message-sync consumer that MsgSyncManager.enqueue feeds.
        resetTaskState()
    }

    /**
     * Uses integer division, so results are truncated: 125 gives "2分钟" and 7199 gives "1小时"
     * (7199/60 = 119, 119/60 = 1). Null gives "0秒", and negative values fall into the first
     * branch, so -5 gives "-5秒".
     */
    fun formatDuration(seconds: Int?): String {
        return when {
            seconds == null -> "0秒"
            seconds < 60 -> "${seconds}秒"
            seconds < 3600 -> "${seconds / 60}分钟"
            else -> "${seconds / 60 / 60}小时"
        }
    }

    /**
     * Chains two dialogs: confirming the express-love dialog opens the finish-all-tasks dialog,
     * and confirming that one picks a GIF index and queries the repository. For both avatars,
     * avatar is used first and avatar_url only when avatar is null.
     */
    fun showExpressLoveDialog(requireRoute: Route) {
        val member = AuthSession.getInstance().currentMember()
        val dialog = CpSpaceExpressLoveDialog()
        val self = member?.avatar ?: member?.avatar_url
        val other = member?.cp?.member?.avatar ?: member?.cp?.member?.avatar_url
        dialog.bindData(self, other) {
            val finishDialog = CpSpaceFinishAllTaskDialog()
            finishDialog.bindData {
                val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
                val gifList = config?.tt_ab_switch?.ab_cp_space_switch?.express_gif_list
                // A null or empty express_gif_list yields index 0, so Random.nextInt never gets a
                // bound of 0, which would throw IllegalArgumentException; with three GIFs the
                // index is 0, 1 or 2.
                val index = if ((gifList?.size ?: 0) > 0) {
                    Random().nextInt(gifList?.size ?: 0)
                } else 0
                bridge.queryMessageDetail(index) {}
            }
            NavigatorHolder.showDialog(finishDialog)
        }
        NavigatorHolder.showDialog(dialog)
    }

    /**
     * The notice is shown at most once: the holder is cleared right after the dialog is handed to
     * NavigatorHolder.
     */
    fun showLoveNoticeDialog(requireRoute: Route) {
        val holder = ChatToBossHolder
        if (holder.data != null) {
            NavigatorHolder.showDialog(LoveNoticeDialog.newInstance(holder.data))
            holder.data = null
        }
    }

    /**
     * Drops a pending notice without showing it, so a later showLoveNoticeDialog does nothing.
     */
    fun clearLoveNotice() {
        ChatToBossHolder.data = null
    }

    fun openRelationPage(requireRoute: Route) {
        val call = RetrofitProvider.ApiHolder.getInstanceForClass(ChatApi::class.java).getExtConversationList()
        call.request {
            onSuccess { _, receiverBean ->
                val roomId = receiverBean?.cp_house?.room_id
                // A missing room id or a room id of 0 both count as having no house and show the
                // toast; otherwise the live route is built with the room id and fixed room
                // parameters. Errors and failures do nothing.
                if (roomId != null && roomId != 0) {
                    val builder = Router.buildRoute("/friend/live")
                    val liveParams = LiveParamsBean()
                    liveParams.room_id = roomId
                    liveParams.n_type = 1
                    liveParams.room_type = 40001
                    builder.addParameter("live_params", liveParams).build()
                } else {
                    ToastUtils.showText("你还没有小窝")
                }
            }
            onError { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    fun showCpRecoverDialog(route: Route) {
        val redisValue = route.getString("target_id")
        // Returns early when the route has no target_id or it is empty.
        if (redisValue.isNullOrEmpty()) return
        var targetId: String? = redisValue
        // Plain numeric ids are encrypted before they are sent
        if (redisValue.all { it.isDigit() }) {
            try {
                targetId = Crypto.encrypt(redisValue, Crypto.CipherKey.MEMBER)
            } catch (e: Exception) {
                logger.e("MsgApiModule", "showCpRecoverDialog :: encrypt target_id error: ${e.message}")
                targetId = null
            }
        }
        // Also stops when the resulting id equals the signed-in user's id.
        if (targetId.isNullOrEmpty() || targetId == AuthSession.userId) return
        val safeTarget = targetId
        val call = RetrofitProvider.ApiHolder.getInstanceForClass(ChatApi::class.java).getCpWinbackInfo(safeTarget)
        call.request {
            onSuccess { _, receiverBean ->
                logger.i("MsgApiModule", "showCpRecoverDialog :: getCpWinbackInfo data=$receiverBean")
                Threads.runOnMainDelayed {
                    val data = receiverBean
                    // A missing body or can_apply other than true shows an expired toast instead
                    // of the dialog.
                    if (data == null || data.can_apply != true) {
                        ToastUtils.showText("已经失效了~")
                        return@runOnMainDelayed
                    }
                    val expireAt = data.expire_at ?: 0L
                    // expire_at may come in seconds instead of milliseconds
                    val timestamp = if (expireAt < 100000000000L) expireAt * 1000 else expireAt
                    // Clamped at zero, so an expiry in the past gives the dialog a remaining time
                    // of 0 rather than a negative one.
                    val timeLeft = (timestamp - System.currentTimeMillis()).coerceAtLeast(0L)
                    // Falls back to 5200 coins when cost_coin is absent.
                    val costCoin = (data.cost_coin ?: 5200L).toInt()
                    val myAvatar = data.member?.avatar_url
                    val myNickname = data.member?.nickname
                    val targetAvatar = data.target?.avatar_url
                    val targetNickname = data.target?.nickname
                    val dialog = CpRecoverDialog.newInstance(safeTarget, myAvatar, myNickname, targetAvatar, targetNickname, timeLeft, costCoin, benefits = data.benefits ?: emptyList())
                    NavigatorHolder.showDialog(dialog)
                }
            }
            onError { _, result ->
                logger.i("MsgApiModule", "showCpRecoverDialog :: onError code=${result?.code}, error=${result?.error}")
            }
            onFailure { _, exp ->
                logger.i("MsgApiModule", "showCpRecoverDialog :: onFailure exp=${exp?.message}")
            }
        }
    }

    fun showIntegralRuleDialog(requireRoute: Route) {
        val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val rule = config?.private_chat_rule?.rule
        val seg1Time = formatDuration(rule?.seg1_time)
        val seg2Time = formatDuration(rule?.seg2_time)
        val seg1Award = rule?.seg1_award ?: 0
        val seg2Award = rule?.seg2_award ?: 0
        val integralPerYuan = rule?.integral_1_to_yuan ?: 0f
        // Income in yuan is the award times integral_1_to_yuan: for example, 100 points at 0.01
        // gives 1.0, which %s prints as "1.0". Missing config values yield 0 points and 0.0 yuan.
        val seg1Income = seg1Award.toFloat() * integralPerYuan
        val seg2Income = seg2Award.toFloat() * integralPerYuan
        // The eight arguments fill the %s slots in order: seg1Time is both the limit of rule 1 and
        // the start of rule 2, and seg2Time is both the end of rule 2 and the limit of rule 3.
        val msg = String.format(
            "平台提倡真实、真诚交友，为营造更好的聊天氛围，你回复消息越快，收益越多：\n" +
                    "1、%s内回复此条消息, 可获得%s积分（即%s元收益）； \n" +
                    "2、%s至%s内回复, 可获得%s积分（即%s元收益）； \n" +
                    "3、%s内未回复, 将无法获得收益； \n" +
                    "快去积极聊天交友吧～",
            seg1Time, seg1Award, seg1Income, seg1Time, seg2Time, seg2Award, seg2Income, seg2Time
        )
        // The dialog shows only a confirm button, and its text is start-aligned so the numbered
        // multi-line rules read left to right.
        showCommonDialog {
            hideCancelButton()
            setTitle("会话积分奖励规则说明")
            setTip(msg)
            setTextGravity(Gravity.START)
        }
    }

    /**
     * Also run by init; it starts the sync consumer and reloads the conversations that were hidden
     * locally.
     */
    fun resetTaskState() {
        MsgSyncManager.startConsumer()
        LiveRoomView.loadLocalHideConversations()
    }
}
