/*
 * Holds the live room's shared state in one process-wide singleton that any caller may read and
 * overwrite, with no locking. Setting currentRoom also pushes the value into roomFlow, so
 * observers of roomFlowReadOnly see every room change made through that property. Enter time comes
 * from the server clock and activity time from the device clock. getSecondsSinceEnter gives a
 * meaningful span only after markRoomEnterTime has run. The room helpers read currentRoom on each
 * call, so their answers follow the latest assignment.
 */
package app.dranolor.state

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.TaskInfoBean
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.config6.ConfigManager
import app.dranolor.callback.DranoLorRoomView
import app.session.AuthSession
import app.time.ServerClock
import dranolor.room.DranoLorManager
import live.room.model.CpDialogShowStatus

/**
 * 好友直播间状态容器
 * 统一管理房间、麦位、时间、UI状态等字段
 */
object DranoLorState {

    // -----------------------------
    // 房间 & 公用状态
    // -----------------------------

    //当前房间，赋值时同步更新房间Flow
    @get:JvmName("currentRoomValue")
    var currentRoom: DranoLorRoom? = null
        set(value) {
            // The flow is written before the backing field. Writing roomFlow.value directly leaves
            // currentRoom unchanged, so assign the room through this property to keep both in
            // step.
            roomFlow.value = value
            field = value
        }

    // 最近一次房间消息
    var lastRoomMsg: DranoLorRoomMsg? = null

    //待进入房间
    var pendingRoom: DranoLorRoom? = null

    //连麦控制器
    @get:JvmName("micControllerValue")
    var micController: DranoLorManager? = null

    /** The room and mic controller as callers fetch them with a call. */
    @JvmStatic
    fun getCurrentRoom(): DranoLorRoom? = currentRoom

    @JvmStatic
    fun getMicController(): DranoLorManager? = micController

    //当前UI操作状态
    var actionState: DranoLorRoomView? = null

    // -----------------------------
    // 麦位 & 成员
    // -----------------------------

    //当前麦位
    var seatIndex: Int? = null

    //麦位上次刷新时间
    var lastRefreshTime: Long? = null

    //麦位音量
    var volume: Float? = null

    //最后操作的用户uid
    var lastOpUid: String? = null

    // 红包雨参与成员
    var peldeTiaMember: PeldeTiaMemberInfo? = null

    /**
     * The JvmName stops this method from clashing on the JVM with the property's own generated
     * setter, which has the same signature.
     */
    @JvmName("assignPeldeTiaMember")
    fun setPeldeTiaMember(member: PeldeTiaMemberInfo?) {
        peldeTiaMember = member
    }

    // 被拉黑的uid集合
    var blockedUids: Set<String>? = null

    // 麦位是否被锁定
    @get:JvmName("isMicLockedValue")
    @set:JvmName("assignMicLocked")
    var isMicLocked: Boolean = false

    /**
     * These static accessors reuse the default getter and setter names, which is why the
     * property's own accessors are renamed above.
     */
    @JvmStatic
    fun isMicLocked(): Boolean = isMicLocked

    @JvmStatic
    fun setMicLocked(locked: Boolean) {
        isMicLocked = locked
    }

    // -----------------------------
    // 时间 & 信号
    // -----------------------------

    // ping时延
    var pingTime: Long = -1

    // 进入房间时间(毫秒)
    private var roomEnterTime: Long? = 0L

    /**
     * Call this on entering the room so that getSecondsSinceEnter measures from this moment.
     */
    fun markRoomEnterTime() {
        // 使用服务器时钟记录进房时间
        roomEnterTime = ServerClock.serverTime()
    }

    //最后活跃时间
    var lastActiveTime: Long = 0L
        /**
         * The value can be written only inside this object, in practice through markActiveTime.
         */
        private set

    /**
     * This uses the device clock, not ServerClock, so do not subtract it from the server-based
     * enter time.
     */
    fun markActiveTime() {
        lastActiveTime = System.currentTimeMillis()
    }

    //是否最小化
    var minimized: Boolean = false

    // -----------------------------
    // 任务状态
    // -----------------------------

    //任务数据
    var taskInfo: TaskInfoBean? = null

    //麦位成员
    var micMembers: List<DranoLorMember>? = null

    //禁言状态
    var chatMuted: Boolean = false

    //PK进行中
    var pkRunning: Boolean = false

    // -----------------------------
    // 其它
    // -----------------------------

    //入房标记
    var entering: Boolean = false

    //房间Flow
    val roomFlow: MutableStateFlow<DranoLorRoom?> = MutableStateFlow(null)

    // 当前房间的只读视图
    val roomFlowReadOnly: StateFlow<DranoLorRoom?> = roomFlow.asStateFlow()

    // 弹窗状态
    var micStateMap = HashMap<String, CpDialogShowStatus>()
        /**
         * Outside callers cannot replace the map reference, but they can still add and remove its
         * entries.
         */
        private set

    /**
     * 进房以来的秒数
     */
    fun getSecondsSinceEnter(): Int {
        val nowMs = ServerClock.serverTime()
        // Integer division truncates, so entering at 10000 ms and reading at 12500 ms gives 2.
        // While roomEnterTime is still 0, the result is the whole server time in seconds.
        return (((nowMs - (roomEnterTime ?: 0L)) / 1000L).toInt())
    }

    // 麦位上除自己以外的用户uid，有多个时取最后一个
    fun findOtherMicUid(): String? {
        // Returns null when there is no room, no mic list or no matching seat. Blank uids and the
        // signed-in user's own uid are skipped.
        return currentRoom?.mic_areas?.lastOrNull {
            !it.uid.isNullOrBlank() && it.uid != AuthSession.getUserId()
        }?.uid

    }

    /**
     * 技能开关开启，且当前房间为同盟房或不在家族PK中的家族房时可用。
     */

    fun isSkillEnabledForRoom(): Boolean {
        // A missing config value or switch does not equal true, so the skill counts as off.
        val enabled = ConfigManager.getModuleConfigHolder()
            .get()?.skill_cfg?.is_switch_android == true
        if (!enabled) return false
        // A null room fails both checks and falls through to false.
        val room = currentRoom
        return when {
            // 同盟房：开关开即可用
            room?.isLeagueRoom() == true -> true

            // 家族房：仅在非家族PK房间可用
            room?.isFamilyRoom() == true -> room.isInFamilyPKGame() != true

            // 其它类型房间不可用
            else -> false
        }
    }
}
