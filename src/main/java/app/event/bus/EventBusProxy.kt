package app.event.bus

import app.log6.LogFacade
import org.greenrobot.eventbus.EventBus

/**
 * 事件总线代理
 */
object EventBusProxy {

    private val TAG = EventBusProxy::class.java.simpleName

    val eventBus: EventBus
        get() = EventBus.getDefault()

    @JvmStatic
    fun post(event: Any) {
        if (event !is BaseEvent) {
            LogFacade.error(TAG, "post :: event = 发送的事件需要继承EventBaseModel基类")
        }
        eventBus.post(event)
        LogFacade.info(TAG, "post :: event = $event")
    }

    @JvmStatic
    fun postSticky(event: Any) {
        if (event !is BaseEvent) {
            LogFacade.error(TAG, "post :: event = 发送的事件需要继承EventBaseModel基类")
        }
        eventBus.postSticky(event)
        LogFacade.info(TAG, "post sticky:: event = $event")
    }

    @JvmStatic
    fun register(subscriber: Any?) {
        LogFacade.info(TAG, "register :: subscriber = $subscriber")
        subscriber?.apply {
            // Skipping already-registered subscribers avoids greenrobot's exception on double
            // registration.
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber)
            }
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any?) {
        LogFacade.info(TAG, "unregister :: subscriber = $subscriber")
        subscriber?.apply {
            // Unregister only when registered, so repeated or unpaired calls stay no-ops.
            if (eventBus.isRegistered(subscriber)) {
                eventBus.unregister(subscriber)
            }
        }
    }

    @JvmStatic
    fun removeSticky(event: Any) {
        if (event !is BaseEvent) {
            LogFacade.error(TAG, "post :: event = 事件需要继承EventBaseModel基类")
        }
        eventBus.removeStickyEvent(event)
        LogFacade.info(TAG, "remove sticky :: event = $event")
    }
}
