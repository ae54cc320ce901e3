/*
 * Names of methods whose calls LoggingProxyHandler leaves out of its trace log.
 */
package app.util9

object AllowedMethods {

    /**
     * 不打印追踪日志的方法名
     */
    val allowedMethods: List<String> = mutableListOf("pushVideoFrame")
}
