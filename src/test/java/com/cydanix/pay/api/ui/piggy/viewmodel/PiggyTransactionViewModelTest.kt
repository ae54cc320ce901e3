/*
 * Checks that PiggyTransactionViewModel advances its page number only after a successful answer
 * and asks for the same page again after an error. Before each test, RetrofitProvider's static
 * clients are set by reflection, the services map is emptied and the server URL is pointed at a
 * test host. restore undoes all three afterwards. Each request pops the next queued body and
 * records its page query value.
 */
package com.cydanix.pay.api.ui.piggy.viewmodel

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import com.cydanix.pay.api.bean.PiggyTransactionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * The piggy bank's record pages, requested through the program's RetrofitProvider whose HTTP client is
 * swapped for one whose interceptor answers in-process (the answers queued in [answers]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PiggyTransactionViewModelTest {

    /**
     * Bodies are taken first in, first out; a request made with an empty queue throws from
     * removeAt.
     */
    private val answers = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Holds the page value of each request in order, or null for a request without one.
     */
    private val pagesAsked = Collections.synchronizedList(mutableListOf<String?>())
    private val clientFields = listOf("fullClient", "basicClient", "fullHttpDnsClient", "basicHttpDnsClient")

    private fun providerField(name: String) =
        RetrofitProvider::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Passing null restores the unset fields. Clearing services keeps any service built with an
     * earlier client from being reused.
     */
    private fun resetProvider(client: OkHttpClient?) {
        clientFields.forEach { providerField(it).set(null, client) }
        (providerField("services").get(null) as MutableMap<*, *>).clear()
    }

    @Before
    fun answerInProcess() {
        val answer = Interceptor { chain ->
            pagesAsked += chain.request().url.queryParameter("page")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answers.removeAt(0).toResponseBody("application/json".toMediaType())).build()
        }
        resetProvider(OkHttpClient.Builder().addInterceptor(answer).build())
        // The configured URL is saved before it is overwritten, so restore can put it back.
        baseUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.configApi { serverUrl = "https://api.example.test/" }
    }

    private var baseUrl = ""

    @After
    fun restore() {
        resetProvider(null)
        HttpDnsManager.config.configApi { serverUrl = baseUrl }
    }

    @Test
    fun pageAdvancesAfterASuccessAndIsAskedAgainAfterAnError() {
        val vm = PiggyTransactionViewModel()
        val got = Collections.synchronizedList(mutableListOf<PiggyTransactionBean?>())
        // The main dispatcher runs under Robolectric's main looper, so the collector only advances
        // when that looper is idled.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.recordFlow.collect { got += it } }
        fun request(first: Boolean, count: Int) {
            // Waits up to 5 seconds, idling the main looper every 10 ms so the answer reaches the
            // collector, until count results have arrived.
            vm.requestRecord(0, first)
            val until = System.currentTimeMillis() + 5000
            while (got.size < count && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
        }
        // The collector subscribes before any request is made, so no emission is missed.
        shadowOf(Looper.getMainLooper()).idle()
        answers += """{"code":0,"data":{"recordList":[]}}"""
        answers += """{"code":1001,"error":"busy"}"""
        answers += """{"code":0,"data":{"recordList":[]}}"""
        request(true, 1)
        request(false, 2)
        request(false, 3)
        scope.cancel()
        // Trace: page 1 succeeds, so the next request asks for 2. Page 2 gets code 1001, and the
        // result keeps page 2 with its error. The third request asks for page 2 again.
        assertEquals(listOf(1, 2, 2), got.map { it?.page })
        assertEquals("busy", got[1]?.error)
        assertEquals(listOf("1", "2", "2"), pagesAsked)
    }
}
