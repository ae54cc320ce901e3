/*
 * Shows a vertical list of topics loaded by one request, under a title bar whose back icon
 * finishes the host activity. The binding is inflated once, and a UiKitRecyclerViewPage is built
 * that uses this fragment as its ItemSource. Through it, refresh pulls rows from
 * getDataObservable, and getItemType wraps each RecommendEntity in a MomentTopicsItemType. Both
 * the page listener and the request pipeline send empty or failed results to checkEmptyData, which
 * shows the shared empty-data view with a message.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.recycler.base.RecyclerItem
import app.recycler.source.ItemSource
import resources.R
import app.task3.Threads
import app.util7.dp2px
import app.util7.isContextAlive
import com.daltavia.business.moment.databinding.MomentTopicsPageViewBinding
import com.daltavia.business.moment.ui.adapter.MomentTopicsItemType
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.RecommendEntity
import app.callback.DataCallback
import io.reactivex.Observable
class MomentTopicsFragment : BaseFragment(), ItemSource {
    /**
     * Kept across view re-creation: onCreateView inflates only while this is null, so initView
     * runs once per fragment instance.
     */
    private var mView: MomentTopicsPageViewBinding? = null
    /**
     * Stays null when there is no context or recycler view, which makes getDataWithRefresh do
     * nothing.
     */
    private var mUiPage: UiKitRecyclerViewPage? = null

    private fun initTitle() {
        mView?.textView?.let {
            it.text = it.context.getString(R.string.moment_topics_title)
        }
        mView?.imageView?.let {
            it.setOnClickListener { activity?.finish() }
        }
    }

    private fun initRecyclerView() {
        if (context != null) {
            // The page receives this fragment as ItemSource, so its loads go through
            // getDataObservable and getItemType.
            mUiPage = mView?.recyclerView?.let { r ->
                UiKitRecyclerViewPage(r, LinearLayoutManager(context), this)
                    .setDebugMode(false)
                    .setListener(object : UiKitRecyclerViewPage.PageListener {
                        override fun onStart() {
                            mView?.loadingView?.show()
                        }

                        override fun onSuccess(data: List<Any>) {
                            mView!!.loadingView.hide()
                            checkEmptyData("", data)
                        }

                        override fun onError(throwable: Throwable) {
                            mView?.loadingView?.hide()
                            // The adapter's current items are passed, so a failed refresh over
                            // rows already shown leaves the empty view hidden.
                            if (context.isContextAlive()) {
                                checkEmptyData(ApiErrorHandler.getExceptionMessage(context, throwable!!, "请求失败"), mUiPage?.adapter?.dataItems)
                            }
                        }
                    })
            }
            // Starts the first load as soon as the page is built.
            mUiPage?.refresh()
        }
    }

    private fun initView() {
        initTitle()
        initRecyclerView()
    }

    override fun getDataObservable(context: Context, isRefresh: Boolean, page: Int, lastData: Any?, callback: DataCallback<Unit>?): Observable<out List<Any>> {
        return RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getTagMoments("0")
            .onErrorReturn {
                Threads.runOnMainDelayed {
                    checkEmptyData("请求失败", emptyList())
                }
                ResponseBaseBean()
            }
            .map {
                val result = ArrayList<Any>()
                // Only code 0 counts as success, and a null data list still yields an empty
                // result.
                if (it.code == 0) {
                    it.data?.let { list ->
                        result.addAll(list)
                    }
                } else {
                    // Non-zero codes also post the empty view, passing the still-empty result
                    // list.
                    Threads.runOnMainDelayed {
                        checkEmptyData("请求失败", result)
                    }
                }
                result
            }
    }

    override fun getDataWithRefresh() {
        mUiPage?.refresh()
    }

    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
        // Every item must be a RecommendEntity; any other type throws ClassCastException.
        val recommendEntity = data as RecommendEntity
        return MomentTopicsItemType(recommendEntity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = MomentTopicsPageViewBinding.inflate(layoutInflater, container, false)
            initView()
        }
        return mView?.root
    }

    fun checkEmptyData(errorMsg: String, dataList: List<Any>?) {
        // A null list counts as empty. For example, onError before the adapter exists passes null,
        // so the view is added and shown.
        val empty = dataList?.isEmpty() ?: true
        if (empty) {
            // Adds the view to rootLayout, centered and given 45dp converted to pixels, before it
            // is shown.
            addEmptyDataView(mView!!.rootLayout, Gravity.CENTER, 45.dp2px())
        }
        showEmptyDataView(empty, errorMsg)
    }
}
