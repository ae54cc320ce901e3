/*
 * Contract for queuing messages to a handler between start and stop.
 */
package app.queue2

/**
 * 消息队列接口
 */
interface MessageQueue<T> {
    fun addMessage(message: T, delay: Long = 0)
    fun setHandler(handler: MessageHandler<T>)
    fun start()
    fun stop()
}
