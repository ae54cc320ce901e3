/*
 * Exposes the network manager's module logger under a shared internal name.
 */
package app.httpdns

/**
 * 网络模块日志器
 */
internal object HttpDnsDefaults {
    val config = HttpDnsManager.logger
}
