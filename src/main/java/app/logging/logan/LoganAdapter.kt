package app.logging.logan

import com.dianping.logan.OooOOO_2

/**
 * Subclass of the Logan base class that adds only a tag.
 */
class LoganAdapter : OooOOO_2() {
    private val tag = LoganAdapter::class.java.simpleName
}
