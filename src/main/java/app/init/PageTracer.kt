package app.init

import app.log6.LogFacade

/**
 * 页面跟踪器
 */
object PageTracer {

    private var enabled = true

    /**
     * 输出页面跟踪日志
     * @param lifecycle 事件名称
     * @param host 被跟踪的对象
     */
    fun trace(lifecycle: String, host: Any) {
        // The check comes first, so a disabled tracer never builds the log message.
        if (!enabled) return
        LogFacade.debug("PageTrace", "[$lifecycle] class = ${host.javaClass.name}")
    }
}
