/*
 * Checks PayApi's Retrofit declarations without a network. api builds a client whose interceptor
 * records each request and answers every call with the given JSON, so tests can inspect the
 * method, path, query and body as well as the parsed response. wechatPay posts the PayData as JSON
 * to /pays/v1/wechat_pay and reads back out_trade_no and the wechat_pay order, whose JSON key
 * package is read into packages. fetchPayDetail sends out_trade_no as a query parameter to
 * /pays/v1/detail, and code 4001 gives isSuccess false with the error text kept.
 */
package app.pay.api

import com.daltavia.core.pay.bean.PayData
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PayApiTest {

    private val requests = mutableListOf<Request>()

    private fun api(answer: String): PayApi {
        // The interceptor never calls chain.proceed, so no request leaves the process and the host
        // in the base URL is never contacted.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // Gson parses the canned answer, so the JSON field names must match the names the beans
        // serialize under.
        return Retrofit.Builder().baseUrl("https://api.example.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(PayApi::class.java)
    }

    @Test
    fun wechatPayPostsTheOrderAndReadsTheWeChatOrderBack() {
        val data = PayData().apply { product_id = "p1"; trade_type = "APP" }
        val answer = """{"code":0,"data":{"out_trade_no":"T9","wechat_pay":{"prepayid":"wx1","package":"Sign=WXPay"}}}"""

        val body = api(answer).wechatPay(data).execute().body()!!

        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("/pays/v1/wechat_pay", request.url.encodedPath)
        // The request body is written into an okio Buffer so it can be read as text; the assertion
        // message shows the whole body if a field is missing.
        val sent = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertTrue(sent, sent.contains("\"product_id\":\"p1\"") && sent.contains("\"trade_type\":\"APP\""))
        assertTrue(body.isSuccess)
        assertEquals("T9", body.data!!.out_trade_no)
        assertEquals("Sign=WXPay", body.data!!.wechat_pay!!.packages)
    }

    @Test
    fun payDetailAsksByOutTradeNoAndAnErrorCodeIsNoSuccess() {
        val body = api("""{"code":4001,"error":"unpaid"}""").fetchPayDetail("T9").execute().body()!!

        val url = requests.single().url
        assertEquals("/pays/v1/detail", url.encodedPath)
        assertEquals("T9", url.queryParameter("out_trade_no"))
        assertEquals(false, body.isSuccess)
        assertEquals("unpaid", body.error)
    }
}
