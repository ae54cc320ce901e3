/*
 * Fans incoming WebSocket messages out to Kotlin flows. Two observers are registered with the
 * client when the object is first used: one receives JSON with a wrapper, and the other receives
 * raw byte responses and parses them itself. Each observer builds a WssMessageBean, emits it on a
 * global flow, and emits it on that type's shared flow if one already exists. subscribe creates
 * the per-type flow on first use under a per-type lock and wraps it in a type filter. The typed
 * variants parse the bean's JSON into a target type and cache the result on the bean.
 */
package app.wss

import android.annotation.SuppressLint
import android.util.Log
import app.im.wss.WssMessageHandler
import app.util7.JsonUtils
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.daltavia.core.wss.bean.WssResponseMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import wss.WssClient
import wss.state.WssEventListener
import wss2.WssMessageBean

private typealias MsgType = String

object WssMessageManager {

    val isDebug = false

    /**
     * tryEmit never suspends, so once this 100000-slot extra buffer is full for a slow collector,
     * further emits return false and those messages are lost.
     */
    private val messageFlow = MutableSharedFlow<WssMessageBean<*>>(
        extraBufferCapacity = 100000,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    /**
     * Entries are created only by subscribe and never removed, so messages of a type nobody has
     * subscribed to reach only the global flow.
     */
    private val flowMap = ConcurrentHashMap<MsgType, MutableSharedFlow<WssMessageBean<*>>>()
    /**
     * Holds one lock object per message type, kept for the life of the object. It guards flowMap
     * lookups and the parse cache in typed subscribe.
     */
    private val lockMap = ConcurrentHashMap<MsgType, Any>()

    private val wssListener = object : WssMessageHandler {

        override fun getName(): String = "WssMessageManager"

        // Every message is accepted here; selection by type happens in the per-type flows.
        override fun accepts(type: String, msgType: MsgType): Boolean {
            return true
        }

        override fun handleMessage(json: String, wrapper: WssMsgWrapper) {
            val msgType = wrapper.msgType
            // A message with no type or an empty JSON body is dropped, and it is logged only when
            // isDebug is set.
            if (msgType == null) {
                if (isDebug) {
                    Log.w("WssMessageManager", "收到无效的 WSS 消息: msgType=$msgType, json=$json")
                }
                return
            }
            if (json.isEmpty()) {
                if (isDebug) {
                    Log.w("WssMessageManager", "收到无效的 WSS 消息: msgType=$msgType, json=$json")
                }
                return
            }

            if (isDebug) {
                Log.i("WssMessageManager", "WssMessageManager---onReceive :: msgType = $msgType, receive json = $json")
            }
            val message = WssMessageBean<Any>(msgType, json)
            messageFlow.tryEmit(message)

            // The lookup takes the same per-type lock that subscribe holds while creating the
            // flow.
            val sharedFlow = synchronized(getLock(msgType)) {
                flowMap[msgType]
            }
            sharedFlow?.tryEmit(message)
        }
    }

    /**
     * Buffers up to 10000 messages and has no replay, so a subscriber sees only messages emitted
     * after it starts collecting.
     */
    fun createFlow(): MutableSharedFlow<WssMessageBean<*>> {
        return MutableSharedFlow(
            extraBufferCapacity = 10000,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
    }

    fun subscribe(msgType: String): Flow<WssMessageBean<*>> {
        val lock = getLock(msgType)
        // The first read is unlocked, and the lock is taken only on a miss. The second check
        // inside it makes two concurrent first subscribers to one type share one flow.
        val globalFlow = flowMap[msgType] ?: synchronized(lock) {
            flowMap[msgType] ?: createFlow().also { flowMap[msgType] = it }
        }
        return FilteredFlow(globalFlow, msgType)
    }

    /**
     * Typed subscription: each message of msgType is parsed from its JSON into T (null when it
     * does not parse). A message shared with subscribers of another type is re-parsed under the
     * type's lock.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(msgType: String, type: Type): Flow<T?> = subscribe(msgType).map { value ->
        val message = value as WssMessageBean<Any>
        synchronized(getLock(msgType)) {
            val current = message.unboxingData
            // For List<Foo> the raw class is List. A Type that is neither a Class nor a
            // ParameterizedType gives null, which forces a fresh parse for every message.
            val rawType = (type as? Class<*>) ?: ((type as? ParameterizedType)?.rawType as? Class<*>)
            // All collectors of a type receive the same bean instance. For example, if a Bar
            // subscriber follows a Foo subscriber on the same type, the cached Foo fails the
            // instance check and is replaced by a Bar parse.
            if (current == null || rawType == null || !rawType.isInstance(current)) {
                message.unboxingData = JsonUtils.fromJson<Any>(message.json, type)
            }
            message.unboxingData as T?
        }
    }

    /**
     * The anonymous TypeToken captures T's full generic type, so List<Foo> keeps its Foo argument
     * when parsed.
     */
    @JvmName("subscribeAlt") inline fun <reified T> subscribe(msgType: String): Flow<T?> =
        subscribe(msgType, object : TypeToken<T>() {}.type)

    /**
     * getOrPut on a ConcurrentMap resolves through putIfAbsent, so concurrent callers for one type
     * get the same lock object.
     */
    fun getLock(msgType: String): Any {
        return lockMap.getOrPut(msgType) { Any() }
    }

    private class FilteredFlow(
        private val source: Flow<WssMessageBean<*>>,
        private val msgType: String
    ) : Flow<WssMessageBean<*>> {
        override suspend fun collect(collector: FlowCollector<WssMessageBean<*>>) {
            source.collect(FilteredCollector(collector, msgType))
        }
    }

    private class FilteredCollector(
        private val delegate: FlowCollector<WssMessageBean<*>>,
        private val msgType: String
    ) : FlowCollector<WssMessageBean<*>> {
        override suspend fun emit(value: WssMessageBean<*>) {
            // Values whose msgType differs from the requested one are skipped, and matching values
            // go to the wrapped collector in the collecting coroutine.
            if (value.msgType == msgType) {
                delegate.emit(value)
            }
        }
    }

    private val responseListener = object : WssEventListener<WssResponseMessage> {
        @SuppressLint("CheckResult")
        override fun onEvent(t: WssResponseMessage) {
            val data = t.data
            // Only ByteArray payloads are handled, and they are decoded with the default charset.
            if(data !is ByteArray) {
                return
            }

            val json = String(data)
            val bean = JsonUtils.fromJson(json, WssMessageBean::class.java)
            if (bean == null) {
                return
            }

            val msgType = bean.msgType
            if (msgType == null) {
                return
            }

            // The copied bean carries the whole received text as its json, which the typed
            // subscribe later parses.
            val message = bean.copy(json = json)
            messageFlow.tryEmit(message)

            val sharedFlow = synchronized(getLock(msgType)) {
                flowMap[msgType]
            }
            sharedFlow?.tryEmit(message)
        }
    }

    /**
     * Registration runs on first access to the object, so messages arriving before then are not
     * observed here.
     */
    init {
        WssClient.registerMessageObserver(
            responseListener,
            wssListener
        )
    }

}
