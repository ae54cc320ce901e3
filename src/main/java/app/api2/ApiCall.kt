/*
 * Bridges one enqueued request to a suspending caller: the adapter's callback completes a one-shot
 * deferred with a parsed response or null, and execute suspends until that happens. The deferred
 * accepts only its first completion; any later one is ignored and returns false.
 */
package app.api2

import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred

class ApiCall<T>
{
    private val responseChannel = CompletableDeferred<ApiResponse<T>?>()

    val ignoreFailure = AtomicBoolean(false)
    val autoHandleError = AtomicBoolean(true)
    var errorMessage = ""

    suspend fun execute(ignoreFailure:Boolean = false, autoHandleError:Boolean = true, errorMsg:String = ""):ApiResponse<T>?
    {
        this.ignoreFailure.set(ignoreFailure)
        this.autoHandleError.set(autoHandleError)
        this.errorMessage = errorMsg
        val response = responseChannel.await()
        // A non-success response, such as HTTP 200 with code 5, is marked handled only while
        // autoHandleError is true, and a null response is passed back untouched.
        if(this.autoHandleError.get() && response != null && !response.isSuccess())
            response.markHandled()
        return response
    }

    fun handleResponse(response: ApiResponse<T>)
    {
        responseChannel.complete(response)
    }

    // A failed request resumes the waiting caller with a null response.
    fun handleFailure(throwable:Throwable, url:URL):Boolean
    {
        return responseChannel.complete(null)
    }
}
