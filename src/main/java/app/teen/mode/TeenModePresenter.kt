/*
 * Turns teen mode on for the signed-in member, after first asking the server whether a teen-mode
 * password already exists. checkTeenModelState either sends the view to the password page or goes
 * straight on to enableTeenMode. enableTeenMode writes mode 1 to the server and, only after a
 * success code, sets the cached member's is_young flag. Both requests are observed on the Android
 * main thread, so view callbacks and session changes run there.
 */
package app.teen.mode

import com.cydanix.member.setting.bean.TeenModelState
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.request.ApiErrorHandler
import app.api4.RetrofitProvider
import teen.api.TeenSettingApi
import teen.callback.TeenPasswordSetListener
import app.session.AuthSession
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class TeenModePresenter(view: TeenPasswordSetListener?) {
    var view: TeenPasswordSetListener? = view

    fun checkTeenModelState() {
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).checkYoungMode().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseWrapper<TeenModelState>> {
            override fun onNext(result: ResponseWrapper<TeenModelState>) {
                if (result.code == 0) {
                    val data = result.data
                    // Only an explicit has_set of false leads to the password page; null data or a
                    // has_set of null or true falls through to enabling directly. For example,
                    // data {has_set: null} calls enableTeenMode.
                    if (data != null && data.has_set == false) {
                        view?.skipToPasswordSetPage()
                    } else {
                        enableTeenMode()
                    }
                } else {
                    // This path uses showToast, while enableTeenMode uses showErrorToast and skips
                    // a null error.
                    ToastUtils.showToast(result.error)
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

    fun enableTeenMode() {
        // Sends mode 1 with "-1" as the password argument, unlike TeenPasswordPresenter, which
        // passes the user's password.
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).updateYoungMode(1, "-1").observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseWrapper<Any>> {
            override fun onNext(result: ResponseWrapper<Any>) {
                if (result.code == 0) {
                    val member = AuthSession.getInstance().getMember()
                    if (member != null) {
                        // The local flag changes only after the server returns code 0, so a failed
                        // request leaves the session as it was.
                        member.is_young = true
                    }
                    // Hands the session's current member back to setMember, so the change also
                    // goes through setMember and is not only an in-place change; with no member,
                    // null is passed.
                    AuthSession.getInstance().setMember(AuthSession.getInstance().getMember())
                    view?.openTeenModelState()
                } else {
                    val error = result.error
                    if (error != null) {
                        // A failure with a null error shows nothing, and the view gets no
                        // callback.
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
