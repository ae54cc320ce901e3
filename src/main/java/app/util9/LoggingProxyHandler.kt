/*
 * InvocationHandler for a reflection proxy that traces each call and then forwards it to
 * realProxy. The trace line holds the method name and its arguments, except for method names
 * listed in AllowedMethods. It returns the target's result, or null when there is no target or no
 * method.
 */
package app.util9

import app.res.ids2.RtcLogger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class LoggingProxyHandler(val realProxy: Any?) : InvocationHandler {

    val tag = "ProxyTracer"

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        if (!AllowedMethods.allowedMethods.contains(method?.name)) {
            // Arguments are joined with commas, and null ones are printed as "null"; calls with no
            // arguments log empty parentheses.
            RtcLogger.getLogger().verboseReport(tag, "trace : ${realProxy?.javaClass?.simpleName}.${method?.name}(${args?.joinToString(transform = { it?.toString() ?: "null" }) ?: ""})", true)
        }
        if (realProxy != null) {
            if (args != null) {
                if (method != null) {
                    // Exceptions thrown by the target are unwrapped from InvocationTargetException.
                    return try { method.invoke(realProxy, *args) } catch (e: InvocationTargetException) { throw e.cause ?: e }
                }
            } else if (method != null) {
                // A null args array means a call with no arguments, so invoke is called without a
                // spread.
                return try { method.invoke(realProxy) } catch (e: InvocationTargetException) { throw e.cause ?: e }
            }
        }
        // Reached when realProxy or method is null; the call is not forwarded.
        return null
    }
}
