package network.interceptor

import okhttp3.Request
import okhttp3.Response

/**
 * Adapter interface for hooking into network request/response lifecycle.
 * Implementations can inspect or modify requests and responses.
 */
interface NetworkInterceptor {
    /**
     * Both hooks return a value, so implementations may substitute the request or response.
     */
    fun onRequest(request: Request): Request
    fun onResponse(response: Response): Response
}
