/*
 * Runs the app's WebSocket connection as an Android service. ConnectThread calls the synchronized
 * initSocket, which builds an OkHttp client and request from WssClient.config, opens the socket
 * with the shared listener and schedules HeartbeatRunnable on mainHandler. The listener updates
 * connection state and listeners, and hands text and binary frames to two message queues. Their
 * handlers parse each frame, answer PONG heartbeats, send ACKs, skip repeated uniqueIds and pass
 * the rest to WssClient observers. Outgoing protobuf frames go through sendRequest, which puts
 * failed sends marked for retry on a third queue. Room join and leave requests can be resent until
 * the server acks them, and each connection step is mirrored into WssClient state and reported to
 * analytics and APM.
 */
package com.daltavia.core.wss.service

import app.analytics3.AnalyticsSdk
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.apm.ApmSdk
import app.common3.AppGlobals
import wss.WssClient
import com.daltavia.base.common.utils.NetworkUtil
import com.daltavia.core.wss.bean.WssRequestMessage
import com.daltavia.core.wss.bean.WssResponseMessage
import com.daltavia.core.wss.utils.MessageReportUtil
import app.net.dns.HttpDnsResolver
import app.domain2.DomainUtil
import analytics.event2.AnalyticsEvent
import app.event.bus.EventBusProxy
import events.WssSocketConnect
import app.httpdns.HttpDnsManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.logging.LogManager
import app.log6.LogFacade
import app.logging.sink.LogWriter
import wss.state.WssJoinOrLeaveRoomAck
import wss.state.WssMessageWrapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import wss.parser.WssMessageParser
import proto.WssProto
import app.queue2.MessageHandler
import app.queue2.MessageQueue
import app.queue2.PushWorker
import app.queue2.ThreadMessageQueue
import core.CoreHolder
import app.common.util.isNullish
import app.task3.Threads
import app.time.ServerClock
import analytics.AnalyticsTracker
import com.daltavia.core.wss.bean.WssRecordConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/**
 * Works both as a started service (onStartCommand reads an "action" extra) and as a bound one
 * (LocalBinder, then handleAction). Both paths dispatch the same four actions: start,
 * recreate_socket, join_room and leave_room.
 */
class WssService : Service() {
    private val TAG = WssService::class.java.simpleName
    /**
     * Set true by onClosed and onFailure and false by onOpen. HeartbeatRunnable counts a tick as
     * failed while it is true, so the first tick after a close or failure reconnects even if
     * send() were to accept the frame.
     */
    private var isConnecting = false
    /**
     * Guards against overlapping socket creation. initSocket sets it when it starts a connect, and
     * onOpen, onClosed and onFailure clear it. While it is true, further initSocket calls only
     * publish a cancelled connect with connectState 4.
     */
    private var isCreating = false
    /**
     * Set to the opened socket in onOpen and cleared in onDestroy. Before the first onOpen, every
     * send passes through a null check and yields false or nothing.
     */
    private var webSocket: WebSocket? = null
    /**
     * Both the posting delay of HeartbeatRunnable and the minimum gap it requires between two
     * heartbeats.
     */
    private val heartbeatIntervalMs = 10 * 1000L
    /**
     * Wall-clock time (System.currentTimeMillis) of the last heartbeat attempt, written at the end
     * of each tick that actually sent one.
     */
    private var lastHeartbeatTime = 0L
    /**
     * Holds outgoing requests whose send failed and that asked for retry. It is created once by
     * startQueues and stopped in onDestroy, like the two inbound queues below.
     */
    private var messageRetryQueue: MessageQueue<WssRequestMessage<WssProto.WssMessage>>? = null
    private var bytesQueue: MessageQueue<WssMessageWrapper<ByteArray>>? = null
    private var textQueue: MessageQueue<String>? = null
    /**
     * Upper bound on retryCount that the retry queue handler checks before resending a request.
     */
    private val maxRetryCount = 3
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which for a
     * Service's fields is the main thread. Heartbeats run here, and initSocket and onDestroy clear
     * everything posted on it.
     */
    private val mainHandler = Handler()

    private val cleanupIntervalMs = 5 * 1000    // 每5秒清理一次
    private val uniqueIdExpireMs = 10 * 1000    // 10秒过期
    /**
     * The bytes handler drops any message whose uniqueId is still a key here. The value is the
     * ServerClock time at which that message was dispatched, and cleanExpiredUniqueIds prunes by
     * that time.
     */
    @Volatile
    private var uniqueIdTimestamps = hashMapOf<String, Long>() // 保存 uniqueId 及其时间戳

    /**
     * Read once in onCreate, before startQueues, to choose ThreadMessageQueue or PushWorker for
     * all three queues. Queues that already exist keep their type.
     */
    private var enableNewQueue = false

    /**
     * ServerClock time of the last pruning pass, which limits pruning to once per
     * cleanupIntervalMs.
     */
    private var lastCleanupTime = 0L

    // 协程作用域
    private val coroutineScope = MainScope()

    private var lastRoomId: String? = null // 最后进入的房间ID

    /**
     * Counts consecutive heartbeat-triggered reconnects and is passed to onReconnect. Three failed
     * ticks in a row report 1, 2 and 3. A successful heartbeat, onOpen or onClosed resets it to 0.
     */
    private var reconnectCount = 0

    /**
     * Failure count per socketKey: onFailure adds one and onOpen resets it to 0. HashMap accepts a
     * null key, so a null socketKey is counted under null.
     */
    private val retryCountMap = hashMapOf<String?, Int>()

    private var socketKey: String? = null

