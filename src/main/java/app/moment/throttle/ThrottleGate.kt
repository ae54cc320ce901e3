package app.moment.throttle

import android.text.TextUtils
import app.privacy.store.MessageUtil

/**
 * ThrottleGate.kt
 *
 * 该对象用于实现一个“按时间间隔限流（Throttle）”的通用门禁：
 * 1) 通过 lastPassMillis 记录上次放行时间，在 tryPass 中比较间隔，决定本次是否放行；
 * 2) 如果 tag 非空，则在被拦截时通过 MessageUtil.showMessage 输出提示。
 *
 * 使用规则：
 * - interval 为 null 时，使用当前已有的 intervalMillis 作为间隔阈值；
 * - 传入 interval 时，会更新内部的 intervalMillis 为新值，并立即使用该值判断是否放行；
 * - 放行条件：System.currentTimeMillis() - lastPassMillis > intervalMillis（严格大于）。
 *
 * 主要字段：
 * - intervalMillis：限流间隔（毫秒），默认为 0，可通过 tryPass(interval) 更新。
 * - lastPassMillis：上次放行时间戳（毫秒），用于计算是否满足间隔。
 * - tag：拦截时的提示内容，为空或空串时不输出提示。
 *
 * @see MessageUtil.showMessage 用于输出拦截提示。
 */
object ThrottleGate {
    /**
     * All callers share this one interval and last-pass time.
     */
    var intervalMillis: Long = 0
    var lastPassMillis: Long = 0
    var tag: String? = null

    fun tryPass(interval: Long?): Boolean {
        // 如果传入了 interval，则用传入值更新内部的 intervalMillis。
        // 否则沿用之前已设置的 intervalMillis（初始为 0）。
        if (interval != null) {
            intervalMillis = interval
        }
        val now = System.currentTimeMillis()
        // 时间间隔判定：若距离上次放行已经“严格大于” intervalMillis，则允许放行。
        if (now - lastPassMillis > intervalMillis) {
            // Only a pass moves lastPassMillis, so blocked calls never extend the wait. With
            // interval 500 after a pass at 1000, 1500 is blocked and 1501 passes.
            lastPassMillis = now
            return true
        }
        if (!TextUtils.isEmpty(tag)) {
            MessageUtil.showMessage(tag)
        }
        return false
    }
}
