/*
 * Handles identity-verification results by either sending a two-factor scene straight to a game
 * auth page or showing a tip dialog whose confirm action navigates to the auth start route with
 * the same scene and source. Results arrive either as a parameter map or as separate error, scene
 * and source values, and both forms end in the same branch. A route handler opens the identity
 * dialog from route arguments. The showing flag is set when the tip dialog is shown and cleared by
 * its dismiss listener, so a second request made while one dialog is open is skipped. initialize
 * keeps the application context weakly, applies a config and installs the face SDK.
 */
package app.auth

import android.app.Application
import android.content.Context
import app.auth.di.AuthFeatureModule
import app.auth.di.AuthModule
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.route2.Route
import app.router.config.Router
import app.task3.Threads
import app.util.NumberParser
import ali.auth.FaceSdkInstaller
import com.daltavia.feature.auth.ui.GotoAuthTipDialog
import com.daltavia.feature.auth.ui.IdentityAuthDialog
import java.lang.ref.WeakReference
import room.AuthScene

object AuthManager {

    private val TAG = AuthManager::class.java.simpleName
    val logger = LogFacade.newModule("feature:auth")

    private var appContext: WeakReference<Context>? = null

    /**
     * True from the moment the tip dialog is handed to the navigator until its dismiss listener
     * runs; it is read and written only inside the main-thread block of showAuthDialog.
     */
    private var showing = false

    data class Config(
        var debug: Boolean = false,
        var webankFdKey: String? = null,
        var webankFvKey: String? = null,
        var webankRpKey: String? = null,
    )

    private var config = Config()

    val initializers = listOf(
        AuthModule.module,
        AuthFeatureModule.module,
    )

    fun showAuthDialog(error: String, scene: String?, source: Int = 0) {
        Threads.runOnMainDelayed {

            if (showing) {
                logger.i(TAG, "showUnAuthDialog :: isShowing, skipped")
                return@runOnMainDelayed
            }
            logger.i(TAG, "showUnAuthDialog :: error = $error, scene = $scene, source = $source")

            // A non-empty error becomes one of two fixed prompts, the first when it equals the
            // FV_BIO_ONLY scene value and the second for any other text; an empty error stays
            // empty.
            var msg = error
            if (msg.isNotEmpty()) {
                msg = if (msg == AuthScene.FV_BIO_ONLY.value) {
                    "为保证信息真实，请完成「实名认证」"
                } else {
                    "为保证信息真实，请完成「身份验证」"
                }
            }
            showing = true
            NavigatorHolder.showDialog(
                GotoAuthTipDialog.create(msg) {
                    Router.navigate2("/auth/start?scene=$scene&source=$source")
                }.apply { setCustomOnDismissListener { showing = false } }
            )
        }
    }

    fun handleRoute(route: Route) {
        val scene = route.getString("scene")
        val source = route.getInt("source")
        val error = route.getString("error")
        NavigatorHolder.showDialog(
            IdentityAuthDialog.newInstance(scene, source, error)
        )
    }

    fun handleAuthResult(resultCode: Int, error: String?, params: Map<String, Any>) {
        val scene = params["scene"]?.toString()
        // A missing source key gives 0.
        val source = params["source"]?.toString()?.let { NumberParser.parseInt(it) } ?: 0
        handleAuthResult(error, scene, source)
    }

    /** The route form (error, scene, source) of the auth result. */
    fun handleAuthResult(error: String?, scene: String?, source: Int) {
        // Any other scene, including null, falls through to the tip dialog, with a null error
        // passed on as an empty string.
        if (scene == "two_factor") {
            Router.navigate2("/game/auth/only?scene=$scene&source=$source&error=$error")
        } else {
            showAuthDialog(error ?: "", scene , source)
        }
    }

    fun initialize(context: Context, config: Config?) {
        logger.i(TAG, "initialize ::")

        // An Application is stored as it is; any other context is replaced by its application
        // context.
        appContext = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }

        setConfig(config)

        FaceSdkInstaller.install(context)
    }

    fun setConfig(config: Config?) {
        logger.i(TAG, "setConfig :: config = $config")
        // A null config leaves the current one in place.
        if (config != null) {
            this.config = config
        }
    }

}
