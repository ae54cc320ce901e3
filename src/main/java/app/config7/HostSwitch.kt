/*
 * Holds a host list and an enable flag, with read-only getters that return them.
 */
package app.config7

data class HostSwitch(
    var hostList: List<String> = emptyList(),
    var enable: Boolean = true
) {
    val enabled: Boolean get() = enable
    val backupHosts: List<String> get() = hostList
}
