/*
 * Process-wide client that binds and optionally starts WssService, then forwards room joins, room
 * leaves and forced reconnects to it. Each action goes either as an Intent to the service or as a
 * direct call on the bound service instance. The bound instance is set by WssServiceConnection
 * when the service connects. start must run first: it stores the config and member id and creates
 * the coroutine scope, and that scope is what lets sendC2SGameMessage emit. destroy stops and
 * unbinds the service and resets the connection fields and the scope. Observers of server
 * messages, state listeners and the state and game-message flows live here for other code to read.
 */
package wss

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common3.AppGlobals
import app.common.util.isNullish
import app.apm.ApmSdk

import app.im.wss.WssMessageHandler
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import com.cydanix.core.wss.msg.WssMsgDispatcher
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.wss.bean.WssC2SGameMessage
import com.daltavia.core.wss.bean.WssConfig
import com.daltavia.core.wss.bean.WssParams
import com.daltavia.core.wss.bean.WssResponseMessage
import com.daltavia.core.wss.service.WssService
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import wss.state.WssEventListener
import wss.state.WssState

object WssClient {

    private val TAG = "WssClient"

    // WssService
    private var service: WssService? = null
    /**
     * Connection of the latest bind; startWssService replaces it on each call and unbinds the
     * previous one only after the new bind.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * True once bindService returns without throwing, before onServiceConnected runs; set to false
     * on a start exception and in destroy.
     */
    var serviceStarted = false
    // WssSdk 协程作用域
    private var scope: CoroutineScope? = null

    // =========================================================
    // 核心变量
    // ==========================================================
    private var memberId: String? = null

    /** The member id the socket was started for (null before start). */
    val uid: String? get() = memberId
    /**
     * Null before the service reports anything and again after destroy, so both isConnected and
     * connected() return false then.
     */
    var connectState: Int? = null

    /** Whether the socket is open: the service sets connectState to 1 when it opens. */
    fun isConnected(): Boolean = connectState == 1
    /**
     * Replaced as a whole by start, while setParams changes its params object in place.
     */
    var config: WssConfig = WssConfig()
        private set
    var fallbackStateListener: WssStateListener? = null
        private set
    var statusListener: WssStatusListener? = null
    var heartbeatListener: WssHeartbeatListener? = null
    // ==========================================================

    /** 事件观察者集合 */
    // 定向消息分发
    val messageObservers = CopyOnWriteArraySet<WssEventListener<WssResponseMessage>>()
    // 服务消息分发
    val observers = CopyOnWriteArraySet<WssEventListener<WssResponseMessage>>()

    /**
     * A single slot: addObserver overwrites it, and removeObserver clears it whichever observer is
     * removed.
     */
    var stateListener: WssStateListener? = null
        private set

    // 游戏类消息
    val gameMessageFlow = MutableSharedFlow<WssC2SGameMessage>()

    // Wss 状态
    val initialStateFlow = MutableStateFlow(WssState())
    /**
     * Points at initialStateFlow, so values written by changeWssState reach collectors of
     * initialStateFlow.
     */
    private var stateFlow: MutableStateFlow<WssState> = initialStateFlow

    /**
     * Emits only when enableWssStateShow is on. Each call starts from a fresh WssState rather than
     * the current one, so fields the block leaves unset go back to their defaults. The state is set
     * on the calling thread (before start and after destroy too), so states show in the order they
     * were set.
     */
    fun changeWssState(init: WssState.() -> Unit) {
        if (config.enableWssStateShow) {
            stateFlow.value = WssState().apply(init)
        }
    }

    /**
     * Changes the params of the current config. Because start swaps in the config it is given,
     * params set before start only carry over if that same object is passed to start.
     */
    fun setParams(init: WssParams.() -> Unit) {
        config.params.apply(init)
    }

    /**
     * 销毁wss
     */
    fun destroy(context: Context) {
        // The resets below run even if stopping or unbinding throws, because the exception is
        // caught here.
        try {
            context.stopService(Intent(context, WssService::class.java).apply {
                putExtra("action", "stop")
            })
            serviceConnection?.let {
                context.unbindService(it)
            }
        } catch (e: Exception) {
            LogFacade.info(TAG, "destroy :: WssService exception")
        }
        connectState = null
        serviceStarted = false
        // Cancels any game-message emits still pending; until start runs again, sendC2SGameMessage
        // drops messages because scope is null.
        scope?.cancel()
        scope = null
        service = null
    }

    // 综合启动和初始化 wss
    fun start(context: Context, userId: String?, config: WssConfig, listener: WssStateListener?) {
        this.memberId = userId
        this.config = config
        this.fallbackStateListener = listener
        // Keeps an existing scope, so calling start again does not create a second one.
        scope = scope ?: MainScope()
        startWssService(context)
    }

