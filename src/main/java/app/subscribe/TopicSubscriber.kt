package app.subscribe

/**
 * The class that is capable of subscribe the topic records
 */
interface TopicSubscriber : RecordListener {
    /**
     * Exact topic name this subscriber receives records for.
     */
    val topic: String
}