    // 房间操作协程管理
    private var joinRoomJob: Job? = null
    /**
     * Child job that waits for the ack of the current attempt. The loop in joinRoomWithRetry or
     * leaveRoomWithRetry joins it before deciding whether to send again.
     */
    private var retryJob: Job? = null
    /**
     * The single room operation awaiting an ack. op 1 means join and op 2 means leave. The bytes
     * handler completes its deferred when an ack of the matching type carries the same uniqueId.
     */
    private var pendingRoomOp: WssJoinOrLeaveRoomAck? = null
    private val roomRetryTag = "WssRoomRetry" // Tag for retry messages
    /**
     * With the 3000 ms wait below, an unacknowledged room operation is sent up to 10 times, about
     * 30 seconds in all.
     */
    private val maxJoinRetries = 10
    private val retryDelayMs = 3000L

    private val binder = LocalBinder() // 绑定器实例

    // 本地服务绑定器类
    inner class LocalBinder : Binder() {
        fun getService(): WssService = this@WssService // 返回服务引用
    }

    /**
     * Every bind gets the same LocalBinder, whose getService hands callers this instance so they
     * can call handleAction directly.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    private var messageParser = WssMessageParser()

    /**
     * The order matters. The queue type is read before startQueues, report sampling and flow
     * observation are set up next, and the connect thread starts last.
     */
    override fun onCreate() {
        super.onCreate()
        enableNewQueue = WssClient.config.enableNewQueue
        LogFacade.info(TAG, "enableNewQueue::$enableNewQueue")
        reportTrack(
            "enable_new_queue" to enableNewQueue
        )
        // 上报埋点：创建服务
        trackSocketState("createService")

        startQueues()
        val abRecordConfig = WssClient.config.ab_wss_record
        // Picks the first configured number whose decimal text ends the memberId. For memberId
        // "1234567" and array [3, 7], "3" does not match and "7" does, so findLastId is 7. With no
        // match, or no config, it is null and getSamplingMemberId reports 0.
        val findLastId = abRecordConfig?.last_id_number_array?.firstOrNull {
            WssClient.config.memberId?.endsWith(it.toString(), ignoreCase = true) ?: false
        }
        LogFacade.info(
            TAG,
            "MessageReportUtil::config::memberId=${WssClient.config.memberId},abRecord:${abRecordConfig?.toString()}, findLastId:$findLastId"
        )
        // Sets up message reporting with switch, sampling rate and member sampling taken from
        // ab_wss_record, and starts it. onDestroy stops it again.
        MessageReportUtil.let {
            it.configure(
                object : MessageReportNetworkClient() {
                    // Without ab_wss_record, reporting is switched off and both sampling values
                    // fall back to 0.
                    override fun getSwitcher() = abRecordConfig?.enable_wss_ack_message_report
                            ?: false
                    override fun getSampling() = abRecordConfig?.sampling_rate ?: 0
                    override fun getSamplingMemberId() = findLastId ?: 0
                    override fun getUniqueId() = WssClient.config.memberId ?: ""
                })
            it.startReporting()
        }
        // Starts forwarding outgoing game frames from WssClient.gameMessageFlow to the socket for
        // the life of coroutineScope.
        observeGameC2SMessage()
        logDebug("onCreate,config:${WssClient.config}")

        // 上报状态：服务已创建
        WssClient.changeWssState {
            isServiceCreated = true
        }
        // The connection starts last: its frames find the queues, and its open state follows the
        // states above.
        ConnectThread("onCreate").start()
    }

