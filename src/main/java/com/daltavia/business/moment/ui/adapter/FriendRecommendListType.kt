/*
 * Shows one row of the moment list that holds a horizontal strip of recommended friends, and lets
 * the user hide that row. onBindView creates or reuses a FriendRecommendListAdapter, gives it a
 * horizontal LinearLayoutManager and a spacing decoration, then loads beanList into it. Tapping
 * the title sends a setting update and, on success, posts an event for other listeners. The
 * instance registers with the event bus in its constructor and stays registered until
 * unregisterEventBus is called. While registered, it updates a member's friend-apply status in the
 * strip on the main thread.
 */
package com.daltavia.business.moment.ui.adapter

import app.analytics3.AnalyticsSdk
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.event.bus.EventBusProxy
import app.api4.RetrofitProvider
import com.cydanix.core.common.data.member.Member
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.UserSetting
import com.daltavia.business.moment.databinding.MomentListFriendRecomendBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event2.DialogEventParams
import app.event2.NoPayloadEventA as RecommendSettingChangedEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.greenrobot.eventbus.ThreadMode
import app.recycler.base.RecyclerItem
import app.common.request.ApiErrorHandler
import org.greenrobot.eventbus.Subscribe
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent

class FriendRecommendListType(
    var context: Context,
    beanList: ArrayList<BaseBean>?,
    var listener: MomentActionListener,
    var existRecommend: Boolean?,
) : RecyclerItem<List<BaseBean>?, RecyclerView.ViewHolder>(beanList) {
    /**
     * Holds the same list passed to the base class; getBeanList returns it and SpaceItemDecoration
     * uses its size.
     */
    private var beanList: ArrayList<BaseBean>? = beanList

    private val TAG: String = FriendRecommendListType::class.java.simpleName

    /**
     * Stays null until the first bind with a non-empty list, so events arriving before that change
     * nothing.
     */
    private var recommendAdapter: FriendRecommendListAdapter? = null

    /**
     * The layout resource id serves as the view type, so every row of this type shares one layout.
     */
    override fun getItemViewType(): Int = R.layout.moment_list_friend_recomend

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null or empty list nothing in the view is touched and no adapter is created.
        if (beanList.isNullOrEmpty()) {
            return
        }

        val viewHolder = MomentListFriendRecomendBinding.bind(holder.itemView)

        // The adapter is created once, with the position of the first bind. Later binds attach it
        // to the current list view and replace its items.
        if (recommendAdapter == null) {
            recommendAdapter = FriendRecommendListAdapter(position, listener)
        }
        // The identity check avoids calling setAdapter again when the recycled view already holds
        // this adapter.
        if (viewHolder.recyclerView.adapter !== recommendAdapter) {
            viewHolder.recyclerView.adapter = recommendAdapter
        }

        // A recycled view keeps its layout manager, so one is created only for a view that has
        // none.
        if (viewHolder.recyclerView.layoutManager == null) {
            viewHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        recommendAdapter?.setData(beanList)

        // Without this guard each rebind would add another SpaceItemDecoration and the offsets
        // would add up.
        if (viewHolder.recyclerView.itemDecorationCount == 0) {
            viewHolder.recyclerView.run {
                addItemDecoration(SpaceItemDecoration())
            }
        }

        // A null or false existRecommend hides the title, which also makes the close action
        // unreachable.
        if (existRecommend == true) {
            viewHolder.titleText?.makeVisible()
        } else {
            viewHolder.titleText?.gone()
        }
        // 关闭二度好友推荐
        viewHolder.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The request runs asynchronously, so the click handler returns at once and the
                // callbacks run later.
                RetrofitProvider.getInstanceForClass(MomentApi::class.java).updateUserSetting(1, "recommend_second_degree", 0)
                    .enqueue(object :
                        Callback<ResponseBaseBean<UserSetting>> {
                        override fun onFailure(
                            call: Call<ResponseBaseBean<UserSetting>>,
                            t: Throwable,
                        ) {
                            ApiErrorHandler.handleException(AppGlobals.appContext, t, "请求失败")
                        }

                        override fun onResponse(
                            call: Call<ResponseBaseBean<UserSetting>>,
                            response: Response<ResponseBaseBean<UserSetting>>,
                        ) {
                            // Only the HTTP status is checked here; the body is not read. This row
                            // does not hide itself; it only posts the event.
                            if (response.isSuccessful) {

                                EventBusProxy.post(RecommendSettingChangedEvent())
                                ToastUtils.showTextWithExtras("可以在隐私设置中恢复展示哦~")
                            } else {
                                ApiErrorHandler.handleApiResponse(
                                    AppGlobals.appContext,
                                    response
                                )
                            }
                        }
                    })
                // Tracking runs right after the request is queued, on every click, whatever the
                // request's outcome; a null service skips it.
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                    AnalyticsEvent(
                        "app_click"
                    ).put("\$title", "friends_moment").put("\$element_content", "close_recommend")
                )
            }
        })
    }

    fun getBeanList(): ArrayList<BaseBean>? {
        return beanList
    }

    fun unregisterEventBus() {
        EventBusProxy.unregister(this)
    }

    init {
        EventBusProxy.register(this)
    }

    // 动态页面刷新申请添加好友状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRecommendListApplyStatusEvent(dialogEventParams: DialogEventParams?) {
        // Each item is cast to BaseBean and only Member items whose member_id matches are changed
        // and redrawn one by one.
        recommendAdapter?.items?.forEachIndexed { index, o ->
            val data = o as BaseBean
            if (data is Member && dialogEventParams?.getMember()?.member_id == data.member_id) {
                // A missing member or status in the event sets the status to 0.
                data.apply_friend_status = dialogEventParams?.getMember()?.apply_friend_status ?: 0
                recommendAdapter?.notifyItemChanged(index)
            }
        }
    }

    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)

            val itemCount = parent.adapter?.itemCount

            // Example: with three items, position 0 gets left 10dp, position 1 left 8dp, and
            // position 2 left 8dp and right 10dp; a single item gets 10dp on both sides.
            if (itemCount == null || itemCount == 0) {
                return
            } else if (itemCount == 1) {
                outRect.left = dpToPxInt(10)
                outRect.right = dpToPxInt(10)
            } else {
                if (itemPosition == 0) {
                    outRect.left = dpToPxInt(10)
                } else if (itemPosition == getBeanList()!!.size - 1) {
                    outRect.left = dpToPxInt(8)
                    outRect.right = dpToPxInt(10)
                } else {
                    outRect.left = dpToPxInt(8)
                }
            }
        }
    }
}
