/*
 * Lets a coroutine route uncaught exceptions to an HttpExceptionHandler. Registered under the
 * CoroutineExceptionHandler key, it passes each exception and the autoHandleError flag to
 * HttpLauncher.handleError. Whatever that call reports back is forwarded, with the coroutine
 * context, to the supplied handler.
 */
package app.common.request

import com.daltavia.base.network.converter.bean.ResultBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 协程异常处理Handler
 *
 */
class CoroutineErrorHandler(
    private val autoHandleError: Boolean, private val httpExceptionHandler: HttpExceptionHandler
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The lambda's first argument is ignored; only the ResultBean it reports is passed on,
        // together with the original exception.
        HttpLauncher.handleError(exception, autoHandleError) { _, resultBean ->
            dispatchError(context, exception, resultBean)
        }
    }

    /**
     * 派发错误
     *
     * @param context 协程上下文
     * @param exception 异常
     * @param bean 异常转化的ResultBean
     */
    fun dispatchError(
        context: CoroutineContext, exception: Throwable, bean: ResultBean<*>?
    ) {
        httpExceptionHandler.handle(context, exception, bean)
    }
}
