/*
 * Shows a list of recommended people in one of two modes: page type 0 is the general page and page
 * type 1 is the same-city page. Results come from SameCityPeopleRecommendViewModel. The view
 * binding is inflated once per fragment instance, and that is when the view model observers, list,
 * refresh callbacks and first load are set up. Each loaded page reaches onDataLoaded, which drops
 * results for another page type, updates the adapter and switches between the list and the empty
 * layout. onResume and onPause time each visit, and onPause reports the duration as an analytics
 * event.
 */
package com.daltavia.business.moment.ui.fragment

import analytics.event2.AnalyticsEvent
import analytics.event2.DurationEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.ChannelManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.business.moment.bean.PRItemBean
import com.daltavia.business.moment.bean.PeopleRecommendBean
import com.daltavia.business.moment.databinding.FragmentPeopleRecommendRecyclerBinding
import com.daltavia.business.moment.ui.adapter.PeopleRecommendAdapter
import com.daltavia.business.moment.viewmodel.SameCityPeopleRecommendViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import moment.listener.PRItemListener
import app.router.config.Router
import app.common.util.isNullish
import app.tracking3.EventReporter

class PeopleRecommendFragment : BaseFragment() {
    /**
     * Holds -1 until onCreate runs. loadData only issues a request for 0 or 1.
     */
    private var pageType = -1
    private var mBinding: FragmentPeopleRecommendRecyclerBinding? = null
    private var mAdapter: PeopleRecommendAdapter? = null

    private var peopleRecommendViewModel: SameCityPeopleRecommendViewModel? = null
    private var province = ""
    private val mBrowseEvent = DurationEvent("find_page_view", "view_duration")
    /**
     * Remembers which view lifecycle the observers were registered on, so onResume can register
     * them again after the view is recreated.
     */
    private var observedOwner: LifecycleOwner? = null

