/*
 * Tracks a dialog's display limits and timing. lastShownTime starts at construction, so a new
 * instance reports elapsed only after more than 30000 ms.
 */
package app.dialog2

class ShowInterval {
    ///最大显示次数
    var maxCount: Int = 10

    ///显示过的次数
    var shownCount: Int? = 0

    ///距上次显示需超过的时长(毫秒)
    var intervalMillis = 30000L

    ///最后一次显示的时间
    var lastShownTime = System.currentTimeMillis()

    ///排队优先级
    var priority: Int = 0

    fun isIntervalElapsed(): Boolean {
        return System.currentTimeMillis() - lastShownTime > intervalMillis
    }
}
