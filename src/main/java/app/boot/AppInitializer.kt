/*
 * Keeps a weak reference to the application-level context and hands the Application to
 * GiftDownloadManager so gift downloads can be set up.
 */
package app.boot

import android.app.Application
import android.content.Context
import app.gift.download2.GiftDownloadManager
import app.res.values.GiftConfig
import java.lang.ref.WeakReference

object AppInitializer {

    private val tag = AppInitializer::class.java.simpleName
    private var appContext: WeakReference<Context>? = null

    fun initialize(context: Context) {
        GiftConfig.logger.i(tag, "initialize ::")
        // An Application is kept as is; any other context is swapped for its application context.
        this.appContext = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }
        // This cast throws if the application context is not an Application.
        GiftDownloadManager.init(context.applicationContext as Application)
    }

}
