/*
 * Sends one POST per call on the calling thread and returns the whole reply as a string. The JSON
 * type and accept headers are set first, then the caller's headers. The body is written as UTF-8
 * and the status is checked before the reply is read. The connection is released on every path.
 */
package http

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

/** Plain blocking HTTP client: posts a JSON body and returns the response body as text. */
object HttpClient {

    /**
     * Any status other than 200 throws IOException, and so do connect failures and read failures.
     */
    fun post(url: String, body: String, headers: Map<String, String>): String {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept", "application/json")
            // These are set after the defaults, so a caller's Content-Type or Accept replaces the
            // JSON one.
            headers.forEach { (k, v) -> setRequestProperty(k, v) }
            doOutput = true
            // Connecting and reading may each wait up to 15 seconds before they throw.
            connectTimeout = 15_000
            readTimeout = 15_000
        }
        try {
            OutputStreamWriter(conn.outputStream, StandardCharsets.UTF_8).use { writer ->
                writer.write(body)
                writer.flush()
            }
            val responseCode = conn.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP error code: $responseCode")
            }
            return BufferedReader(InputStreamReader(conn.inputStream, StandardCharsets.UTF_8)).use { it.readText() }
        } finally {
            // Runs after the body is read and also when an exception escapes, so the connection is
            // never left open.
            conn.disconnect()
        }
    }
}
