/*
 * Turns server error codes into UI responses: an account-ban notice, a real-name auth handoff, or
 * a forbidden-words dialog or toast. handleError switches on errorCode and dispatches;
 * handleAppeal checks its guards on the main thread, then fetches the appeal status and shows
 * either AppealAccountBanDialog or a fallback hint dialog. The isShowingDialog flag is shared by
 * these paths: it is set before the status request and cleared only by a dialog's dismiss
 * listener, so further ban errors are dropped while one is pending. setAppealDisabled sets
 * isDisabled, which stops the ban flow entirely.
 */
package appeal

import android.util.Log
import app.api4.RetrofitProvider
import app.auth.AuthManager
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config8.MarketConfig
import app.feature.appeal.AppealApi
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.task3.Threads
import app.util.NumberParser
import app.util7.JsonUtils
import com.cydanix.feature.appeal.AppealFragment
import com.cydanix.feature.appeal.bean.AppealStatusBean
import com.cydanix.feature.appeal.dialog.AppealAccountBanDialog
import com.cydanix.feature.echo.echo_api.ui.ForbiddenWordsDialogUI
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.feature.auth.ui.AuthEntryPointFragment
import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * 错误处理入口
 * 1. [handleError] 接受错误码、错误信息，根据错误码判断处理方式
 * 2. 目前直接在此页面控制UI
 */
object AppealHandler {

    // 是否显示对话框
    private var isShowingDialog = false
    // 是否禁用申诉
    private var isDisabled = false

    private val TAG: String = AppealHandler.javaClass.simpleName

    /**
     * Returns the object itself, so callers using instance reach the same singleton state.
     */
    val instance: AppealHandler
        get() = this

    /**
     * 处理申诉逻辑
     */
    fun handleAppeal(errorMsg: String?, needCTIDAuth: Boolean) {
        Threads.runOnMainDelayed {
            // All guards run inside the posted block, so they read the flags and current fragment
            // when the block executes, not when handleAppeal was called.
            if (isDisabled) return@runOnMainDelayed

            //已经显示申诉页面，跳过
            if (isShowingDialog) {
                LogFacade.info(TAG, "handleAppeal :: is showing dialog, skipped")
                return@runOnMainDelayed
            }

            //如果当前已经是申诉页面，直接跳过
            if (NavigatorHolder.getCurrentFragment() is AppealFragment) {
                return@runOnMainDelayed
            }
            if (NavigatorHolder.getCurrentFragment() is AuthEntryPointFragment) {
                return@runOnMainDelayed
            }

            //当次应用不显示弹窗
            if (!AppGlobals.isForeground()) {
                return@runOnMainDelayed
            }

            // Set before the network call so errors that arrive during the request are skipped;
            // every dialog shown later resets it on dismiss.
            isShowingDialog = true
            HttpLauncher.request(
                RetrofitProvider.getInstanceForClass(AppealApi::class.java).getAppealStatus()
            ) {
                // A non-null bean has its title, content and needCTIDAuth overwritten with this
                // error's values; a null bean falls back to the hint dialog.
                setOnSuccess { _, statusBean ->
                    statusBean?.let {
                        statusBean.title = "\u8d26\u53f7\u5df2\u88ab\u5c01\u7981"
                        statusBean.content = errorMsg ?: ""
                        statusBean.needCTIDAuth = needCTIDAuth
                        showAccountBanDialog(statusBean)
                    } ?: run {
                        showBanHintDialog(errorMsg, needCTIDAuth)
                    }
                }
                // Both error and failure fall back to the hint dialog, so a ban notice appears
                // even when the status cannot be fetched.
                setOnError { _, _ ->
                    showBanHintDialog(errorMsg, needCTIDAuth)
                }
                setOnFailure { _, _ ->
                    showBanHintDialog(errorMsg, needCTIDAuth)
                }
            }
        }
    }

    fun setAppealDisabled(disabled: Boolean) {
        isDisabled = disabled
    }

