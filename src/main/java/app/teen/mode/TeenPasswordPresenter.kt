/*
 * Sets the teen-mode password and the mode in one updateYoungMode call, then mirrors the mode into
 * the cached member. The nested SetPasswordCallback does the response handling. It keeps the
 * requested isOpen so the local flag matches what was sent, and it reaches the view through the
 * presenter's nullable view field.
 */
package app.teen.mode

import com.cydanix.core.common.data.member.Member
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.request.ApiErrorHandler
import app.api4.RetrofitProvider
import teen.api.TeenSettingApi
import teen.callback.TeenModelStateOpener
import app.session.AuthSession
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class TeenPasswordPresenter(view: TeenModelStateOpener) {
    /**
     * The constructor takes a non-null opener, but the field is nullable and is read only through
     * ?.
     */
    var view: TeenModelStateOpener? = view

    fun setTeenModePassword(password: String?, isOpen: Int?) {
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).updateYoungMode(isOpen, password).observeOn(AndroidSchedulers.mainThread()).subscribe(SetPasswordCallback(isOpen, this))
    }

    private class SetPasswordCallback(
        private val isOpen: Int?,
        private val presenter: TeenPasswordPresenter
    ) : Observer<ResponseWrapper<Any>> {

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(result: ResponseWrapper<Any>) {
            if (result.code == 0) {
                val member: Member? = AuthSession.getInstance().getMember()
                if (member != null) {
                    // Only an isOpen of 1 sets is_young to true; null, 0 or any other value sets
                    // it to false.
                    member.is_young = isOpen != null && isOpen == 1
                }
                AuthSession.getInstance().setMember(AuthSession.getInstance().getMember())
                // Called for every success code, including when isOpen was 0 and is_young became
                // false.
                presenter.view?.openTeenModelState()
            } else {
                val error = result.error
                if (error != null) {
                    ToastUtils.showErrorToast(error)
                }
            }
        }

        override fun onError(error: Throwable) {
            ApiErrorHandler.handleException(AppGlobals.appContext, error, "\u8bf7\u6c42\u5931\u8d25")
        }

        override fun onComplete() {
        }
    }
}
