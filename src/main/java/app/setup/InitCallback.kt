package app.setup

import android.app.Application
import android.content.Context
import app.market.track.ActiveScene

/**
 * Setup steps: attach a context, set up, apply scene settings and set the channel.
 */
interface InitCallback {
    fun attachContext(context: Context)
    fun setup(app: Application)
    fun setSettings(scene: ActiveScene)
    fun setChannel(channel: String)

    /** Reports the Huawei store attribution once (guarded by its own done flag). */
    fun reportHuaweiAttribution(context: Context)
}
