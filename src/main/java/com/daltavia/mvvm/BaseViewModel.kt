/*
 * View model base that owns an optional model and a container of RxJava subscriptions, and posts
 * UI state events that AbsBaseFragment observes to show loading, empty, error or content views.
 * Through its Consumer implementation, each accepted disposable is added to that container.
 * onCleared releases the model and clears the container, and the lifecycle callbacks are empty
 * hooks.
 */
package com.daltavia.mvvm

import android.app.Application
import androidx.core.util.Consumer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.daltavia.mvvm.event.SingleLiveEvent
import com.daltavia.mvvm.exception.ErrorOrFailInfoBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
open class BaseViewModel<M : BaseModel>(application: Application, model: M?) : AndroidViewModel(application),
    IBaseLifeCycleObserver, Consumer<Disposable> {

    var self = this;

    var model: M? = model;

    var className = this.javaClass.name

    constructor(application: Application) : this(application, null) {
        self = this
    }

    /**
     * Created on first access and shared by every getter below, so posters and observers reach the
     * same event objects.
     */
    val uiChangeLiveData by lazy { UIChangeLiveData() }

    inner class UIChangeLiveData : SingleLiveEvent<Any>() {

        private var errorEvent: SingleLiveEvent<ErrorOrFailInfoBean>? = null


        // 展示空布局
        private var showEmptyEvent: SingleLiveEvent<Void>? = null
        private var hideEmptyEvent: SingleLiveEvent<Void>? = null

        // 展示加载中布局
        private var showLoadingEvent: SingleLiveEvent<Void>? = null
        private var hideLoadingEvent: SingleLiveEvent<Void>? = null

        // 错误布局
        private var hideErrorEvent: SingleLiveEvent<Void>? = null

        // 展示内容布局
        private var showContentEvent: SingleLiveEvent<Void>? = null


        fun getErrorEvent(): SingleLiveEvent<ErrorOrFailInfoBean> {
            errorEvent = ensureEvent(errorEvent)
            return errorEvent!!
        }

        /**
         * Returns the given event, or a new one when it is null; each getter stores the result, so
         * an event is created once and reused afterward.
         */
        fun <T> ensureEvent(data: SingleLiveEvent<T>?): SingleLiveEvent<T> {
            return data ?: SingleLiveEvent()
        }

        fun getHideEmptyEvent(): SingleLiveEvent<Void> {
            hideEmptyEvent = ensureEvent(hideEmptyEvent)
            return hideEmptyEvent!!
        }

        fun getHideLoadingEvent(): SingleLiveEvent<Void> {
            hideLoadingEvent = ensureEvent(hideLoadingEvent)
            return hideLoadingEvent!!
        }

        fun getHideErrorEvent(): SingleLiveEvent<Void> {
            hideErrorEvent = ensureEvent(hideErrorEvent)
            return hideErrorEvent!!
        }

        fun getShowContentEvent(): SingleLiveEvent<Void> {
            showContentEvent = ensureEvent(showContentEvent)
            return showContentEvent!!
        }

        fun getShowEmptyEvent(): SingleLiveEvent<Void> {
            showEmptyEvent = ensureEvent(showEmptyEvent)
            return showEmptyEvent!!
        }

        fun getShowLoadingEvent(): SingleLiveEvent<Void> {
            showLoadingEvent = ensureEvent(showLoadingEvent)
            return showLoadingEvent!!
        }
    }


    fun showContent() {
        // Posting null carries no data, because observers only react to the event firing;
        // postValue also works from any thread.
        uiChangeLiveData.getShowContentEvent().postValue(null)
    }

    fun hideLoading() {
        uiChangeLiveData.getHideLoadingEvent().postValue(null)
    }

    fun showEmpty() {
        uiChangeLiveData.getShowEmptyEvent().postValue(null)
    }

    fun showLoading() {
        uiChangeLiveData.getShowLoadingEvent().postValue(null)
    }

    override fun accept(t: Disposable?) {
        addSubscription(t)
    }

    override fun onCreate() {
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    public override fun onCleared() {
        super.onCleared()
        model?.onCleared()
        // The container is cleared, not disposed, so later addSubscription calls still work after
        // onCleared.
        disposables?.clear()
    }

    var disposables: CompositeDisposable? = CompositeDisposable()
    fun addSubscription(disposable: Disposable?) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // The disposable must not be null; the container is recreated here only if the field was
        // set to null.
        disposables!!.add(disposable!!)
    }

}