    private fun showBanHintDialog(errorMsg: String?, needCTIDAuth: Boolean) {
        Threads.runOnMainDelayed {
            isShowingDialog = true
            LogFacade.info(TAG, "handleAppeal :: disable appeal dialog")

            // With needCTIDAuth, a locally built bean still goes through AppealAccountBanDialog
            // instead of the plain hint dialog, whose dismiss listener then clears the flag.
            if (needCTIDAuth) {
                val statusBean = AppealStatusBean().apply {
                    title = "\u8d26\u53f7\u5df2\u88ab\u5c01\u7981"
                    content = errorMsg ?: ""
                    this.needCTIDAuth = true
                }
                showAccountBanDialog(statusBean)
            } else {
                val appealDialog = hintDialog {
                    setTitle("\u8d26\u53f7\u5df2\u88ab\u5c01\u7981")
                    setMessage(errorMsg ?: "")
                    setSingleButton("\u786e\u5b9a")
                    setOnDismissListener {
                        isShowingDialog = false
                    }
                }
                NavigatorHolder.showDialog(appealDialog)
            }
        }
    }

    private fun showAccountBanDialog(statusBean: AppealStatusBean) {
        Threads.runOnMainDelayed {
            val appealDialog = AppealAccountBanDialog.newInstance(statusBean)
            appealDialog.setOnDismissListener {
                isShowingDialog = false
            }
            NavigatorHolder.showDialog(appealDialog)
        }
    }

    /**
     * 处理敏感词汇相关逻辑，直接在此负责UI展现
     */
    fun handleForbiddenWords(errorMsg: String?, params: Map<String, Any?>) {
        Threads.runOnMainDelayed {
            LogFacade.info(TAG, "handleForbidden :: error:${errorMsg}").also {
                val dataText = params["text"]?.toString()
                // A missing or unparsable ts leaves the time unset rather than aborting; window
                // uses toBoolean, so "TRUE" shows the dialog while "yes" or a missing key shows
                // only a toast.
                val dataTime = params["ts"]?.toString()?.let { NumberParser.parseLong(it) }
                val dataWindow = params["window"]?.toString()?.toBoolean()
                val logMsg = "handleForbidden :: window ::${dataWindow} "

                if (dataWindow == true) {
                    LogFacade.info(TAG, logMsg)
                    val dialog = ForbiddenWordsDialogUI().apply {
                        // Not cancelable, so the user must close the dialog through its own UI.
                        isCancelable = false
                        content = dataText
                        this.time = dataTime
                    }
                    NavigatorHolder.showDialog(dialog)
                } else {
                    // With no window flag and a null errorMsg, nothing is shown.
                    if (errorMsg != null) {
                        ToastUtils.showText(errorMsg)
                    }
                }
            }
        }
    }

    fun handleError(
        httpCode: Int,
        errorCode: Int,
        errorMsg: String?,
        params: JSONObject?,
        httpUrl: HttpUrl?
    ) {
        LogFacade.error(
            TAG,
            "handle :: httpCode = $httpCode code = $errorCode, error = $errorMsg, params = $params"
        )

        // Exceptions thrown during dispatch, such as from converting params, are logged instead of
        // rethrown; work posted by handleAppeal runs later, outside this try.
        try {
            when (errorCode) {
                // 1. 需要申诉
                10001 -> {
                    handleAppeal(errorMsg = errorMsg, needCTIDAuth = false)
                }
                10002 -> {
                    // needCTIDAuth is true only when this app's package name equals
                    // MarketConfig.packageConfig.sdkConfig.
                    handleAppeal(
                        errorMsg = errorMsg,
                        needCTIDAuth = AppGlobals.appContext.packageName == MarketConfig.packageConfig.sdkConfig
                    )
                }
                // 2. 需要实名认证
                10015 -> {
                    AuthManager.handleAuthResult(errorCode, errorMsg, JsonUtils.toMap(params) as Map<String, Any>)
                }
                // 3. 敏感词汇
                10020 -> {
                    handleForbiddenWords(errorMsg, JsonUtils.toMap(params))
                }
            }
        } catch (e: Exception) {
            // Unknown error codes reach no branch, so the log above is their only trace.
            LogFacade.error(TAG, "handle :: error ${Log.getStackTraceString(e)}")
        }
    }
}
