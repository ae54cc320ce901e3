/*
 * Carries one request outcome: HTTP status, the body's own code and error, parsed data and raw
 * text. Success needs both a 2xx status and code 0, so 200 with code 3 fails.
 */
package app.api2

import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Response
import okhttp3.ResponseBody

class ApiResponse<out T>(val httpCode:Int,
                         val code:Int,
                         val error:String,
                         val data:T?,
                         val rawBody:String,
                         val rawResponse:Response<ResponseBody>)
{
    /**
     * ApiCall.execute sets this on failed responses.
     */
    val handled = AtomicBoolean(false)

    fun markHandled()
    {
        handled.getAndSet(true)
    }

    fun isSuccess():Boolean
    {
        return httpCode in 200..299 && code == 0
    }

    override fun toString(): String
    {
        return "{ httpCode: $httpCode, code: $code, error: $error, hasData: ${data?.javaClass?.simpleName ?: "null"}, errorBody = $rawBody }"
    }
}