    /**
     * Creates each queue only while its field is null, so repeated "start" actions and
     * handleAction calls keep the running queues. Each queue gets its handler before start() is
     * called.
     */
    private fun startQueues() {
        if (textQueue == null) {
            textQueue = if (enableNewQueue) {
                ThreadMessageQueue()
            } else {
                PushWorker(this, mainHandler, "exit")
            }
            textQueue?.setHandler(object : MessageHandler<String> {
                override fun handle(m: String) {
                    // Empty frames and frames that parseJson cannot turn into a message are
                    // dropped without notice.
                    if (m.isNullOrEmpty()) return
                    val msg = messageParser.parseJson(m) ?: return
                    // A text PONG triggers the room check in respondToHeartbeat and is then kept
                    // from the observers by the isPong return.
                    if (msg.type == "PONG") {
                        respondToHeartbeat(msg)
                    }
                    if (msg.isPong()) return
                    LogFacade.info(
                        TAG,
                        "WssService wssObserver :: observer size = ${WssClient.messageObservers.size}, thread ${Looper.getMainLooper() == Looper.myLooper()}"
                    )
                    if (WssClient.messageObservers.isEmpty()) {
                        logDebug("WssService::mTextQueueManager:: wssObserver is null")
                    }
                    WssClient.messageObservers.forEach {
                        it.onEvent(msg)
                    }
                }
            })
            textQueue?.start()
        }
        if (bytesQueue == null) {
            bytesQueue = if (enableNewQueue) {
                ThreadMessageQueue()
            } else {
                PushWorker(
                    this,
                    mainHandler,
                    WssMessageWrapper("exit".toByteArray(), 0L)
                )
            }
            bytesQueue?.setHandler(object : MessageHandler<WssMessageWrapper<ByteArray>> {
                override fun handle(m: WssMessageWrapper<ByteArray>) {
                    // A wrapper without a payload is logged and dropped before parsing.
                    if (m.msg == null) {
                        LogFacade.info(TAG, "WssService::mBytesQueueManager:: m?.msg == null")
                        return
                    }
                    val msg = messageParser.parseProtoMessage(m) ?: return

                    // S2C_SendMsg messages go to WssClient.observers instead of messageObservers.
                    // They return before the heartbeat, ACK and duplicate steps, so they are never
                    // acked or filtered for repeats.
                    if (msg.pb_type_name == WssProto.MessageType.S2C_SendMsg.name) {
                        WssClient.observers.forEach {
                            it.onEvent(msg)
                        }
                        return
                    }

                    if (msg.type == "PONG") {
                        respondToHeartbeat(msg)
                    }

                    // A JoinRoom ack ends the pending wait only when the pending operation is a
                    // join (op 1) with the same uniqueId. Acks for other or older operations are
                    // just logged. The message then continues through the steps below.
                    if (msg.type == WssProto.MessageType.JoinRoom.name) {
                        Threads.runOnMainDelayed {
                            logDebug("JoinRoom Ack received :: uniqueId=${msg.uniqueId}")
                        }
                        val op = pendingRoomOp?.op
                        val uniqueId = pendingRoomOp?.uniqueId
                        val isHit = pendingRoomOp?.uniqueId == msg.uniqueId
                        logDebug("JoinRoom Ack :: msg.uniqueId :: ${msg.uniqueId},msg.roomId=${msg.data}, opJoinOrLeaveAck.op=${op}, opJoinOrLeaveAck.uniqueId=${uniqueId},isHit=${isHit}")
                        pendingRoomOp?.let {
                            if (it.op == 1 && it.uniqueId == msg.uniqueId) {
                                it.deferred?.complete(Unit)
                            }
                        }
                    }

                    // Same matching as for JoinRoom, but only a pending leave (op 2) is completed.
                    if (msg.type == WssProto.MessageType.LeaveRoom.name) {
                        Threads.runOnMainDelayed {
                            logDebug("LeaveRoom Ack received :: uniqueId=${msg.uniqueId}")
                        }
                        val op = pendingRoomOp?.op
                        val uniqueId = pendingRoomOp?.uniqueId
                        val isHit = pendingRoomOp?.uniqueId == msg.uniqueId
                        logDebug("LeaveRoom Ack :: msg.uniqueId :: ${msg.uniqueId},msg.roomId=${msg.data}, opJoinOrLeaveAck.op=${op}, opJoinOrLeaveAck.uniqueId=${uniqueId},isHit=${isHit}")
                        pendingRoomOp?.let {
                            if (it.op == 2 && it.uniqueId == msg.uniqueId) {
                                it.deferred?.complete(Unit)
                            }
                        }
                    }

                    // 心跳不需要告诉上层
                    if (msg.isPong()) return

                    // The ACK goes out before the duplicate check, so a message delivered twice is
                    // acked both times but reaches the observers once.
                    if (!msg.uniqueId.isNullish()) {
                        // 返回消息回执
                        val sendAckResult = sendAckMessage(msg.uniqueId)
                        LogFacade.info(
                            TAG,
                            "sendAckMessage::msg.uniqueId::${msg.uniqueId}, msg.type::${msg.type},sendResult::$sendAckResult"
                        )
                    }

                    // Drops the message if the same uniqueId was dispatched recently. Messages
                    // without a uniqueId are never recorded, so they are never filtered.
                    if (uniqueIdTimestamps.containsKey(msg.uniqueId)) {
                        LogFacade.info(TAG, "mUniqueIdHashMap.contains::msgType::${msg.type},msg.uniqueId::${msg.uniqueId}")
                        return
                    }

                    if (WssClient.messageObservers.isEmpty()) {
                        logDebug("WssService::mBytesQueueManager:: wssObserver is null")
                    }
                    WssClient.messageObservers.forEach {
                        it.onEvent(msg)
                    }


                    // The id is recorded only after the observers ran, and pruning happens first,
                    // so the map keeps only ids younger than about uniqueIdExpireMs plus one
                    // cleanup interval.
                    if (!msg.uniqueId.isNullish()) {
                        // 清理过期的 uniqueId
                        cleanExpiredUniqueIds()
                        // 记录已处理的 uniqueId，用于过滤重复消息
                        uniqueIdTimestamps[msg.uniqueId.orEmpty()] = ServerClock.currentTimeMillis()
                    }
                }

            })
            bytesQueue?.start()
        }

        // Only requests built with needRetry true reach this queue, through sendRequest after a
        // failed send. ACKs and room operations pass needRetry = false.
        if (messageRetryQueue == null) {
            messageRetryQueue =
                if (enableNewQueue) {
                    ThreadMessageQueue()
                } else {
                    PushWorker(
                        this,
                        mainHandler,
                        WssRequestMessage(
                            WssProto.WssMessage.newBuilder()
                                .setType(WssProto.MessageType.TransferTypeDef)
                                .build(),
                            -1
                        )
                    )
                }
            messageRetryQueue?.setHandler(object : MessageHandler<WssRequestMessage<WssProto.WssMessage>> {
                override fun handle(m: WssRequestMessage<WssProto.WssMessage>) {
                    if (m == null) return
                    // A request whose count already reached 3 is dropped. Otherwise the count goes
                    // up by one and sendRequest resends it, putting it back in this queue if that
                    // send fails as well.
                    if (m.retryCount >= maxRetryCount) return
                    m.retryCount++
                    sendRequest(m)
                }
            })
            messageRetryQueue?.start()
        }
    }


    /**
     * 判断本次消息是否为心跳消息
     */
    private fun WssResponseMessage.isPong(): Boolean {
        return this.type == "PONG"
    }

