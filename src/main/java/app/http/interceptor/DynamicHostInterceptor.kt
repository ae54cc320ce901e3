/*
 * Points requests that were built against the backup domain at the current domain from
 * ApiDomainManager. A request is rewritten only when the current domain is non-empty and parses as
 * an HttpUrl, and its URL starts with the backup domain but does not contain the current one;
 * every other request proceeds unchanged.
 */
package app.http.interceptor

import app.domain2.ApiDomainManager
import app.network.base.getLogger
import app.task3.Threads
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class DynamicHostInterceptor : Interceptor {
    private val name = "DynamicHostInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url
        // Logging is passed to Threads.runInBackground instead of running inline on the request
        // thread.
        Threads.runInBackground {
            getLogger().i(name, "DynamicHostInterceptor intercept:: oldUrl = $oldUrl")
        }
        val currentDomain = ApiDomainManager.getDomain()
        if (currentDomain.isNotEmpty()) {
            if (oldUrl.toString().startsWith(ApiDomainManager.getBackupDomain()) &&
                !oldUrl.toString().contains(
                    ApiDomainManager.getDomain()
                )
            ) {
                // A domain string that is not a full http or https URL yields null here, and the
                // request is sent as is.
                val newUrl = currentDomain.toHttpUrlOrNull()
                if (newUrl == null) {
                    Threads.runInBackground {
                        getLogger().i(
                            name,
                            "DynamicHostInterceptor intercept:: newDomainUrl is null, do not change host"
                        )
                    }
                    return chain.proceed(request)
                } else {
                    //重新构造域名的url
                    val url: HttpUrl = oldUrl.newBuilder()
                        .scheme(newUrl.scheme)
                        .host(newUrl.host)
                        .build()
                    Threads.runInBackground {
                        getLogger().i(
                            name,
                            "DynamicHostInterceptor intercept:: newUrl = $url"
                        )
                    }
                    return chain.proceed(request.newBuilder().url(url).build())
                }
            }
        }
        Threads.runInBackground {
            getLogger().i(
                name,
                "DynamicHostInterceptor intercept:: currentDomain=$currentDomain, null or url startWith currentDomain, do not change host"
            )
        }
        return chain.proceed(request)
    }
}
