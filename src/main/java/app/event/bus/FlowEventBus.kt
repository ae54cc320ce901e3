/*
 * Publishes any object to every active collector through one shared MutableSharedFlow with no
 * replay, so events offered before a collector starts are lost. offer uses tryEmit, which returns
 * false instead of suspending once the 10000-slot buffer is full.
 */
package app.event.bus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.reflect.KClass

object FlowEventBus {
    // 事件流
    private val eventFlow = MutableSharedFlow<Any>(
            onBufferOverflow = BufferOverflow.SUSPEND, // 缓冲区已满时挂起
            extraBufferCapacity = 10000 // 缓冲区容量
    )

    // 方法：根据事件类型进行订阅
    @JvmStatic
    fun <T : Any> subscribe(kClass: KClass<T>): Flow<T> = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            eventFlow.collect { value ->
                if (value::class == kClass) {
                    collector.emit(value as T)
                }
            }
        }
    }

    // 方法：发布事件
    @JvmStatic
    fun offer(data: Any): Boolean {
        return eventFlow.tryEmit(data)
    }

}
