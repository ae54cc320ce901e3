/*
 * Holds the app-wide storage configuration and a weak reference to a Context, and initializes
 * StorageManager during setup. init or configure must run before context is read.
 */
package app.files

import android.content.Context
import app.storage2.StorageManager
import storage.config.StorageConfig
import java.lang.ref.WeakReference

object AppContext {
    private var contextRef: WeakReference<Context>? = null

    var config: StorageConfig = StorageConfig()
        private set

    val context: Context
        get() {
            val context = contextRef?.get()
            // Throws if init was never called or the referenced Context has been garbage
            // collected.
            return context!!
        }

    fun init(context: Context, config: StorageConfig) {
        this.config = config
        this.contextRef = WeakReference(context)
        StorageManager.initialize(context)
    }

    /**
     * Applies the block to the current config object in place, then runs init with it.
     */
    fun configure(context: Context, init: StorageConfig.() -> Unit) {
        val config = this.config
        config.init()
        this.init(context, config)
    }
}
