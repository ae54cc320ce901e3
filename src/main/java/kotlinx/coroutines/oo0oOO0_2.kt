package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface oo0oOO0_2 : CoroutineContext.Element {

    fun OooO00o(): Boolean

    /**
     * Cancels this job; the [cause] defaults to null.
     */
    fun OooO0OO(cause: CancellationException? = null)

    /**
     * Registers [handler] to be invoked on completion.
     */
    fun OooO0oo(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: (Throwable?) -> Unit): o00_2

    fun OooOO0(): CancellationException

    suspend fun OooOOO0()

    fun OoooO00(handler: (Throwable?) -> Unit): o00_2

    fun OooooOO(child: o0ooOOo_2): oo000o_2

    val isActive: Boolean

    fun start(): Boolean

    /**
     * The companion object is the context key, so an element of this type is looked up from a
     * context by the interface name itself.
     */
    companion object OooO0O0_2 : CoroutineContext.Key<oo0oOO0_2>
}
