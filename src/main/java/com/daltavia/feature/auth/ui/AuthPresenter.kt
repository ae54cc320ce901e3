/*
 * Drives an identity authentication flow and reports its outcome through an AuthView. startAuth
 * logs the request and hands off to startAuthInternal, which encrypts the name and ID number,
 * collects face meta info and passes the parameters to the Ali starter with completeAuth as the
 * result callback. completeAuth moves to the main thread and clears loading. On success it toasts,
 * exits the view and posts completion events; on failure it toasts an error and flags the view.
 * cancel records a back event and posts a failed completion.
 */
package com.daltavia.feature.auth.ui

import android.app.Activity
import android.content.Context
import com.alipay.face.api.ZIMFacade
import com.daltavia.feature.auth.dialog.UnbindAuthSuccessDialog
import ali.auth.AuthStarter
import app.analytics.event.GoingBackEvent
import messages.AuthMessages
import app.auth.model2.AuthParam
import app.auth.provider.AuthProvider
import app.common.util.isNullish
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import event.AuthSuccessEvent
import app.dranolor.dialog.NavigatorHolder
import app.log6.Logger
import app.marker2.Marker
import app.router.config.Router
import thread.runOnMainThread as executeUi
import app.util7.AppUtils
import app.util7.Crypto
import analytics.AnalyticsTracker
import room.AuthScene

class AuthPresenter(
    val activity: Activity, val view: AuthView, val repository: Marker,
    val aliAuthService: AuthStarter, val sensorsService: AnalyticsTracker,
    val logger: Logger
) : AuthLauncher {
    val TAG: String = AuthPresenter::class.java.simpleName

    override fun startAuth(
        context: Context?, authScene: AuthScene, provider: AuthProvider?,
        realName: String?, idCardNo: String?, source: Int
    ) {
        logger.v(
            TAG,
            "startAuth :: scene = ${authScene.value}, service = ${provider?.value}, source = $source"
        )
        // The requested provider is only logged; authentication always goes through the Ali service.
        startAuthInternal(context, authScene, AuthProvider.ALI_AUTH, realName, idCardNo, source)
    }

    /**
     * Posts its work to the main thread because it touches the view and shows toasts, and it is
     * handed to the starter as a callback.
     */
    private fun completeAuth(success: Boolean, errMsg: String?) {
        logger.v(TAG, "completeAuth :: success = $success, errMsg = $errMsg")
        executeUi {
            view.setLoading(false)
            if (success) {
                // An unbinding view also shows the unbind success dialog and gets its own success
                // message.
                if (view.isUnBind()) {
                    NavigatorHolder.showDialog(UnbindAuthSuccessDialog())
                    ToastUtils.showToastRes(AuthMessages.UNBIND_SUCCESS_RES)
                } else {
                    ToastUtils.showToastRes(AuthMessages.AUTH_SUCCESS_RES)
                }
                view.exit(success)
                // Router listeners get success=true under this key; cancel posts the same key with
                // false.
                Router.postEvent("auth_complete", "success", true)
                EventBusProxy.post(AuthSuccessEvent())
            } else {
                // When errMsg is nullish the default error resource is shown instead of the raw
                // message.
                if (errMsg.isNullish()) {
                    ToastUtils.showToastRes(AuthMessages.DEFAULT_ERROR_RES)
                } else {
                    ToastUtils.showToast(errMsg)
                }
                view.setError(true)
            }
        }
    }

    private fun startAuthInternal(
        context: Context?, authScene: AuthScene, provider: AuthProvider,
        realName: String?, idCardNo: String?, source: Int
    ) {
        logger.v(
            TAG,
            "startAuthInternal :: scene = ${authScene.value}, service = ${provider.value}, source = $source"
        )

        // With a dead context nothing is started and completeAuth is not called, so the view is
        // not told about loading or error here.
        if (AppUtils.isContextAlive(context)) {
            val metaInfo = ZIMFacade.getMetaInfos(context)
            // Name and ID number are encrypted with the MEMBER key, and the face meta info is read
            // from ZIMFacade for this context.
            val authParam = AuthParam(
                scene = authScene,
                realName = Crypto.encrypt(realName, Crypto.CipherKey.MEMBER),
                idCardNo = Crypto.encrypt(idCardNo, Crypto.CipherKey.MEMBER),
                meta_info = metaInfo,
                source = source
            )
            when (provider) {
                AuthProvider.ALI_AUTH -> aliAuthService.start(authParam, ::completeAuth)
                else -> completeAuth(false, null)
            }
        }
    }

    override fun cancel(exitView: Boolean) {
        logger.i(TAG, "trackCancel ::")
        // When exitView is true the view is not exited here, but the back event and failed
        // completion are still sent.
        if (!exitView) {
            view.exit(false)
        }
        sensorsService.track(GoingBackEvent())
        Router.postEvent("auth_complete", "success", false)
    }
}
