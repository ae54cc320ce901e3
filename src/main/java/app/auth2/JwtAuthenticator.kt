/*
 * Obtains an access token for an app id and user id pair and caches it in private preferences.
 * getInstance keeps one instance bound to the application context. getValidAccessToken, called
 * from a coroutine, reuses the cached token when it still fits and otherwise calls login. login
 * posts the ids, validates the reply and writes the new tokens, expiry and ids back for the next
 * call.
 */
package app.auth2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class JwtAuthenticator(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("jwt_auth_prefs", Context.MODE_PRIVATE)

    companion object InstanceProvider {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: JwtAuthenticator? = null

        // Double-checked creation: the second check inside synchronized stops two threads that
        // both saw null from each building an instance. Context arguments on later calls are
        // ignored.
        fun getInstance(context: Context): JwtAuthenticator {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: JwtAuthenticator(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    /**
     * 登录获取 token（挂起函数，需在协程中调用）
     */
    private suspend fun login(appId: String, userId: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val url = URL("https://api.example:81/api/auth/login")
                val conn = (url.openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("Accept", "application/json")
                    doOutput = true
                    connectTimeout = 15_000
                    readTimeout = 15_000
                }

                val json = JSONObject().apply {
                    put("app_id", appId)
                    put("user_id", userId)
                }.toString()

                // Write JSON body
                OutputStreamWriter(conn.outputStream, StandardCharsets.UTF_8).use { writer ->
                    writer.write(json)
                    writer.flush()
                }

                // Reading responseCode sends the request, and any status other than 200 becomes an
                // IOException.
                val responseCode = conn.responseCode
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    conn.errorStream?.close()
                    conn.disconnect()
                    throw IOException("HTTP error code: $responseCode")
                }

                // read response
                val br = BufferedReader(InputStreamReader(conn.inputStream, "utf-8"))
                val response = br.use { it.readText() }

                val resJson = JSONObject(response)
                // optInt yields 0 when code is missing or not numeric, so such a body is treated
                // as success.
                val code = resJson.optInt("code")
                if (code != 0) {
                    // server returns non-zero code for error
                    throw IOException("API error: ${resJson.optString("msg")}")
                }

                // A missing data object or field throws JSONException, which the catch below logs
                // and rethrows unchanged.
                val data = resJson.getJSONObject("data")
                val token = data.getString("access_token")
                val refreshToken = data.getString("refresh_token")
                val expiresIn = data.getInt("expires_in")

                // Stored as absolute epoch seconds: at now=1000 s with expires_in 7200, expires_at
                // becomes 8200.
                val expireTime = System.currentTimeMillis() / 1000 + expiresIn
                val editor = prefs.edit()
                editor.putString("access_token", token)
                editor.putString("refresh_token", refreshToken)
                editor.putLong("expires_at", expireTime)
                editor.putString("app_id", appId)
                editor.putString("user_id", userId)
                editor.apply()

                return@withContext token
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    // 获取有效 token（挂起函数）
    suspend fun getValidAccessToken(appId: String, userId: String): String {
        return withContext(Dispatchers.IO) {
            val savedToken = prefs.getString("access_token", null)
            val savedExpire = prefs.getLong("expires_at", 0L)
            val savedAppId = prefs.getString("app_id", "")
            val savedUserId = prefs.getString("user_id", "")
            val currentTime = System.currentTimeMillis() / 1000
            // The token is reused only if it exists, stays valid for more than 60 more seconds and
            // was issued for the same ids. With expires_at 8200, a call at 8150 gives 8200 <= 8210
            // and forces a new login.
            if (
                savedToken == null
                || savedExpire <= currentTime + 60
                || savedAppId != appId
                || savedUserId != userId
            ) {
                login(appId, userId)
            } else {
                savedToken
            }
        }
    }

}