    /**
     * 清理超过10秒的消息唯一id
     */
    private fun cleanExpiredUniqueIds() {
        val now = ServerClock.currentTimeMillis()
        // Prunes at most once per 5000 ms. With now = 20000 and lastCleanupTime = 14000, 6000 >
        // 5000, so pruning runs: an id stamped 12000 stays (12000 > 10000) and one stamped 9500 is
        // removed.
        if (now - lastCleanupTime > cleanupIntervalMs) {
            // Survivors are copied back into the same map object, so the field keeps its
            // reference.
            val newMap = LinkedHashMap<String, Long>()
            for ((key, value) in uniqueIdTimestamps) {
                if (value > now - uniqueIdExpireMs) {
                    newMap[key] = value
                }
            }
            uniqueIdTimestamps.clear()
            uniqueIdTimestamps.putAll(newMap)
            lastCleanupTime = now
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without an "action" extra, or with an unknown value, the call is only tracked as
        // startService and nothing else happens.
        val action = intent?.getStringExtra("action")
        trackSocketState("startService", source = action)
        action?.let {
            when (it) {
                "start" -> {
                    // Connects on a new thread and makes sure the queues exist. startQueues leaves
                    // queues that are already running alone.
                    ConnectThread(intent?.getStringExtra("action_source").orEmpty()).start()
                    startQueues()
                }

                "recreate_socket" -> ConnectThread(
                    intent?.getStringExtra("action_source").orEmpty()
                ).start()

                "join_room" -> joinRoomByConfig(intent?.getStringExtra("room_Name").orEmpty())

                "leave_room" -> leaveRoomByConfig(intent?.getStringExtra("room_Name").orEmpty())
            }
        }
        // The start mode returned is whatever Service's default gives for this call.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Bound-path counterpart of onStartCommand. It takes the room id and action source as
     * arguments instead of intent extras and dispatches the same actions.
     */
    fun handleAction(action: String?, roomId: String, actionSource: String?) {
        LogFacade.info(TAG, "handleAction :: action -> $action, roomId -> $roomId, source -> $actionSource")
        trackSocketState("startService", source = action)
        action?.let {
            when (it) {
                "start" -> {
                    ConnectThread(actionSource.orEmpty()).start()
                    startQueues()
                }
                "recreate_socket" -> ConnectThread(
                    actionSource.orEmpty()
                ).start()
                "join_room" -> joinRoomByConfig(roomId)
                "leave_room" -> leaveRoomByConfig(roomId)
            }
        }
    }

    /**
     * 响应服务端心跳信息
     *
     * @param msg 服务端消息体
     */
    private fun respondToHeartbeat(msg: WssResponseMessage) {
        // Run for each PONG. If room checking is enabled, it rejoins any configured room that the
        // server's room_ids lacks, then reports when the server lists more rooms than are
        // configured.
        val params = WssClient.config.params
        val roomId = params?.room_id.orEmpty()
        val otherRoomId = WssClient.config.params?.other_room_id.orEmpty()
        LogFacade.info(
            TAG,
            "respondToHeartbeat :: enable check roomId :${WssClient.config.enableWssRoomIdCheck},params room_id:${roomId},other_room_id: ${otherRoomId}"
        )
        logDebug("respondToHeartbeat :: enable check roomId :${WssClient.config.enableWssRoomIdCheck},params room_id:${roomId},other_room_id: ${otherRoomId}")
        if (WssClient.config.enableWssRoomIdCheck) {
            logDebug("respondToHeartbeat :: reJoinRoom check roomId: $roomId, otherRoomId: $otherRoomId, msg.room_ids: ${msg.room_ids}")
            // 如果参数中有房间ID
            if (!roomId.isNullish()) {
                // The != true comparison also treats a missing room_ids list as "not in the room",
                // so a PONG without room_ids triggers a rejoin.
                if (msg.room_ids?.contains(roomId) != true) {
                    LogFacade.info(TAG, "respondToHeartbeat :: reJoinRoom")
                    trackSocketState("reJoinRoom")
                    // 重新进入房间
                    joinRoomByConfig(roomId)
                }
            }

            if (!otherRoomId.isNullish()) {
                if (msg.room_ids?.contains(otherRoomId) != true) {
                    LogFacade.info(TAG, "respondToHeartbeat :: reJoinOtherRoom")
                    logDebug("respondToHeartbeat :: reJoinOtherRoom otherRoomId: $otherRoomId")
                    trackSocketState("reJoinOtherRoom")
                    // 重新进入房间
                    joinRoomByConfig(otherRoomId)
                }

            }
        }

        // 所在房间数超过配置的房间数时上报埋点
        var roomSize = 0
        if (!roomId.isNullish()) roomSize++
        if (!otherRoomId.isNullish()) roomSize++
        val roomIdSize = roomSize

        // Counts the non-empty configured ids. With room_id "a" and no other_room_id, roomIdSize
        // is 1, so a PONG listing ["a", "b"] (size 2) reports joinRoomExceedingLimit.
        if ((msg.room_ids?.size ?: 0) > roomIdSize) {
            trackSocketState(
                "joinRoomExceedingLimit",
                message = "join rooms exceeding limit, now in rooms : ${msg.room_ids}"
            )
        }
    }

    /**
     * 返回消息回执(ACK)
     *
     * @param uniqueId 唯一id
     * @return true：发送成功；false：发送失败
     */
    private fun sendAckMessage(uniqueId: String?): Boolean {
        // Returns false for a nullish uniqueId without sending anything. The ACK uses needRetry =
        // false, so a failed ACK is not queued for resending.
        if (uniqueId.isNullish()) return false
        return sendRequest(
            WssRequestMessage(
                WssProto.WssMessage.newBuilder()
                    .setType(WssProto.MessageType.AckMsg)
                    .setAck(WssProto.Ack.newBuilder().setUniqueId(uniqueId))
                    .build(),
                needRetry = false
            )
        )
    }

    // 连接线程
    inner class ConnectThread(private val source: String) : Thread() {
        /**
         * Runs the whole connect on a new thread. Any exception thrown while reporting or building
         * the socket is published as connectState 3 together with its message.
         */
        override fun run() {
            try {
                // 上报开始连接
                reportSocketStatus(null, "startConnect", "")
                // 上报状态：连接中
                WssClient.changeWssState {
                    isServiceCreated = true
                }
                initSocket(source)
            } catch (e: Exception) {
                e.printStackTrace()
                reportSocketStatus(null, "startFail", e.message)
                trackSocketState("startInitSocket", success = false, message = e.message)
                // 上报状态：连接失败（带异常信息）
                WssClient.changeWssState {
                    connectState = 3
                    message = "start connect failed: ${e.message}"
                }
            }
        }

    }

    /**
     * 创建websocket对象
     */
    @Synchronized
    private fun initSocket(actionSource: String) {
        val wssUrl = DomainUtil.rewriteWssUrl(WssClient.config.wssUrl.orEmpty())

        // 未在创建中且 url 不为空时才创建
        if (!isCreating && !wssUrl.isNullish()) {
            isCreating = true

            // 创建socket时把原有的handler或者runnable进行移除，避免有残留的
            mainHandler.removeCallbacksAndMessages(null)
            // Posted heartbeats and the previous socket are dropped before the new one is
            // requested, so only one heartbeat loop is left.
            webSocket?.cancel()

            // Connect, read and write all time out after 5 seconds. The HTTPDNS resolver is used
            // only when it is enabled and HttpDnsManager has a context.
            val okHttpClient =
                OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS).apply {
                        // 开启 HTTPDNS
                        if (HttpDnsManager.config.httpDns.enabled) {
                            HttpDnsManager.context?.let { context ->
                                dns(HttpDnsResolver(context))
                            }
                        }
                    }.build()
            // Each header is taken from WssClient.config, and a missing value is sent as an empty
            // string. bk is turned into text first.
            val request = Request.Builder().url(wssUrl).header("content-type", "application/json")
                .header("Authorization", WssClient.config.auth.orEmpty()).header("MemberId", WssClient.config.uid.orEmpty())
                .header("bk", WssClient.config.bk?.toString().orEmpty()).header("codetag", WssClient.config.codeTag.orEmpty())
                .header("DeviceId", WssClient.config.deviceId.orEmpty()).header("APIKEY", WssClient.config.apiKey.orEmpty())
                .build()

            // 上报状态：连接中 (before the socket is asked for, so its onOpen state comes after it)
            WssClient.changeWssState {
                connectState = 0
            }

            // Returns right away. The outcome arrives later through listener's onOpen or
            // onFailure.
            okHttpClient.newWebSocket(request, listener)

            // 开始创建socket时开启心跳，在发送心跳时检测是否已经创建，避免重复创建
            mainHandler.postDelayed(HeartbeatRunnable(), heartbeatIntervalMs)
            LogFacade.info(TAG, "initSocket:: deviceId = ${WssClient.config.deviceId}")
            reportSocketStatus(null, "initSocket", "url is empty ${wssUrl.isNullish()}")
            // 初始化 socket 埋点
            trackSocketState("initSocket", true, "socket created successfully", source = actionSource)
        } else {
            reportSocketStatus(null, "initSocket", "url is empty ${wssUrl.isNullish()} ")
            // 上报初始化socket埋点
            trackSocketState("initSocket", success = false, message = "Socket cannot be created，isCreating: $isCreating ,url is empty: ${wssUrl.isNullish()}", source = actionSource)
            // 上报状态：连接未启动（带取消原因）
            WssClient.changeWssState {
                isServiceCreated = true
                connectState = 4
                message = "connecting cancel,reason is isCreating=$isCreating or url is $wssUrl"
            }
        }
        logDebug("initSocket::isCreating:: $isCreating,config:${WssClient.config}")
    }

    /**
     * Stops the three queues, clears posted heartbeats, cancels the socket and ends the game-frame
     * collection. The service is then reported as destroyed with connectState 2, and room retries
     * are cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        textQueue?.stop()
        bytesQueue?.stop()
        messageRetryQueue?.stop()
        mainHandler.removeCallbacksAndMessages(null)
        webSocket?.cancel()
        webSocket = null
        MessageReportUtil.stopReporting()
        LogFacade.info(TAG, "onDestroy")
        logDebug("onDestroy")
        // 上报埋点：停止服务
        trackSocketState("stopService")

        // 取消协程
        coroutineScope.cancel()

        // 上报状态：服务已销毁
        WssClient.serviceStarted = false
        // The plain connectState field and the state published through changeWssState are both set
        // to 2.
        WssClient.connectState = 2
        WssClient.changeWssState {
            isServiceCreated = false
            connectState = 2
        }
        cancelRetryJobs()
    }

    /**
     * OkHttp calls these methods on its own threads. Inbound frames are only queued here, and
     * parsing and dispatch happen in the queue handlers.
     */
    private val listener: WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            isCreating = false
            // The socket becomes usable for sends only once it is open. sendRequest and the
            // heartbeat go through this field.
            this@WssService.webSocket = webSocket
            LogFacade.info(
                TAG,
                "onOpen,headers:${response.headers}"
            )
            reconnectCount = 0
            WssClient.connectState = 1
            // 连接成功时通知监听器
            WssClient.fallbackStateListener?.onOpen()
            WssClient.stateListener?.onOpen()

            EventBusProxy.post(WssSocketConnect())

            reportSocketStatus(null, "connectSuccess", "")
            // 打开 socket 埋点
            trackSocketState("connect_success")
            logDebug("onOpen, isAppVisible:${AppGlobals.isForeground()}")
            WssClient.changeWssState {
                connectState = 1
            }
            // A successful open resets the failure count and clears isConnecting, so the next
            // heartbeat counts as healthy.
            retryCountMap[socketKey] = 0
            isConnecting = false
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            textQueue?.addMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            bytesQueue?.addMessage(
                WssMessageWrapper(
                    bytes.toByteArray(), ServerClock.currentTimeMillis()
                )
            )
        }

