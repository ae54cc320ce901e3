/*
 * Names the three output modes that the shared level check distinguishes.
 */
package app.level

object LogLevels {
    // 日志模式：默认不输出，调试按级别输出，发布按模块和级别输出
    val defaultMode = 0

    val modeDebug = 1
    val modeRelease = 2
}