    // 房间相关
    // 加入房间
    fun joinRoom(context: Context, roomName: String) {
        try {
            // In the background nothing reaches the service; the attempt is only logged and
            // tracked as a fail event.
            if (AppGlobals.isForeground()) {
                // An Intent is used when enableStartService is on or no instance is bound yet. For
                // example, right after start and before onServiceConnected, service is null, so
                // the join goes by Intent.
                if (config.enableStartService || service == null) {
                    context.startService(Intent(context, WssService::class.java).apply {
                        putExtra("action", "join_room")
                        putExtra("room_Name", roomName)
                    })
                } else {
                    service?.handleAction("join_room", roomName, null)
                }
            } else {
                logInfo("joinRoom :: join fail,app not visible")
                trackFailEvent("joinRoom", "join fail,app not visible")
            }
        } catch (e: Throwable) {
            logInfo("joinRoom :: join fail,t:${e.message}")
            // 打点
            trackFailEvent("joinRoom", "join fail,t:${e.message}")
            // 监测
            val map = LinkedHashMap<String, String>()
            if (e is Exception) {
                map["type"] = "exception"
            } else {
                map["type"] = "error"
                RuntimeException("WssClient joinRoom failed:")
            }
        }
    }

    // 强制重连
    fun recreateSocket(context: Context, from: String) {
        try {
            if (AppGlobals.isForeground()) {
                // from travels as action_source in the Intent, or as the third argument of the
                // direct call.
                if (config.enableStartService || service == null) {
                    context.startService(Intent(context, WssService::class.java).apply {
                        putExtra("action", "recreate_socket")
                        putExtra("action_source", from)
                    })
                } else {
                    service?.handleAction("recreate_socket", "", from)
                }
            } else {
                logInfo("recreateSocket :: recreate fail,app not visible")
                trackFailEvent("recreateSocket", "recreateSocket fail,app not visible")
            }
        } catch (e: Throwable) {
            logInfo("recreateSocket :: recreate fail, t:${e.message}")
            // 打点
            trackFailEvent("recreateSocket", "recreateSocket fail,t:${e.message}")
            // 监测
            val map = LinkedHashMap<String, String>()
            if (e is Exception) {
                map["type"] = "exception"
            } else {
                map["type"] = "error"
                RuntimeException("WssClient recreateSocket failed:")
            }
            // recreateSocket is the only room action that also logs the full stack trace.
            LogFacade.logger.e(TAG, "WssClient recreateSocket failed:" + Log.getStackTraceString(e))
        }
    }

    // 离开房间
    fun leaveRoom(context: Context, roomName: String) {
        try {
            if (AppGlobals.isForeground()) {
                // Same routing as joinRoom: an Intent when enableStartService is on or nothing is
                // bound yet, a direct call otherwise.
                if (config.enableStartService || service == null) {
                    context.startService(Intent(context, WssService::class.java).apply {
                        putExtra("action", "leave_room")
                        putExtra("room_Name", roomName)
                    })
                } else {
                    service?.handleAction("leave_room", roomName, null)
                }
            } else {
                logInfo("leaveRoom :: leave fail,app not visible")
                trackFailEvent("leaveRoom", "leave fail,app not visible")
            }
        } catch (e: Throwable) {
            logInfo("leaveRoom :: leave fail,t:${e.message}")
            // 打点
            trackFailEvent("leaveRoom", "leave fail,t:${e.message}")
            // 监测
            val map = LinkedHashMap<String, String>()
            if (e is Exception) {
                map["type"] = "exception"
            } else {
                map["type"] = "error"
                RuntimeException("WssClient leaveRoom failed:")
            }
        }
    }

    // 添加 event Observer
    fun addObserver(observer: WssEventListener<WssResponseMessage>, listener: WssStateListener?) {
        // The set ignores an observer that is already in it, but listener always replaces the
        // stored stateListener, even with null.
        observers.add(observer)
        this.stateListener = listener

    }

    // 消息监听
    fun registerMessageObserver(
        observer: WssEventListener<WssResponseMessage>,
        msgReceiver: WssMessageHandler?
    ) {
        LogFacade.logger.i(
            TAG, "registerMessageObserver, enalbe : " +
                    "${config.enableMsgReceiver}," +
                    "size : ${messageObservers.size}, msgReceiver: ${msgReceiver?.getName()}"
        )
        // 是否开启 msgReceiver
        if (config.enableMsgReceiver) {
            // The dispatcher observer is added once, also when observers registered before the
            // switch was on are in the set. Each handler is registered with the dispatcher instead.
            if (!messageObservers.contains(WssMsgDispatcher.observer)) {
                messageObservers.add(WssMsgDispatcher.observer)
            }
            // Each handler is registered with the dispatcher; in this mode the observer argument
            // is not added to the set.
            WssMsgDispatcher.register(msgReceiver)
        } else {
            // Used when enableMsgReceiver is off; the observer receives messages directly.
            messageObservers.add(observer)
        }

    }

