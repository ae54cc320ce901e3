/*
 * Routes incoming websocket messages to registered handlers. The observer pushes each message into
 * a Flowable built in init, which converts it on the computation scheduler into a WssMsgWrapper
 * carrying the root type, the msgType read from the JSON text, and the payload. Each wrapper is
 * then passed synchronously to every registered WssMessageHandler whose accepts returns true for
 * its type and msgType. register and unregister change that set at any time, and parse, handler
 * and unmatched-message failures are reported through ApmSdk.
 */
package com.cydanix.core.wss.msg

import androidx.annotation.RestrictTo
import com.daltavia.core.wss.bean.WssResponseMessage
import java.util.concurrent.ArrayBlockingQueue
import java.util.regex.Pattern
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.FlowableEmitter
import app.util7.JsonUtils
import app.apm.ApmSdk
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription
import wss.state.WssEventListener
import app.im.wss.WssMessageHandler
import app.im.wss.coreLogTag

internal object WssMsgDispatcher {

    /**
     * Holds the emitter of the Flowable created in init. It is set only once the subscription runs
     * on the computation scheduler, and each retry replaces it; until it is set, onEvent drops
     * messages silently.
     */
    private var subject: FlowableEmitter<WssResponseMessage>? = null
    val observer: WssEventListener<WssResponseMessage> = object : WssEventListener<WssResponseMessage> {
        override fun onEvent(t: WssResponseMessage) {
            // 将收到的消息发送给订阅者
            subject?.onNext(t)
        }
    }
    /**
     * Captures the first string value of a msgType key anywhere in the text, e.g. {"msgType" :
     * "chat"} gives chat; a number or null value does not match, so msgType stays null.
     */
    private val msgTypePattern: Pattern = Pattern.compile("\"msgType\"\\s*:\\s*\"([^\"]+)\"")
    /**
     * Capacity is fixed at 32, and a 33rd add throws IllegalStateException; onNext visits handlers
     * in the order they were added.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val receivers = ArrayBlockingQueue<WssMessageHandler>(32)

    /**
     * Byte arrays are read as UTF-8, any other data is serialized with JsonUtils, and msgType is
     * scanned from the resulting text.
     */
    object WssMsgConverter : (WssResponseMessage) -> WssMsgWrapper {

        override fun invoke(message: WssResponseMessage): WssMsgWrapper {
            var msgType: String? = null
            var type: String? = null
            var json: String? = null
            try {
                json = if (message.data is ByteArray) {
                    String((message.data as ByteArray), Charsets.UTF_8)
                } else {
                    JsonUtils.toJson(message.data)
                }
                type = message.type
                json?.let {
                    if (!it.isBlank()) {
                        val matcher = msgTypePattern.matcher(it)
                        if (matcher.find()) {
                            msgType = matcher.group(1)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure is only tracked, and the wrapper is still built from the fields set so
                // far; if serialization throws, type and json also stay null.
                ApmSdk.getStorage().trackEvent("wss_failure_parse", "error" to e.message.orEmpty())
            }
            return WssMsgWrapper(
                type = type,
                msgType = msgType,
                json = json,
                belong_room_id = message.belong_room_id,
                send_timestrap = message.send_timestrap,
                receive_timestrap = message.receive_timestrap
            )
        }
    }

    object WssNonEmptyFilter : (WssMsgWrapper) -> Boolean {

        override fun invoke(it: WssMsgWrapper): Boolean {
            // WssMsgWrapper does not override equals, so this removes only the shared EMPTY
            // instance; a converted wrapper with all-null fields still passes.
            return it != WssMsgWrapper.EMPTY
        }
    }

    init {
        // Subscribed once, when the object is first used, and the create lambda captures the
        // emitter in subject on a computation thread. On error, retry resubscribes, which runs the
        // lambda again and swaps in a new emitter. Any error that still gets through emits EMPTY
        // and completes, and the filter then discards EMPTY.
        Flowable.create<WssResponseMessage>({
            // 开始订阅
            subject = it
        }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.computation())   // 指定被观察者所执行操作所在的线程，作用是影响它的上游的代码的执行线程，多次调用选择第一个（靠近被观察者的）
            .map { WssMsgConverter(it) }   // 对数据进行转换和处理
            .onBackpressureDrop {
                // backpressure drop 事件上报，埋点
                trackFailure("wss_failure_backpressuredrop", it)
            }
            .retry() // 上游出错时重新订阅，保持后续消息继续分发
            .onErrorResumeNext(Flowable.just(WssMsgWrapper.EMPTY)) // 以空消息兜底，随后被过滤
            .filter { WssNonEmptyFilter(it) }
            .subscribe(object : FlowableSubscriber<WssMsgWrapper> {

                override fun onSubscribe(s: Subscription) {
                    // 订阅
                    coreLogTag.i("WssCoreModule", "wssObserver :: onSubscribe")
                    // Unbounded demand lets every converted message flow straight through.
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(wrapper: WssMsgWrapper) {
                    // filter copies the matching handlers into a list before any are called, so
                    // registering or removing during delivery does not affect this message. A null
                    // type or msgType is passed as an empty string.
                    receivers.filter {
                        it.accepts(wrapper.type ?: "", wrapper.msgType ?: "")
                    }.apply {
                        coreLogTag.i(
                            "WssCoreModule",
                            "wssObserver :: onNext type = ${wrapper.type}, msgType = ${wrapper.msgType}, receiver size = $size"
                        )
                        // Handlers run one after another on the delivering thread; an exception
                        // from one is tracked with its name, and the rest still receive the
                        // message.
                        forEach {
                            // 同步执行
                            try {
                                it.handleMessage(wrapper.json ?: "", wrapper)
                            } catch (e: Exception) {
                                ApmSdk.getStorage().trackEvent(
                                    "wss_failure_onnext",
                                    "reciver" to it.getName(),
                                    "error" to e.message.orEmpty()
                                )
                            }
                        }
                        // A message that no handler accepted is logged with its type, msgType and
                        // json.
                        if (isEmpty()) {
                            trackFailure("wss_failure_empty", wrapper)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // 发生错误
                    coreLogTag.e("WssCoreModule", "wssObserver :: onError = ${e?.message}")
                    ApmSdk.getStorage().trackEvent("wss_failure_onerror", "error" to e?.message.orEmpty())
                }

                override fun onComplete() {
                    // 完成
                    coreLogTag.i("WssCoreModule", "wssObserver :: onComplete")
                }

            })// 订阅
    }

    internal fun register(receiver: WssMessageHandler?) {
        // A null receiver is ignored, and one already in the queue is not added twice.
        receiver ?: return
        coreLogTag.d("WssCoreModule", "wssMsgReceiver:: register")
        if (!receivers.contains(receiver)) {
            receivers.add(receiver)
        }
    }

    internal fun unregister(receiver: WssMessageHandler?) {
        receiver ?: return
        coreLogTag.d("WssCoreModule", "wssMsgReceiver:: unregister")
        // An unknown receiver leaves the queue unchanged.
        receivers.remove(receiver)
    }

    /**
     * Only non-null fields go into the event map, so a null wrapper logs the event with an empty
     * map.
     */
    private fun trackFailure(event: String, wrapper: WssMsgWrapper?) {
        val eventMap = mutableMapOf<String, String>()
        wrapper?.let {
            it.type?.let { type ->
                eventMap["type"] = type
            }
            it.msgType?.let { msgType ->
                eventMap["msgType"] = msgType
            }
            it.json?.let { json ->
                eventMap["json"] = json
            }
        }
        ApmSdk.getStorage().logEvent(event, eventMap)
    }

}
