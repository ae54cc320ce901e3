/*
 * Base fragment that inflates its data-binding layout once, resolves a view model, and drives
 * loading, empty, error and content states from events the view model posts. After the view
 * exists, the view model is created, registered as a lifecycle observer and its UI events are
 * observed; then initView and bindData run when isInitView is true. Subscriptions share one
 * container, created on first use and cleared on destroy, and the view model is cleared then
 * unless the host activity is changing configuration. Router.inject is called in both onCreate and
 * onStart.
 */
package com.daltavia.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import app.mvvm.util.ClassUtil
import app.router.config.Router
import com.daltavia.core.uikit.containers.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
abstract class AbsBaseFragment<VM : BaseViewModel<BaseModel>, SV : ViewDataBinding>(isEmbed: Boolean = false) :
    BaseFragment() {
    val TAG: String = this::class.java.simpleName
    var isInitView = true
    var mBinding: SV? = null
    protected var viewModel: VM? = null
    private var mCompositeDisposable: CompositeDisposable? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so a fragment that gets a new view reuses
        // the same root instead of inflating again; it is inflated without a parent container.
        if (mBinding == null) {
            //视图根布局
            mBinding = DataBindingUtil.inflate(layoutInflater, initLayout(), null, false)
        }
        return mBinding!!.root
    }


    /**
     * 初始化layUtil
     * @return layout id
     */

    abstract fun initLayout(): Int

    /**
     * 数据绑定
     */
    open fun bindData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化ViewModel
        initViewModel()

        // Setting isInitView to false before the view is created skips both hooks, while the view
        // model is still set up.
        if (isInitView) {
            initView()
            bindData()
        }
    }

    open fun initView() {}


    open fun showEmpty() {
    }

    open fun showErrorView() {

    }

    open fun hideErrorView() {

    }

    open fun showLoading() {
    }


    open fun hideLoading() {
    }

    open fun hideEmpty() {
    }


    /**
     * 内容布局显示
     */
    open fun showContentView() {
        // Content is shown by hiding the other three states, so a subclass that overrides the hide
        // hooks gets content display without overriding this one.
        hideLoading()
        hideEmpty()
        hideErrorView()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras =
        CreationExtras.Empty


    /**
     * ViewModel初始化
     */
    private fun initViewModel() {
        ClassUtil.getViewModelClass<VM>(this)?.let { clazz ->
            viewModel = ViewModelProvider(this)
                .get(clazz)
        }
        // The binding observes LiveData with the fragment itself as owner, while the event
        // observers below use the view lifecycle.
        mBinding?.setLifecycleOwner(this)
        viewModel?.let {
            lifecycle.addObserver(it)
            // 注册UI 改变监听事件
            registeredUIChangeLiveDataCallBack()
        }
    }

    /**
     * 注册ui 绑定事件
     */
    private fun registeredUIChangeLiveDataCallBack() {
        viewModel?.uiChangeLiveData?.apply {
            // 加载对话框显示
            getShowLoadingEvent().observe(viewLifecycleOwner) {
                showLoading()
            }
            getHideLoadingEvent().observe(viewLifecycleOwner) {
                hideLoading()
            }

            getShowEmptyEvent().observe(viewLifecycleOwner) {
                showEmpty()
            }
            getHideEmptyEvent().observe(viewLifecycleOwner) {
                hideEmpty()
            }
            getErrorEvent().observe(viewLifecycleOwner) {
                showErrorView()
            }

            getHideErrorEvent().observe(viewLifecycleOwner) {
                hideErrorView()
            }

            getShowContentEvent().observe(viewLifecycleOwner) {
                showContentView()
            }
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
            mCompositeDisposable?.remove(disposable)
        }
    }

    /**
     * 取消全部订阅
     */
    fun cancelDisposable() {
        if (mCompositeDisposable?.isDisposed == false) {
            // Unlike the activity version, this clears rather than disposes, so the container
            // stays usable for later adds.
            mCompositeDisposable?.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onStart() {
        super.onStart()
        Router.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable?.clear()
        if (activity?.isChangingConfigurations != true) {
            viewModel?.onCleared()
        }
    }

}
