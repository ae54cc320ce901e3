package app.common2

import app.config.AppEnv
import android.net.Uri

/**
 * The environment header for a request host: "test" for the test API host, "prod" otherwise.
 */
object ApiEnvironment {

    @JvmStatic
    fun resolve(host: String?): String {
        val testHost = Uri.parse(AppEnv.getHostConfig().getHost(true)).host
        return if (host != null && host == testHost) "test" else "prod"
    }
}
