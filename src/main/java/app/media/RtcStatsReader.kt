/*
 * Declares five properties with custom accessors and no backing fields. The integers index, width,
 * height and level are read-only, and label is a read-write string.
 */
package app.media

class RtcStatsReader {
    val index: Int
        get() = throw NullPointerException()

    var label: String
        get() { throw NullPointerException() }
        set(value) {
            throw NullPointerException()
        }

    val width: Int
        get() = throw NullPointerException()

    val height: Int
        get() = throw NullPointerException()

    val level: Int
        get() = throw NullPointerException()
}
