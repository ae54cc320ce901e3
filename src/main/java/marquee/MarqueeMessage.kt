package marquee

/**
 * One line of a marquee: the sender's icon and the text it shows.
 */
open class MarqueeMessage {
    var icon: String? = null
    var content: CharSequence? = null
}
