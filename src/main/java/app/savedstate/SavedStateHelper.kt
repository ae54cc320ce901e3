/*
 * Before state is restored, restoreClassLoaders gives the bundle, and each Bundle stored under the
 * androidx saved-state registry key, the class loader of the context's own class.
 */
package app.savedstate

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * Sets the app's class loader on saved state bundles on API 28 and 29.
 */
object SavedStateHelper {

    /**
     * True only for P (API 28) and Q (API 29).
     */
    fun isAffectedSdk(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.P) return true
        return false
    }

    fun restoreClassLoaders(context: Context, bundle: Bundle?) {
        if (bundle == null) return
        if(!isAffectedSdk()) return
        bundle.classLoader = context.javaClass.classLoader
        val registryBundle = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        // Non-Bundle entries are skipped, and a key that throws is logged without stopping the
        // loop.
        registryBundle?.keySet()?.forEach {
            try {
                val childBundle = registryBundle.get(it) as? Bundle
                childBundle?.classLoader = context.javaClass.classLoader
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
