/*
 * Callback that receives each message of type T from a queue.
 */
package app.queue2

/**
 * 消息处理器接口
 */
interface MessageHandler<T> {
    fun handle(m: T)
}
