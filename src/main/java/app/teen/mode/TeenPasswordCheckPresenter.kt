/*
 * Checks a teen-mode password against the server and turns teen mode off. checkPassword only
 * reports the outcome to the view, while verifyPassword chains into disableTeenMode on a match.
 * disableTeenMode writes mode 0 and then clears the cached member's is_young flag. Every request
 * is observed on the Android main thread. A wrong password and a server error are handled apart:
 * the first calls showPasswordCheckTip, and the second shows an error toast.
 */
package app.teen.mode

import com.cydanix.core.common.data.member.Member
import com.cydanix.member.setting.bean.PasswordCheckResult
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.request.ApiErrorHandler
import app.api4.RetrofitProvider
import teen.api.TeenSettingApi
import teen.callback.TeenModeLimitListener
import app.session.AuthSession
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class TeenPasswordCheckPresenter(view: TeenModeLimitListener?) {
    var view: TeenModeLimitListener? = view

    /**
     * On a match this only calls closeTeenModelLimit; it sends no mode change and leaves is_young
     * untouched.
     */
    fun checkPassword(password: String?) {
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).checkPasswd(password).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseWrapper<PasswordCheckResult>> {
            override fun onNext(result: ResponseWrapper<PasswordCheckResult>) {
                if (result.code == 0) {
                    val data = result.data
                    // result must be exactly true; null data or a null result counts as a wrong
                    // password.
                    if (data != null && data.result == true) {
                        view?.closeTeenModelLimit()
                    } else {
                        view?.showPasswordCheckTip()
                    }
                } else {
                    val error = result.error
                    if (error != null) {
                        ToastUtils.showErrorToast(error)
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onError(error: Throwable) {
                ApiErrorHandler.handleException(AppGlobals.appContext, error, "\u8bf7\u6c42\u5931\u8d25")
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    fun disableTeenMode() {
        // Mode 0 with "-1" as the password argument, the same password argument TeenModePresenter
        // sends with mode 1.
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).updateYoungMode(0, "-1").observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseWrapper<Any>> {
            override fun onNext(result: ResponseWrapper<Any>) {
                if (result.code == 0) {
                    val member: Member? = AuthSession.getInstance().getMember()
                    if (member != null) {
                        // Cleared only after the server accepts mode 0, so a failed write keeps
                        // the session's flag on.
                        member.is_young = false
                    }
                    // Passes the session's member back through setMember so the cleared flag goes
                    // through the session as well; with no member, null is passed.
                    AuthSession.getInstance().setMember(AuthSession.getInstance().getMember())
                    // Reached only after a success code, so the view leaves teen mode only once
                    // the server has accepted the change.
                    view?.closeTeenModelState()
                } else {
                    val error = result.error
                    if (error != null) {
                        ToastUtils.showErrorToast(error)
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onError(error: Throwable) {
                ApiErrorHandler.handleException(AppGlobals.appContext, error, "\u8bf7\u6c42\u5931\u8d25")
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Runs two requests in sequence: the password check, then a separate updateYoungMode(0) call
     * only if the check returns true. If that second call fails, the password was accepted but the
     * mode stays on and only an error is shown.
     */
    fun verifyPassword(password: String?) {
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).checkPasswd(password).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseWrapper<PasswordCheckResult>> {
            override fun onNext(result: ResponseWrapper<PasswordCheckResult>) {
                if (result.code == 0) {
                    val data = result.data
                    if (data != null && data.result == true) {
                        disableTeenMode()
                    } else {
                        // This is the same tip as in checkPassword, so the view cannot tell from
                        // this call which method produced it.
                        view?.showPasswordCheckTip()
                    }
                } else {
                    val error = result.error
                    if (error != null) {
                        ToastUtils.showErrorToast(error)
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onError(error: Throwable) {
                ApiErrorHandler.handleException(AppGlobals.appContext, error, "\u8bf7\u6c42\u5931\u8d25")
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }
}
