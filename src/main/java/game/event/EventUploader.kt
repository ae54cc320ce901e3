/*
 * Posts SDK event data to a reporting endpoint and returns the outcome as a Result. One shared
 * instance holds an authenticator plus the region and language used as query parameters.
 * uploadEvent checks its input, gets an access token, posts a JSON body and maps the response code
 * to success or failure.
 */
package game.event

import android.content.Context
import app.auth2.JwtAuthenticator
import app.storage.PlayLinkSdk as CoreSdk
import http.HttpClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class EventUploader(context: Context) {

    private val authService: JwtAuthenticator = JwtAuthenticator.getInstance(context.applicationContext)


    var region: String = ""
    var language: String = ""

    /**
     * The endpoint is resolved lazily on first use, so the core SDK's debug flag at that moment
     * fixes it for this instance's lifetime.
     */
    private val reportUrl: String by lazy {
        val sdk = CoreSdk.instance ?: throw IllegalStateException("SampleSDK not initialized. Call init() first.")
        if (sdk.debugEnabled)
            "https://report-test.tracker.example/v2/game_center/sdk_data"
        else
            "https://report.tracker.example/v2/game_center/sdk_data"
    }

    /**
     * Region and language are read at each call, so changes apply to the next upload.
     */
    private fun buildRequestUrl(): String = "$reportUrl?region=${region}&language=${language}"

    /**
     * 上报事件。
     */
    suspend fun uploadEvent(
        eventData: String,
        appId: String,
        userId: String,
        gameType: String
    ): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                if (eventData.isEmpty()) {
                    return@withContext Result.failure(IllegalArgumentException("Event data cannot be empty"))
                }

                if (userId.isEmpty()) {
                    return@withContext Result.failure(IllegalArgumentException("User ID cannot be empty"))
                }




                val token = authService.getValidAccessToken(appId, userId)
                val headers = mapOf("Authorization" to token)


                val postData = JSONObject().apply {
                    put("app_id", appId)
                    put("game_type", gameType)
                    put("sdk_data", eventData)
                }.toString()

                val responseStr = HttpClient.post(buildRequestUrl(), postData, headers)

                val json = JSONObject(responseStr)
                // optInt yields 0 when the code field is absent, so such a response also maps to
                // success.
                if (json.optInt("code") == 0) {
                    Result.success(true)
                } else {
                    Result.failure(IOException("API error: ${json.optString("msg")}"))
                }
            } catch (e: Exception) {
                // Any exception, including token, network or JSON parsing errors, is returned as a
                // failure instead of propagating.
                e.printStackTrace()
                Result.failure(e)
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: EventUploader? = null

        fun getInstance(context: Context): EventUploader {
            // Double-checked locking with the volatile field creates at most one instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: EventUploader(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
