package rtclog

import app.log6.Logger
import app.res.ids2.RtcLogger

/**
 * The RTC module's logger with the call shapes the RTC service uses: plain levels, exceptions, and
 * "records" (info lines that may also be reported).
 */
val rtcLogger: RtcLog = RtcLog(RtcLogger.getLogger())

class RtcLog(private val logger: Logger) {
    fun v(tag: String, msg: String?) = logger.v(tag, msg)

    fun d(tag: String, msg: String?) = logger.d(tag, msg)

    fun i(tag: String, msg: String?) = logger.i(tag, msg)

    fun w(tag: String, msg: String?) = logger.w(tag, msg)

    fun e(tag: String, msg: String?) = logger.e(tag, msg)

    fun e(tag: String, e: Throwable?, msg: String?) = logger.logException(tag, e, msg)

    fun e(tag: String, e: Throwable?, msg: String?, report: Boolean) = logger.reportException(tag, e, msg, report)

    fun w(tag: String, e: Throwable?, msg: String?) = logger.logException(tag, e, msg)

    fun trace(tag: String, msg: String?) = logger.trace(tag, msg)

    fun record(tag: String, msg: String?, report: Boolean) = logger.infoReport(tag, msg, report)

    fun recordResult(tag: String, msg: String?, report: Boolean) = logger.infoReport(tag, msg, report)

    fun recordState(tag: String, msg: String?, report: Boolean) = logger.infoReport(tag, msg, report)
}
