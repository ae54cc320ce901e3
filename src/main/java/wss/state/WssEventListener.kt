/*
 * Generic callback that receives one message of type T per event.
 */
package wss.state

interface WssEventListener<T> {
    fun onEvent(message: T)
}