    companion object {
        const val PAGE_TYPE = "page_type"
        const val KEY_PROVINCE = "key_province"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing page-type argument is treated as 0.
        pageType = arguments?.getInt(PAGE_TYPE, 0) ?: 0
        province = arguments?.getString(KEY_PROVINCE) ?: ""

        // For page types 0 and 1 the KEY_PROVINCE argument is replaced by a fixed label. Only
        // other page types keep the passed province.
        if (pageType == 0) {
            province = if (ChannelManager.isHuaweiChannel) "推荐" else "广场"
        } else if (pageType == 1) {
            province = "同城"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding survives view recreation, so setup and the first load happen once per
        // fragment instance and not once per view.
        if (mBinding == null) {
            mBinding = FragmentPeopleRecommendRecyclerBinding.inflate(inflater, container, false)
            initViewModel()
            initView()
            loadData(true)
        }

        return mBinding?.root
    }

    private fun initViewModel() {
        // Scoping the view model to the fragment keeps its state when the view is torn down and
        // rebuilt.
        peopleRecommendViewModel = ViewModelProvider(this)[SameCityPeopleRecommendViewModel::class.java]
        observedOwner = viewLifecycleOwner
        // Each emission carries its own refresh flag, so page one and load-more results share this
        // observer.
        peopleRecommendViewModel?.recommendLiveData?.observeSelectively(false, viewLifecycleOwner) {
            onDataLoaded(it.refresh, it)
        }
        peopleRecommendViewModel?.chatIdLiveData?.observeSelectively(false, viewLifecycleOwner) {
            if (it.isNullish()) return@observeSelectively
            Router.buildRoute("/msg/conversation_detail").addParameter("conversation_id", it).build()
        }
    }

    private fun initView() {
        setImmersive(true)

        mBinding?.also {
            mAdapter = PeopleRecommendAdapter()
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = mAdapter
            // Pull-to-refresh reloads from page one (refresh = true), and the second callback
            // loads more (refresh = false).
            it.refreshLayout.setListener({ loadData(true) }, { loadData(false) })
            it.refreshLayout.setLoadMoreEnable(true)

            // 列表 Item 事件监听
            mAdapter?.setItemListener(object : PRItemListener {
                override fun onPrItemPrimary(bean: PRItemBean) {
                    peopleRecommendViewModel?.startChat(bean)
                }

                override fun onPrItemSecondary(bean: PRItemBean) {
                    Router.buildRoute("/live/join")
                        .addParameter("live_params", LiveParamsBean().apply {
                            // A missing or non-numeric room id gives a null room_id.
                            room_id = bean.member?.member_in_room?.in_room_id?.toIntOrNull()
                            n_type = 1
                            room_type = 20001
                            enter_type =
                                if (pageType == 1) "new_find_page_same_city" else "new_find_page"
                        }).build()
                }

                override fun onPrItemTertiary(bean: PRItemBean) {
                    Router.buildRoute("/member/info").addParameter("id", bean.member?.id)
                        .addParameter("from", "recommend_people_list").build()
                }
            })
            // The loading view stays up until the first result reaches onDataLoaded.
            it.loadingView.show("")
        }
    }

    private fun loadData(refresh: Boolean) {
        // Both branches pass pageType itself as the mode. Any other value sends no request, so the
        // refresh indicators are never stopped.
        when (pageType) {
            0 -> {
                peopleRecommendViewModel?.loadPeopleRecommend(
                    refresh, 0, province
                )
            }

            1 -> {
                peopleRecommendViewModel?.loadPeopleRecommend(
                    refresh, 1, province
                )
            }
        }
    }

    private fun onDataLoaded(
        refresh: Boolean, data: PeopleRecommendBean
    ) {
        // Results tagged with a different page type are ignored, so the adapter and indicators
        // stay unchanged.
        if (pageType != data.pageType) return
        mBinding?.also {
            val isEmpty = data.list.isNullOrEmpty()
            // If the page is empty on load-more and items already exist, a no-more marker is
            // appended. An empty refresh leaves the old items in place.
            if (!isEmpty) {
                mAdapter?.updateItems(data.list, refresh)
            } else if (!refresh && (mAdapter?.getDataList()?.size ?: 0) > 0) mAdapter?.addNoMoreItem()
            // 刷新状态变更
            if (refresh) it.refreshLayout.stopRefresh()
            else it.refreshLayout.stopLoadMore()

            // The choice depends on the adapter's total items, not this page. For example, an
            // empty refresh while 5 items are shown keeps the list visible, but with 0 items the
            // empty layout is shown.
            if ((mAdapter?.getDataList()?.size ?: 0) <= 0) {
                it.recyclerView.visibility = View.GONE
                it.rootLayout.visibility = View.VISIBLE
            } else {
                it.recyclerView.visibility = View.VISIBLE
                it.rootLayout.visibility = View.GONE
            }
            if (it.loadingView.isShowing()) it.loadingView.hide()
        }
    }

    override fun onPause() {
        super.onPause()
        // The duration is reported right after trackDuration. restartTimer in onResume begins the
        // next interval.
        mBrowseEvent.trackDuration()
        EventReporter.event(
            AnalyticsEvent("find_page_view")
                .put("\$title", if (pageType == 1) "new_find_page_same_city" else "new_find_page")
                .put("view_duration", mBrowseEvent.duration)
                .put(
                    "is_same_city", pageType == 1
                )
        )
    }

    override fun onResume() {
        super.onResume()
        // The identity check re-registers the observers only when the view, and so
        // viewLifecycleOwner, has changed since initViewModel last ran.
        if (observedOwner !== viewLifecycleOwner) initViewModel()
        mAdapter?.refreshItems()
        mBrowseEvent.restartTimer()
    }

    /**
     * Changing the province reloads from page one. A nullish or unchanged province is ignored.
     */
    fun updateProvinceData(province: String?) {
        if (province.isNullish()) return
        if (province == this.province) return
        this.province = province ?: "同城"
        loadData(true)
    }
}
