/*
 * Subscribes to the route topic on a TopicBroadcaster, publishes a PropertyBag on that topic, and
 * checks that the same instance is delivered.
 */
package app.topic

import app.props.PropertyBag
import app.subscribe.TopicSubscriber
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

class TopicBroadcasterTest {

    @Test
    fun aSubscriberReceivesTheRecordPublishedOnItsTopic() {
        // A blocking queue polled for up to 5 seconds lets delivery happen on another thread. With
        // capacity one, offer drops any second record.
        val received = ArrayBlockingQueue<PropertyBag>(1)
        val broadcaster = TopicBroadcaster()
        broadcaster.subscribe(object : TopicSubscriber {
            override val topic = "route"
            override fun onRecord(record: PropertyBag) {
                received.offer(record)
            }
        })
        val record = PropertyBag().apply { putString("path", "/mine/upload_avatar") }

        broadcaster.publish("route", record)

        // assertSame requires the published instance itself, not an equal copy.
        assertSame(record, received.poll(5, TimeUnit.SECONDS))
    }
}
