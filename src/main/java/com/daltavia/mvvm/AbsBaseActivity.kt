/*
 * Base activity that, on creation, obtains a view model whose class is resolved from the subclass,
 * then runs the bindData, initView and initData hooks in that order. RxJava subscriptions passed
 * to addSubscription go into one container that is created on first use. That container is cleared
 * when the activity is destroyed, and the view model is cleared at the same time unless a
 * configuration change is in progress.
 */
package com.daltavia.mvvm

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.mvvm.util.ClassUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
abstract class AbsBaseActivity<VM : BaseViewModel<BaseModel>, SV : ViewDataBinding> : AppCompatActivity(), DialogInterface.OnDismissListener {
    protected var viewModel: VM? = null
    protected var bindingView: SV? = null
    var mCompositeDisposable: CompositeDisposable? = null

    open fun bindData() {}

    open fun initView() {}

    open fun enableShowAntiDialog(): Boolean = true

    open fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is set up first so the hooks that follow can use it; it stays null when
        // no class is resolved, so hooks must allow for that.
        initViewModel()
        bindData()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable?.clear()
        // Called directly so the model and the view model's own disposables are released here,
        // unless the activity is only being recreated and keeps its view model.
        if (!isChangingConfigurations) {
            viewModel?.onCleared()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
    }


    private fun initViewModel() {
        val clazz = ClassUtil.getViewModelClass<VM>(this)
        if (clazz != null) {
            viewModel = ViewModelProvider(this)
                .get(clazz)
        }
    }

    /**
     * 添加订阅
     */
    fun addSubscription(disposable: Disposable?) {
        disposable ?: return
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)
    }

    fun addSubscriptionList(disposables: ArrayList<Disposable>) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // Each disposable in the list is added in order; an empty list only creates the container.
        disposables.map {
            mCompositeDisposable?.add(it)
        }
    }


    /**
     * 移除订阅
     */
    fun removeDisposable(disposable: Disposable?) {
        disposable ?: return
        if (mCompositeDisposable?.isDisposed == false) {
            // CompositeDisposable.remove also disposes the subscription it takes out; nothing
            // happens when the container was never created.
            mCompositeDisposable?.remove(disposable)
        }
    }

    /**
     * 取消全部订阅
     */
    fun cancelDisposable() {
        // The field is reset, so later adds create a new container.
        if (mCompositeDisposable?.isDisposed == false) {
            mCompositeDisposable?.dispose()
        }
        mCompositeDisposable = null
    }


}
