/*
 * Configures Logan to store files under the app's files directory, then initializes it. LogManager
 * calls initialize through its ContextInitializer list.
 */
package app.logging.logan

import android.content.Context
import app.logging.ContextInitializer
import app.logging.base.logger
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import java.io.File

class LoganInitializer : ContextInitializer {
    private val TAG = LoganInitializer::class.java.simpleName
    var adapter = LoganAdapter()

    override fun initialize(context: Context?) {
        val config = LoganConfig.Builder()
            .setCachePath(context?.filesDir?.absolutePath)
            .setPath(context?.filesDir?.absolutePath + File.separator + "logan_v1")
            .setEncryptKey16("0123456789012345".toByteArray())
            .setEncryptIV16("0123456789012345".toByteArray())
            .build()
        // Logan is initialized before the confirmation line goes to the module logger.
        Logan.init(config)
        logger.i(TAG, "initialize")
    }
}
