/*
 * Checks DispatchInterceptor by placing it ahead of an interceptor that plays the server. The hook
 * adds X-Hooked to the request, copies that header into the response as X-Seen, and records any
 * failure. The asserts can then see that the rewritten request went out, that the response came
 * back through the hook, and what the hook was told when the call failed.
 */
package app.http.interceptor

import app.network.inspector.NetworkHook
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException

class DispatchInterceptorTest {

    private var sent: Request? = null
    private var failure: Pair<Request, Throwable>? = null

    private val hook = object : NetworkHook() {
        override fun onRequest(request: Request) = request.newBuilder().header("X-Hooked", "1").build()
        // The !! makes onResponse throw if it gets a request without X-Hooked, so an X-Seen of "1"
        // shows that the hook received the rewritten request.
        override fun onResponse(request: Request, response: Response) = response.newBuilder().header("X-Seen", request.header("X-Hooked")!!).build()
        override fun onFailure(request: Request, t: Throwable) { failure = request to t }
    }

    /**
     * Application interceptors run in the order they are added, so DispatchInterceptor sees the
     * call before the server lambda does.
     */
    private fun client(server: Interceptor) =
        OkHttpClient.Builder().addInterceptor(DispatchInterceptor(hook)).addInterceptor(server).build()

    private val request = Request.Builder().url("https://api.test.invalid/v1/x").build()

    @Test
    fun theHooksRequestIsSentAndItsResponseReturned() {
        val response = client { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.newCall(request).execute()
        assertEquals("1", sent!!.header("X-Hooked"))
        assertEquals("1", response.header("X-Seen"))
    }

    @Test
    fun aFailedCallIsReportedToTheHookAndStillThrown() {
        val error = IOException("reset")
        try {
            // The server lambda throws before any response is built.
            client { throw error }.newCall(request).execute()
            fail("expected the IOException")
        } catch (e: IOException) {
            // assertSame checks that the very same exception instance is rethrown, not a wrapper.
            assertSame(error, e)
        }
        // The failure is reported with the hooked request, not the original one.
        assertEquals("1", failure!!.first.header("X-Hooked"))
        assertSame(error, failure!!.second)
    }
}
