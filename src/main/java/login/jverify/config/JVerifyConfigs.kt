/*
 * Holds process-wide settings for the one-tap verification flow: init stores an optional Config,
 * keeps a weak reference to the application context, then starts JVerifyManager. context() returns
 * null until init has run.
 */
package login.jverify.config

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import login.jverify.manager.JVerifyManager

object JVerifyConfigs {

    var config: Config = Config()
        private set
    private var contextRef: WeakReference<Context>? = null

    fun context(): Context? = contextRef?.get()

    fun init(context: Context, config: Config?) {
        // A null config keeps the current values, which start as the defaults below.
        config?.run { JVerifyConfigs.config = config }
        contextRef = WeakReference(
            if (context is Application) {
                context
            } else {
                context.applicationContext
            }
        )
        JVerifyManager.init(context)
    }

    fun isLoginAvailable(): Boolean {
        return JVerifyManager.hasSecurityNum()
    }

    data class Config(
        var initTimeout: Int = 5000,
        var preLoginTimeout: Int = 3000,
        var loginTimeout: Int = 3000,
    )

}
