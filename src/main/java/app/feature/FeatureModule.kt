package app.feature

import android.content.Context

/**
 * A feature that follows the session: registered in ServiceLocator, MainApplication calls
 * onLogin after a login has been set up and onLogout while the session is torn down.
 */
interface FeatureModule {
    fun onLogin(context: Context)

    fun onLogout()
}