        // A normal close counts as a reconnect trigger: isConnecting is set, so the next heartbeat
        // reconnects.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            isCreating = false
            reconnectCount = 0
            LogFacade.info(TAG, "onClosed,code:$code,reason:$reason")
            WssClient.connectState = 2
            // 连接关闭时通知监听器
            WssClient.fallbackStateListener?.onClosed(code, reason)
            WssClient.stateListener?.onClosed(code, reason)

            reportSocketStatus(null, "connectClose", reason)
            // 关闭 socket 埋点
            trackSocketState("connect_close", message = reason)

            logDebug("onClosed,code:$code,reason:$reason")
            WssClient.changeWssState {
                connectState = 2
            }
            isConnecting = true
        }

        override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?,
        ) {
            super.onFailure(webSocket, t, response)
            t.printStackTrace()
            isCreating = false
            val headers = response?.headers
            LogFacade.info(
                TAG,
                "onFailure,t:${t.message},headers:$headers"
            )
            reportSocketStatus(null, "connectFail", "throwable::${t.message}")
            trackSocketState("connect_fail", NetworkUtil.isNetworkAvailable(this@WssService), t.message.toString(), null)
            WssClient.connectState = 3
            // 连接失败时通知监听器
            WssClient.fallbackStateListener?.onFailure(response, t)
            WssClient.stateListener?.onFailure(response, t)

            logDebug("onFailure,t:${t.message},response::${response?.message}")
            // 上报状态：连接失败
            WssClient.changeWssState {
                connectState = 3
                message = "onFailure: ${t.message}"
            }
            // Adds one failure for the current socketKey and sets isConnecting, so the next
            // heartbeat tick reconnects.
            retryCountMap[socketKey] = (retryCountMap[socketKey] ?: 0) + 1
            isConnecting = true
        }

        // Only logs. State changes wait for onClosed or onFailure.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            LogFacade.info(TAG, "onClosing,code:$code,reason:$reason")
            logDebug("onClosing,code:$code,reason:$reason")
        }
    }


    /**
     * Posted by initSocket and then reposts itself every heartbeatIntervalMs. Each tick sends a
     * HeartBeat carrying the configured room ids and the foreground flag, and it reconnects when
     * the send fails or the socket was closed.
     */
    internal inner class HeartbeatRunnable : Runnable {
        override fun run() {
            // Skips a tick that comes less than 10000 ms after the previous heartbeat, as happens
            // when more than one runnable is posted.
            if (System.currentTimeMillis() - lastHeartbeatTime >= heartbeatIntervalMs) {
                val params = WssClient.config.params
                if (!lastRoomId.equals(params?.room_id)){
                    lastRoomId = WssClient.config.params?.room_id
                }
                val timestamp = System.currentTimeMillis()
                val room_id = WssClient.config.params?.room_id.orEmpty()
                val other_room_id = WssClient.config.params?.other_room_id.orEmpty()
                val msg =
                    WssProto.WssMessage.newBuilder().setType(WssProto.MessageType.HeartBeat)
                        .setHeartBeat(
                            WssProto.HeartBeat.newBuilder().setRoomId(room_id)
                                .setOtherRoomId(other_room_id)
                                .setIsForeground(AppGlobals.isForeground())
                        )
                        .build().toByteArray()
                // A tick counts as successful only if a socket exists, accepts the frame and
                // isConnecting is false. Otherwise the reconnect branch runs.
                val success =
                    (webSocket?.send(msg.toByteString(0, msg.size)) ?: false) && !isConnecting
                // 每次心跳延迟
                WssClient.heartbeatListener?.onResult(success, System.currentTimeMillis() - timestamp)
                if (!success) {
                    LogFacade.info(TAG, "HeartBeatRunnable.run :: reconnect")
                    reportSocketStatus(null, "reconnected", "")
                    trackSocketState("reconnect")
                    // The old socket is cancelled and a new ConnectThread tagged "heart" is
                    // started. Its initSocket clears mainHandler and posts a fresh heartbeat.
                    mainHandler.removeCallbacks(this)
                    webSocket?.cancel()
                    ConnectThread("heart").start()
                    reconnectCount++
                    WssClient.fallbackStateListener?.onReconnect(reconnectCount)
                    WssClient.stateListener?.onReconnect(reconnectCount)
                } else {
                    reconnectCount = 0
                }
                LogFacade.info(TAG, "HeartBeatRunnable.run,isSuccess:$success")
                logDebug("HeartBeat::isSuccess:$success, room_id:${WssClient.config.params?.room_id}, other_room_id:${WssClient.config.params?.other_room_id}")
                // Stamped after the send and reconnect handling, so the next 10000 ms gap is
                // measured from here.
                lastHeartbeatTime = System.currentTimeMillis()
                if (!success) {
                    reportSocketStatus(WssClient.config.params?.room_id, "connectHeart", "")
                    trackSocketState("heart", false)
                }
                WssClient.changeWssState {
                    message = "heartbeat isSuccess: $success"
                }
            }
            // Reposts itself whatever the outcome. The loop stops only when mainHandler is
            // cleared.
            mainHandler.postDelayed(this, heartbeatIntervalMs)
        }
    }

    /**
     * Sends one JoinRoom without queue retry. Resending until acked is done by joinRoomWithRetry.
     */
    private fun joinRoom(roomId: String, uniqueId: String) {
        reportSocketStatus(roomId, "joinRoom", "")
        val joinOrLeaveAck = WssProto.JoinRoom.newBuilder().setRoomId(roomId).setUniqueId(uniqueId)
        val msg = WssProto.WssMessage.newBuilder().setType(WssProto.MessageType.JoinRoom)
            .setJoinRoom(joinOrLeaveAck).build()
        val result = sendRequest(WssRequestMessage(msg, needRetry = false))
        WssClient.changeWssState {
            message = "joinRoom roomId: $roomId, result: $result"
        }
        logDebug("joinRoom::roomId:$roomId,uniqueId:$uniqueId,result:$result")
    }

    /**
     * Join Room with Retry
     * @param roomId 目标房间ID
     * @param uniqueId 唯一ID
     */
    private fun joinRoomWithRetry(roomId: String, uniqueId: String) {
        // Only one room operation is tracked at a time. Starting one cancels any running join or
        // leave retry and replaces pendingRoomOp.
        cancelRetryJobs()
        joinRoomJob = CoreHolder.scope.launch {
            var retryCount = 0
            while (isActive && retryCount < maxJoinRetries) {
                retryCount++
                val deferred = CompletableDeferred<Unit>()
                // pendingRoomOp is replaced before the request goes out, so an ack to this attempt
                // finds it. Every attempt reuses the same uniqueId, so an ack to an earlier send
                // also matches.
                pendingRoomOp = WssJoinOrLeaveRoomAck(1, roomId, uniqueId, deferred)
                LogFacade.info(TAG, "$roomRetryTag joinRoomWithRetry:: start:: roomId=$roomId,uniqueId=$uniqueId, retryCount=$retryCount")
                logDebug("joinRoomWithRetry:: start:: roomId=$roomId,uniqueId=$uniqueId, retryCount=$retryCount")
                joinRoom(roomId, uniqueId)
                retryJob = launch {
                    // 等待服务端回执，收到后结束重试
                    val acked = withTimeoutOrNull(retryDelayMs) { deferred.await() }
                    if (acked != null) {
                        // An ack ends the loop by lifting retryCount to the limit. If the ack
                        // comes on the third attempt, 3 becomes 10 and no fourth send happens.
                        // Without an ack the wait times out and the loop sends again.
                        retryCount = maxJoinRetries
                    }
                }
                // The next attempt starts only after this wait ends, through an ack or the 3000 ms
                // timeout.
                retryJob?.join()
            }
        }
    }

    /**
     * Leave Room with Retry
     * @param roomId
     * @param uniqueId 唯一ID,用于管理相同请求
     */
    private fun leaveRoomWithRetry(roomId: String, uniqueId: String) {
        // Mirrors joinRoomWithRetry with op 2 and LeaveRoom requests. It shares joinRoomJob and
        // pendingRoomOp, so it also replaces a running join retry.
        cancelRetryJobs()
        joinRoomJob = CoreHolder.scope.launch {
            var retryCount = 0
            while (isActive && retryCount < maxJoinRetries) {
                retryCount++
                val deferred = CompletableDeferred<Unit>()
                pendingRoomOp = WssJoinOrLeaveRoomAck(2, roomId, uniqueId, deferred)
                LogFacade.info(TAG, "$roomRetryTag  leaveRoomWithRetry:: start:: roomId=$roomId,uniqueId=$uniqueId, retryCount=$retryCount")
                logDebug("leaveRoomWithRetry:: start:: roomId=$roomId,uniqueId=$uniqueId, retryCount=$retryCount")
                quitRoom(roomId, uniqueId)
                retryJob = launch {
                    // 等待服务端回执，收到后结束重试
                    val acked = withTimeoutOrNull(retryDelayMs) { deferred.await() }
                    if (acked != null) {
                        retryCount = maxJoinRetries
                    }
                }
                retryJob?.join()
            }
        }
    }

    /**
     * Join Room if Enabled
     */
    private fun joinRoomByConfig(roomId: String, uniqueId: String? = null): Boolean {
        // Without a given uniqueId, the current time in milliseconds as text is used. The result
        // is always true, whatever happened to the send.
        val isEnable = WssClient.config.enableWssRoomOpRetry
        val realUniqueId = uniqueId ?: System.currentTimeMillis().toString()

        if (isEnable) {
            joinRoomWithRetry(roomId, realUniqueId)
        } else {
            joinRoom(roomId, realUniqueId)
        }
        return true
    }

    /**
     * Leave Room if Enabled
     */
    private fun leaveRoomByConfig(roomId: String, uniqueId: String? = null): Boolean {
        val isEnable = WssClient.config.enableWssRoomOpRetry
        val realUniqueId = uniqueId ?: System.currentTimeMillis().toString()

        if (isEnable) {
            leaveRoomWithRetry(roomId, realUniqueId)
        } else {
            quitRoom(roomId, realUniqueId)
        }
        return true
    }

    /**
     * Sends one LeaveRoom without queue retry, like joinRoom.
     */
    private fun quitRoom(roomId: String, uniqueId: String) {
        reportSocketStatus(roomId, "quitRoom", "")
        val joinOrLeaveAck = WssProto.LeaveRoom.newBuilder().setRoomId(roomId).setUniqueId(uniqueId)
        val msg = WssProto.WssMessage.newBuilder().setType(WssProto.MessageType.LeaveRoom)
            .setLeaveRoom(joinOrLeaveAck).build()
        val success = sendRequest(WssRequestMessage(msg, needRetry = false))
        logDebug("leaveRoom::roomId:$roomId,uniqueId:$uniqueId,result:$success")

        // 离开房间状态更新
        WssClient.changeWssState {
            message = "leaveRoom roomId: $roomId, result: $success"
        }
    }

    /**
     * Returns false for a null request or message, and also when no socket exists or OkHttp
     * rejects the frame. Only a rejected send with needRetry set is queued for resending.
     */
    private fun sendRequest(requestMessage: WssRequestMessage<WssProto.WssMessage>?): Boolean {
        val byteArray = requestMessage?.msg?.toByteArray() ?: return false
        return try {
            val isSuccess = webSocket?.send(byteArray.toByteString(0, byteArray.size)) ?: false
            if (!isSuccess && requestMessage.needRetry) {
                messageRetryQueue?.addMessage(requestMessage)
            }
            isSuccess
        } catch (e: Exception) {
            false
        }
    }

    // 封装的埋点上报函数
    private fun trackSocketState(
        state: String,
        success: Boolean? = null,
        message: String? = null,
        source: String? = null,
    ) {
        // For example, trackSocketState("heart", false) records "/core/wss/state/heart" with
        // success "false". Null arguments add no field.
        val event = "/core/wss/state/$state"
        ApmSdk.getStorage().track(event) {
            success?.let { put("success", it.toString()) }
            message?.let { put("message", it) }
            source?.let { put("source", it) }
        }
    }

    /**
     * 取消可能存在的重试任务
     */
    internal fun cancelRetryJobs() {
        // Room retries run in CoreHolder.scope, not coroutineScope, so cancelling
        // coroutineScope in onDestroy does not stop them; they are cancelled here.
        joinRoomJob?.cancel()
        joinRoomJob = null
        retryJob?.cancel()
        // The pending deferred is cancelled along with the jobs, so nothing keeps waiting on it.
        pendingRoomOp?.deferred?.cancel()
        retryJob = null
        pendingRoomOp = null
    }

    /**
     * Collects on the main dispatcher until onDestroy cancels coroutineScope. While no socket is
     * open, frames are not sent.
     */
    private fun observeGameC2SMessage() {
        coroutineScope.launch(Dispatchers.Main) {
            WssClient.gameMessageFlow.collect {
                // A game frame goes out as it is: its bytes, or its text when it has no bytes.
                it.byteStringData?.let { bytes -> webSocket?.send(bytes) }
                    ?: it.strData?.let { text -> webSocket?.send(text) }
            }
        }
    }

    /**
     * 上报WSS套接字状态
     *
     * @param roomId 可选的房间标识符，不为空时包含在事件参数中
     * @param contentType 套接字事件的内容类型
     * @param error 与事件相关的可选错误信息，为空时不上报
     */
    private fun reportSocketStatus(roomId: String?, contentType: String, error: String?) {
        // Nothing is reported when no AnalyticsTracker service is available. room_id and error are
        // added only when they are not nullish.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let { tracker ->
            val event = AnalyticsEvent("app_event_live")
            event.put("wss_url", WssClient.config.wssUrl)
            event.put("event_type", "socket_connect_status")
            event.put("content_type", contentType)
            if (!roomId.isNullish()) {
                event.put("room_id", roomId)
            }
            if (!error.isNullish()) {
                event.put("error", error)
            }
            tracker.track(event)
        }
    }

    /**
     * Every value is sent as its toString() text: the pair "enable_new_queue" to false becomes the
     * field "false".
     */
    private fun reportTrack(vararg pairs: Pair<String, Any>) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let { tracker ->
            val event = AnalyticsEvent("wss_event_info_report")
            for (pair in pairs) {
                event.put(pair.first, pair.second.toString())
            }
            tracker.track(event)
        }
    }

    /**
     * 日志的打印
     */
    internal fun getTag(): String = TAG

    /**
     * These accessors expose private values to the extension function leaveRoomWithRetry below.
     */
    internal fun getRoomRetryTag(): String = roomRetryTag

    internal fun getRetryDelayMs(): Long = retryDelayMs

    internal fun getPendingRoomOp(): WssJoinOrLeaveRoomAck? = pendingRoomOp

    internal fun logMessage(msg: String?) = logDebug(msg)

    /**
     * A null message is written as the text "null". Nothing is written when no LogWriter service
     * is available.
     */
    private fun logDebug(msg: String?) {
        LogManager.getService(LogWriter::class.java)?.i("WssService", msg.toString())
    }


    // Waits for the pending leave request within the retry delay; on success stops further retries.
    private suspend fun CoroutineScope.leaveRoomWithRetry(
        roomId: String,
        uniqueId: String?,
        retryCount: Ref.IntRef,
        deferred: Deferred<Unit>
    ) {
        // withTimeoutOrNull yields null on timeout, which the elvis operator turns into false.
        val success = withTimeoutOrNull(getRetryDelayMs()) { deferred.await(); true } ?: false
        logMessage("leaveRoomWithRetry:: leaveRoomInternal:: roomId = $roomId,uniqueId = $uniqueId, success=$success, retryCount=${retryCount.element}")
        if (success) {
            LogFacade.info(TAG, "${getRoomRetryTag()} ✅ leaveRoomWithRetry 成功,retryCount=${retryCount.element}")
            // On success it cancels the tracked room jobs and then the receiver scope itself.
            cancelRetryJobs()
            cancel()
        } else {
            LogFacade.info(
                TAG,
                "${getRoomRetryTag()} ⏱ leaveRoomWithRetry:❌  超时，重试,retryCount=${retryCount.element}"
            )
        }
    }

    @Volatile
    private var recordToggle: Int? = null
    private val recordConfig: WssRecordConfig?
        get() = WssClient.config.ab_wss_record

    private fun initTraceReport() {
        MessageReportUtil.configure({
            // Recording is enabled only when the config switch is on and a toggle value has been
            // received. Report interval and keep time default to 60000 ms.
            enableRecord = recordConfig?.is_switch_on == true && (recordToggle != null)
            reportInterval = recordConfig?.report_interval ?: 60000L
            recordKeepTime = recordConfig?.record_keep_time ?: 60000L
        })
        CurrentScope.collect(
            wssSocketLifecycleFlow,
            FlowCollector { socketEvent: SocketEvent? ->
                MessageReportUtil.onSocketStateChange(socketEvent!!.state)
            })

        viewModel?.let { model ->
            CurrentScope.collect(
                model.recordToggle,
                FlowCollector { wssSwitchRecord: WssSwitchRecord? ->
                    recordToggle = wssSwitchRecord?.enable
                    MessageReportUtil.configure {
                        // Each toggle change reapplies the same enableRecord rule with the new
                        // value.
                        enableRecord = recordConfig?.is_switch_on == true && (recordToggle != null)
                    }
                })
        }
    }

    private var viewModel: WssViewModel? = null

    /**
     * Socket lifecycle events, read by the trace report.
     */
    private val wssSocketLifecycleFlow = MutableStateFlow<SocketEvent?>(null)
}
