/*
 * Tests the project's GsonConverterFactory through a real Retrofit service whose OkHttp client
 * answers every request with a 200 and the given body. Responses follow a result envelope: code 0
 * unwraps data, any other code raises ApiException with the server's code and error, and a body
 * that is not such JSON raises WrappedIoException.
 */
package converter.gson

import app.annotation.MethodAnnotation
import app.exception.ApiException
import app.exception.WrappedIoException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsonConverterFactoryTest {

    class Member { var nick_name: String? = null }

    interface Service {
        @MethodAnnotation @GET("member") fun member(): Call<Member>
        @MethodAnnotation @GET("list") fun list(): Call<List<Member>>
    }

    private fun service(body: String): Service {
        // The interceptor never calls proceed and returns the canned response directly, so the
        // localhost base URL is never contacted.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Service::class.java)
    }

    @Test
    fun aSuccessfulResultGivesItsDataAndMissingDataAnEmptyValue() {
        assertEquals("ann", service("""{"code":0,"data":{"nick_name":"ann"}}""").member().execute().body()!!.nick_name)
        // With code 0 and no data key, a list call yields an empty list rather than null.
        assertEquals(emptyList<Member>(), service("""{"code":0}""").list().execute().body())
    }

    @Test
    fun aFailedResultRaisesApiExceptionWithTheServerError() {
        try {
            service("""{"code":40001,"error":"token expired"}""").member().execute()
            fail()
        } catch (e: ApiException) {
            assertEquals(40001, e.errorBean!!.code)
            assertEquals("token expired", e.errorBean!!.error)
        }
    }

    @Test
    fun aBodyThatIsNoResultRaisesWrappedIoException() {
        try {
            service("<html>").member().execute()
            fail()
        } catch (e: WrappedIoException) {
            // The exception's message carries the raw body, so "<html>" shows up in it.
            assertTrue(e.message!!.contains("<html>"))
        }
    }
}
