package app.topic

import app.props.PropertyBag

/**
 * The class that is capable of consuming topic records
 */
abstract class TopicHandler {

    /**
     * Delivers one record under a topic name.
     */
    abstract fun publish(topic: String, record: PropertyBag)
}
