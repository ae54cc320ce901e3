/*
 * Subclasses Logan's SendLogRunnable, adding only a private class-name tag.
 */
package app.logging.logan

import com.dianping.logan.SendLogRunnable

class LoganAdapter : SendLogRunnable() {
    private val tag = LoganAdapter::class.java.simpleName
}