    // 游戏消息发送
    fun sendC2SGameMessage(message: WssC2SGameMessage?) {
        message?.let {
            // With a null scope the message is dropped without notice. emit returns at once when
            // there are no collectors and otherwise suspends until each collector takes the
            // message.
            scope?.launch {
                gameMessageFlow.emit(it)
            }
        }
    }

    // 启动 WssService
    private fun startWssService(context: Context) {
        try {
            // The old connection is unbound only after the new bind, so the bound-client count
            // does not fall to zero in between.
            val oldConnection = serviceConnection
            context.bindService(
                Intent(context, WssService::class.java).also {
                    it.putExtra("action", "start")
                    it.putExtra("action_source", "startWssService")
                },
                WssServiceConnection().also { serviceConnection = it },
                Context.BIND_AUTO_CREATE
            )
            // runCatching swallows errors from unbinding, such as a connection that is no longer
            // registered.
            oldConnection?.let { runCatching { context.unbindService(it) } }
            serviceStarted = true
            // The service is also started here, not only bound, when enableStartService is on.
            if (config.enableStartService) {
                context.startService(Intent(context, WssService::class.java).also {
                    it.putExtra("action", "start")
                    it.putExtra("action_source", "startWssService")
                })
            }
        } catch (e: Exception) {
            val msg = "startWssService :: exception $e"
            LogFacade.info(TAG, msg)
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let {
                val event = AnalyticsEvent("app_wss_event").apply {
                    // The member id falls back to an empty string when start got a null userId.
                    put("member_id", memberId ?: "")
                    put("exception_log", e.toString())
                    put("os_version", DeviceUtil.getOsVersion())
                    put("brand", DeviceUtil.getBrand())
                }
                it.track(event)
            }
            serviceStarted = false
        }
    }

    /**
     * Updates the shared service field that the room actions check to choose between a direct call
     * and an Intent.
     */
    class WssServiceConnection : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            LogFacade.info(TAG, "onServiceConnected")
            // A binder that is not a WssService.LocalBinder leaves service null, so later actions
            // go by Intent.
            service = (binder as? WssService.LocalBinder)?.getService()
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            LogFacade.info(TAG, "onServiceDisconnected")
            // Clearing this sends later room actions through Intents until a reconnect sets it
            // again.
            service = null
        }
    }


    // 移除 event Observer
    fun removeObserver(observer: WssEventListener<WssResponseMessage>) {
        // Clears stateListener even when the removed observer was not the one added with it.
        observers.remove(observer)
        this.stateListener = null

    }

    // 移除 messageObserver
    fun unregisterMessageObserver(
        observer: WssEventListener<WssResponseMessage>,
        msgReceiver: WssMessageHandler?
    ) {
        // The dispatcher observer leaves the set only once its last receiver is unregistered, so
        // other handlers keep getting messages.
        if (config.enableMsgReceiver) {
            WssMsgDispatcher.unregister(msgReceiver)
            if (WssMsgDispatcher.receivers.isEmpty()) {
                messageObservers.remove(WssMsgDispatcher.observer)
            }
        } else {
            messageObservers.remove(observer)
        }
        LogFacade.logger.i(
            TAG, "registerMessageObserver, enalbe : " +
                    "${config.enableMsgReceiver}," +
                    "size : ${messageObservers.size}, msgReceiver: ${msgReceiver?.getName()}"
        )
    }

    // 外部是否连接上
    fun connected(): Boolean {
        // Gives the same result as isConnected, with null read as false.
        return connectState?.let {
            it == 1
        } ?: false
    }


    // 埋点
    private fun trackFailEvent(type: String, msg: String?) {
        // The type becomes part of the event path, for example "/core/wss/fail_event/joinRoom".
        // msg is attached only when isNullish reports it as not nullish.
        ApmSdk.storageProvider.track("/core/wss/fail_event/$type") {
            if (!isNullish(msg)) {
                put("msg", msg ?: "")
            }
        }
    }

    /**
     * A null str is written as the text "null"; nothing is logged when no LogWriter service is
     * available.
     */
    private fun logInfo(str: String?) {
        LogManager.getService(LogWriter::class.java)
            ?.i("WssClient", str.toString())
    }
}
