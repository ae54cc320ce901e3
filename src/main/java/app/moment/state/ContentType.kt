package app.moment.state

/**
 * The kind of content a [TypedIndex] points into.
 */
enum class ContentType {
    TEXT,
    IMAGE,
    VIDEO,
}
