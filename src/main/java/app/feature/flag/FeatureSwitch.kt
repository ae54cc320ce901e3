/*
 * Offers one no-argument check, so callers that branch on it only ever take the disabled path.
 */
package app.feature.flag

/** 功能开关，当前恒为关闭。 */
object FeatureSwitch {
    fun isEnabled(): Boolean = false
}
