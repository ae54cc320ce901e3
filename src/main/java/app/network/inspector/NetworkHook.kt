/*
 * Declares hooks called before a request is sent, after its response arrives, and on failure.
 */
package app.network.inspector

import okhttp3.Request
import okhttp3.Response

/**
 * 网络请求钩子
 */
abstract class NetworkHook {
    abstract fun onRequest(request: Request): Request
    abstract fun onResponse(request: Request, response: Response): Response
    abstract fun onFailure(request: Request, t: Throwable)
}
