/*
 * Bottom sheet listing recommended topics loaded from MomentApi, with the fragment acting as the
 * ItemSource of a UiKitRecyclerViewPage. initDataAndView looks up the views, logs a page view,
 * starts the stay timer, then builds the page and calls refresh, which pulls getDataObservable.
 * Each RecommendEntity becomes a MomentPublishTopicsItemType that carries mListener. Load results
 * go to checkEmptyData, which either shows a placeholder that retries on tap or hides it. onPause
 * stops the timer and logs the duration, and setListener must be called before the rows are built
 * for them to get the callback.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import analytics.event2.DurationEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.PageViewEvent
import app.api4.RetrofitProvider
import app.callback.DataCallback
import app.common.request.ApiErrorHandler
import app.moment.api.MomentApi
import app.moment.listener.ViewResultCallback
import app.moment.publish.MomentPublishUtils
import app.moment.publish.R
import app.recycler.base.RecyclerItem
import app.recycler.source.ItemSource
import app.task3.Threads
import app.util7.AppUtils
import com.cydanix.view.bottomSheet.BaseFullBottomSheetFragment
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentPublishTopicsItemType
import com.daltavia.core.uikit.view.UiKitLoadingView
import com.daltavia.core.uikit.view.UiKitPlaceholderView
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.RecommendEntity
import io.reactivex.Observable
class SelectTopicsFragment : BaseFullBottomSheetFragment(), ItemSource {

    private var mDialogList: RecyclerView? = null
    private var mDialogClose: TextView? = null
    private var mPlaceholderView: UiKitPlaceholderView? = null
    private var mListener: ViewResultCallback<RecommendEntity>? = null
    /**
     * Restarted in initSensors and reported in onPause, so each logged duration runs from the last
     * view setup to the pause.
     */
    val browseEvent: DurationEvent = DurationEvent("screen_stay_duration", "duration")

    private var mUiPage: UiKitRecyclerViewPage? = null
    private var mLoadingView: UiKitLoadingView? = null

    override val layoutId: Int
        get() = R.layout.fragment_select_topics

    override fun initDataAndView() {
        initView()
    }

    private fun initView() {
        mDialogList = mView?.findViewById(R.id.dialog_list)
        mLoadingView = mView?.findViewById(R.id.loading_view)
        mDialogClose = mView?.findViewById(R.id.dialog_close)
        mPlaceholderView = mView?.findViewById(R.id.placeholder_view)

        initSensors()
        initRecyclerView()
        initListener()
    }

    private fun initSensors() {
        MomentPublishUtils.trackModularEvent(PageViewEvent("选择话题"))
        browseEvent.restartTimer()
    }

    private fun initListener() {
        mDialogClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initRecyclerView() {
        // Without a context no page is created and nothing loads, but the close button is still
        // wired by initListener.
        val activity = context ?: return
        mDialogList?.let {
            mUiPage = UiKitRecyclerViewPage(
                it,
                LinearLayoutManager(activity),
                this@SelectTopicsFragment
            )
                .setDebugMode(false)
                .setListener(object : UiKitRecyclerViewPage.PageListener {
                    override fun onSuccess(data: List<Any>) {
                        mLoadingView?.hide()
                        // An empty message means that if the list is empty, placeholder type 0 is
                        // shown.
                        checkEmptyData("", data)
                    }

                    override fun onStart() {
                        mLoadingView?.show()
                    }

                    override fun onError(error: Throwable) {
                        // Errors that arrive after the activity is gone are ignored.
                        if (!AppUtils.isContextAlive(activity)) return
                        mLoadingView?.hide()

                        val errorMsg =
                            ApiErrorHandler.getExceptionMessage(
                                activity,
                                error!!,
                                "请求失败"
                            )
                        // The adapter's existing items are checked, so a failed refresh over rows
                        // already shown keeps the list and hides the placeholder.
                        checkEmptyData(errorMsg, mUiPage?.adapter?.dataItems)
                    }

                })
            mUiPage?.refresh()
        }
    }

    /**
     * A null list counts as empty.
     */
    private fun checkEmptyData(emptyText: String, data: List<*>?) {
        showEmptyDataView(data.isNullOrEmpty(), emptyText)
    }

    private fun showEmptyDataView(emptyData: Boolean, emptyDataMsg: String?) {
        if (emptyData) {
            // Type 0 is kept only when there is no message; any non-empty message ends up as type
            // 1.
            var placeholderType = 0
            if (!TextUtils.isEmpty(emptyDataMsg)) {
                // Every non-empty message uses placeholder type 1, known empty-data texts included
                placeholderType = if (context?.getString(R.string.empty_data_text) == emptyDataMsg
                    || context?.getString(R.string.empty_data_title) == emptyDataMsg
                ) {
                    1
                } else {
                    1
                }
            }
            mPlaceholderView?.setPlaceholderType(placeholderType)
            // Tapping the placeholder reruns the same refresh; the click listener is set again on
            // every empty result.
            mPlaceholderView?.setOnClickListener {
                mUiPage?.refresh()
            }
        } else {
            // 隐藏view
            mPlaceholderView?.visibility = View.GONE
        }
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        page: Int,
        extra: Any?,
        callback: DataCallback<Unit>?
    ): Observable<out List<Any>> {
        // page, isRefresh, extra and callback are not used, so every refresh requests the same tag
        // "0".
        return RetrofitProvider.ApiHolder.getInstanceForClass(MomentApi::class.java).getRecommendByTag("0")
            .map {
                var errorMsg = ""
                val list = ArrayList<Any>()
                // Example: HTTP success with a body code other than 0 gives an empty list and an
                // empty message, so placeholder type 0; an HTTP failure goes to ApiErrorHandler
                // and sets a message, so type 1.
                if (it.isSuccessful) {
                    val body = it.body()
                    if (body?.code == 0) {
                        val data = body.data
                        data?.let { it1 -> list.addAll(it1) }
                    }
                } else {
                    ApiErrorHandler.handleApiResponse(context, it)
                    errorMsg = "请求失败"
                }
                // Runs alongside the onSuccess check. On an HTTP failure this call carries the
                // message and onSuccess passes an empty one, so the final placeholder type depends
                // on which call runs last.
                Threads.runDelayed(0) {
                    checkEmptyData(errorMsg, list)
                }
                return@map list
            }
    }

    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder> {
        // Any item that is not a RecommendEntity makes this cast throw ClassCastException.
        val entity = data as RecommendEntity
        return MomentPublishTopicsItemType(entity, mListener)
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer before the event is sent, so the logged value covers the time since
        // restartTimer.
        browseEvent.trackDuration()
        MomentPublishUtils.trackModularEvent(browseEvent)
    }

    /**
     * Rows already built keep the listener they were given; only rows created later see the new
     * one.
     */
    fun setListener(mListener: ViewResultCallback<RecommendEntity>?) {
        this.mListener = mListener
    }
}
