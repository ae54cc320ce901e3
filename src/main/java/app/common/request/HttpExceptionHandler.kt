/*
 * Callback given a failed coroutine's context, its exception and an optional ResultBean.
 */
package app.common.request

import com.daltavia.base.network.converter.bean.ResultBean
import kotlin.coroutines.CoroutineContext

/**
 * Http异常处理Handler
 *
 */
fun interface HttpExceptionHandler {
    fun handle(context: CoroutineContext, exception: Throwable, bean: ResultBean<*>?)
}
