/*
 * Supplies the QQ share service. The private constructor, reached through Factory.create, builds
 * one QqShareServiceImpl, and getService hands out that same instance.
 */
package app.share.qq

import android.content.Context
import app.share.core.ShareService
import app.share.core.ShareServiceProvider

class QqShareProvider private constructor(context: Context, appId: String) : ShareServiceProvider {

    private val tag = QqShareProvider::class.java.simpleName

    private val service: ShareService

    init {
        logger.i(tag, "constructor :: appId = $appId")
        service = QqShareServiceImpl(context, appId)
    }

    override fun <T : ShareService> getService(serviceClass: Class<T>): ShareService? {
        // Matches when the requested class is QqShareService or one of its supertypes, such as
        // ShareService; any other class gets null.
        return if (serviceClass.isAssignableFrom(QqShareService::class.java)) {
            service
        } else null
    }

    companion object Factory {
        fun create(context: Context, appId: String): QqShareProvider {
            return QqShareProvider(context, appId)
        }
    }
}
