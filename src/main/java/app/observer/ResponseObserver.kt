/*
 * Splits the responses seen by an RxJava Observer: a ResponseBaseBean goes to onSuccess or onFail
 * according to its isSuccess flag. Completion and error both end in onFinish. Each subscription's
 * Disposable goes to the optional view model.
 */
package app.observer

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.mvvm.BaseViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
open class ResponseObserver<T : Any>(
    var viewModel: BaseViewModel<*>?
) : Observer<T> {

    /**
     * 请求结束时调用
     */
    open fun onFinish() {}

    /**
     * 请求错误时调用
     */
    open fun onFail(t: T) {
        val code = (t as ResponseBaseBean<*>).code
        "onResponseFail ...t code  =$code"
    }

    /**
     * 请求成功时调用
     */
    open fun onSuccess(t: T) {}

    override fun onComplete() {
        onFinish()
    }

    override fun onError(e: Throwable) {
        "onResponse onError ...t code e =$e"
        onFinish()
    }

    /**
     * A value that is not a ResponseBaseBean reaches neither onSuccess nor onFail.
     */
    override fun onNext(t: T) {
        "onNext t = $t"

        (t as? ResponseBaseBean<*>)?.also { bean ->
            if (bean.isSuccess) {
                onSuccess(t)
            } else {
                onFail(t)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        viewModel?.addSubscription(d)
    }
}
