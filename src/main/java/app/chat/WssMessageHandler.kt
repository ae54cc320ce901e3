/*
 * Turns socket response messages into IMCustomMsg objects and parses their extras_content JSON
 * into types the caller chooses. handleWssMessage and handleExtras both parse on the io scheduler
 * and deliver the result to a callback on the Android main thread. parseCustomMessage and
 * parseExtras feed the emitter. Each emits a value only when parsing gives a non-null result;
 * exceptions are logged and nothing is emitted.
 */
package app.chat

import android.annotation.SuppressLint
import app.log6.LogFacade
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util7.JsonUtils
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.daltavia.core.wss.bean.WssResponseMessage

object WssMessageHandler {
    private val tag = WssMessageHandler::class.java.simpleName
    fun parseCustomMessage(message: WssResponseMessage, emitter: ObservableEmitter<IMCustomMsg>) {
        var customMsg: IMCustomMsg? = null
        try {
            customMsg = wssMessageToCustom(message)
            if (customMsg != null) {
                // Only non-null results are emitted, so actionUi is called at most once and never
                // with null.
                emitter.onNext(customMsg)
            }
            emitter.onComplete()
            LogFacade.info(tag, "wss doCustomMessage ::\ncustomMsg = $customMsg")

        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.wtf(tag, "wss doCustomMessage error::${e.message}")
        }
    }

    fun <T> parseExtras(msg: IMCustomMsg?, type: Class<T>, emitter: ObservableEmitter<T>) {
        try {
            // When parsing gives null, only completion is signalled, so extrasCallback is skipped;
            // an exception also skips it.
            val content: T? = JsonUtils.fromJson(msg?.extras_content, type)
            if (content != null) {
                emitter.onNext(content)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    fun <T> handleExtras(msg: IMCustomMsg?, type: Class<T>, extrasCallback: (T) -> Unit) {
        Observable.create<T> { emitter ->
            parseExtras(msg, type, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                extrasCallback(it)  // 在主线程中更新 UI
            })

    }


    @SuppressLint("CheckResult")
    fun handleWssMessage(message: WssResponseMessage, actionUi: (IMCustomMsg) -> Unit) {
        Observable.create<IMCustomMsg> { emitter ->
            parseCustomMessage(message, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { customMsg ->
                LogFacade.info(
                    tag,
                    "doChatRoomMessage:: 切换到主线程处理 CustomMsg是否为null ${customMsg == null}"
                )
                actionUi(customMsg)
            }
    }


    private fun wssMessageToCustom(message: WssResponseMessage) : IMCustomMsg? {
        try {
            // Byte payloads are decoded as UTF-8 text; any other payload is serialized to JSON and
            // parsed back, which converts it into IMCustomMsg.
            var json = if (message.data is ByteArray) {
                String(message.data as ByteArray)
            } else {
                JsonUtils.toJson(message.data)
            }
            var cus = JsonUtils.fromJson(json, IMCustomMsg::class.java)
            LogFacade.info(tag, "wssMsgToCustom :: cus = ${JsonUtils.toJson(cus)}")
            return cus
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(tag, "msgToCustom:${e.message}")
            // Returning null here makes parseCustomMessage complete without emitting.
            return null
        }
    }
}
