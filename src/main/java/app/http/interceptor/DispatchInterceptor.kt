package app.http.interceptor

import app.network.inspector.NetworkHook
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each call to the client's [NetworkHook]: the request it returns is sent, the response it
 * returns is passed on, and a failed call is reported to it before the exception goes on.
 */
class DispatchInterceptor(private val hook: NetworkHook) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = hook.onRequest(chain.request())
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            hook.onFailure(request, e)
            throw e
        }
        return hook.onResponse(request, response)
    }
}
