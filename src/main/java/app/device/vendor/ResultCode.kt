/*
 * Result codes: zero means success, and each negative value names one failure kind.
 */
package app.device.vendor

enum class ResultCode(val value: Int) {
    SUCCESS(value = 0),
    UNKNOWN(value = -1),
    EXCEPTION(value = -2),
    TIMEOUT(value = -3),
    UNNECESSARY(value = -4),

    /**
     * 获取的 token 超过最大数量
     */
    REACH_MAX_COUNT(value = -5)
}
