/*
 * Holds one process-wide flag, false until set; the getter's JVM name is changed so it doesn't
 * clash with getEnabled.
 */
package app.heartbeat

object FlagHolder {
    @get:JvmName("enabledValue")
    var enabled: Boolean = false

    fun getEnabled(): Boolean = enabled
}
