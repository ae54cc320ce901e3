/*
 * Delivers published property records asynchronously to subscribers whose topic equals the publish
 * topic. publish logs the record and hands delivery to a cached thread pool, so it returns before
 * any subscriber runs, and records published close together may be delivered concurrently or out
 * of order.
 */
package app.topic

import app.props.PropertyBag
import app.router.config.LoggerProvider
import app.subscribe.TopicSubscriber
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The implement of [TopicHandler] that implemented using broadcast pattern
 */
class TopicBroadcaster : TopicHandler() {

    companion object {
        @JvmField
        val FACTORY = TopicBroadcasterFactory()

        private fun deliver(broadcaster: TopicBroadcaster, topic: String, record: PropertyBag) {
            // Every matching subscriber gets the same PropertyBag instance; a subscriber added
            // twice is called twice.
            broadcaster.subscribers
                .filter { subscriber -> topic == subscriber.topic }
                .forEach { subscriber -> subscriber.onRecord(record) }
        }
    }

    private val tag: String = TopicBroadcaster::class.java.simpleName

    /**
     * A concurrent queue lets subscribe run while a delivery iterates; a subscriber added
     * mid-delivery may or may not get that record.
     */
    private val subscribers: ConcurrentLinkedQueue<TopicSubscriber> = ConcurrentLinkedQueue()

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Adds a subscriber that receives every later record published on its topic.
     */
    fun subscribe(subscriber: TopicSubscriber) {
        subscribers.add(subscriber)
    }

    override fun publish(topic: String, record: PropertyBag) {

        LoggerProvider.getLogger()?.i(
            tag,
            "consume :: topic = $topic" +
                    ", record = $record"
        )

        executor.execute {
            deliver(this, topic, record)
        }
    }

    class TopicBroadcasterFactory
}
