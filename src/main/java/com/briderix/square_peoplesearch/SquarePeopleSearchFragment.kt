/*
 * Shows a horizontal row of interest-tag tabs above a ViewPager of pages. Both views are driven by
 * the one `tags` list, which the presenter fills through `updateTags`. Tapping a tab moves the
 * pager. Turning a page marks its tag checked and scrolls the tab row toward it. The fragment also
 * shows the presenter's loading and empty states. On resume it checks the member profile and may
 * route to an avatar screen or an info-completion screen.
 */
package com.briderix.square_peoplesearch

import app.session.AuthSession as AppSession
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.adapter.SquareInterestDetailVPAdapter
import com.briderix.square_peoplesearch.create_room.adapter.TabLayoutAdapter
import com.briderix.square_peoplesearch.create_room.widge.GridDividerItemDecoration
import com.briderix.square_peoplesearch.databinding.SquarePeopleSearchFragmentLayoutBinding
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder
import app.event.bus.AvatarAuditEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.router.config.Router
import app.common2.NetworkUtils as NetworkUtil
import app.util.StringUtils
import shared.square.search.contract.SquarePresenter
import shared.square.search.contract.SquareView
import shared.square.search.model.SquareRepository
import shared.square.search.presenter.SquarePresenterImpl
import kotlin.math.max
import kotlin.math.min

class SquarePeopleSearchFragment : BaseFragment(), SquareView {
    /**
     * This class never resets the binding to null, so a recreated view reuses it. `initView`, with
     * its EventBus registration and first load, therefore runs only on the first `onCreateView`.
     */
    private var _binding: SquarePeopleSearchFragmentLayoutBinding? = null
    private val binding: SquarePeopleSearchFragmentLayoutBinding?
        get() = _binding
    private val presenter: SquarePresenter =
        SquarePresenterImpl(this, SquareRepository())
    /**
     * Both adapters are handed this list. `updateTags` changes it in place and then notifies them,
     * rather than assigning a new list.
     */
    private val tags = arrayListOf<Tag>()
    private var vpAdapter: SquareInterestDetailVPAdapter? = null
    private var tabAdapter: TabLayoutAdapter? = null
    /**
     * Kept from the tab RecyclerView so the page listener can scroll the tab row.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setStatusColor(-0x1)
        if (_binding == null) {
            _binding =
                SquarePeopleSearchFragmentLayoutBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    fun initView() {
        // Registered here and unregistered in `onDestroy`. This is needed for the `@Subscribe`
        // handler below.
        EventBusHelper.register(this)
        // The tab setup runs first because the page listener reads `tabAdapter` and
        // `layoutManager`. Loading comes last so that both adapters exist when `updateTags`
        // notifies them.
        setupTabLayout()
        setupViewPager()
        presenter.loadData()
    }

    private fun setupTabLayout() {
        val rcy = binding?.interestTypeList ?: return
        rcy.layoutManager = LinearLayoutManager(getSafeContext(), LinearLayoutManager.HORIZONTAL, false)
        // Maps a tapped tab index to the same pager page, with smooth scrolling.
        val action: (Int) -> Unit = {
            binding?.interestListPager?.setCurrentItem(it, true)
        }

        tabAdapter = TabLayoutAdapter(getSafeContext(), tags, action)
        rcy.addItemDecoration(GridDividerItemDecoration(20, 0))
        rcy.adapter = tabAdapter
        // A safe cast. It would be null for any other manager type, and the tab scroll in
        // `onPageSelected` would then be skipped.
        layoutManager = rcy.layoutManager as? LinearLayoutManager
    }

    private fun setupViewPager() {
        vpAdapter = SquareInterestDetailVPAdapter(childFragmentManager, tags)
        binding?.interestListPager?.adapter = vpAdapter
        binding?.interestListPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Marks the selected page's tag as checked and scrolls the tab list towards it
            override fun onPageSelected(position: Int) {
                // The tags are rebuilt and redrawn only when the selected tag is not already
                // checked. Then every tag is cleared and just this one is set, so exactly one
                // stays checked.
                if (!tags[min(position, tags.size)].isChecked) {
                    for (item in tags) {
                        item.isChecked = false
                    }
                    tags[min(position, tags.size)].isChecked = true
                    tabAdapter?.notifyDataSetChanged()
                }
                // This keeps up to two tabs visible before the selected one. For example, page 5
                // puts tab 3 at the left edge, while pages 0–2 scroll to tab 0.
                layoutManager?.scrollToPositionWithOffset(max(position - 2, 0), 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * The first incoming tag is set checked, on the caller's object, so the highlighted tab
     * matches pager page 0. A null or empty list leaves both views empty.
     */
    override fun updateTags(tags: List<Tag>?) {
        this.tags.clear()
        if (!tags.isNullOrEmpty()) {
            tags[0].isChecked = true
            this.tags.addAll(tags)
        }
        vpAdapter?.notifyDataSetChanged()
        tabAdapter?.notifyDataSetChanged()
    }

    override fun showLoading(loadingState: Int) {
        binding?.loadingView?.let {
            // Any value other than `View.VISIBLE` hides the loading view.
            if (loadingState == View.VISIBLE) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    /**
     * The default content is the no-data image and title. When offline, the network-error image,
     * title and description replace them. When online, a non-empty `errorMsg` becomes the title.
     * Content is set only when showing and a context exists, but the visibility is applied in
     * every case.
     */
    override fun showEmptyView(visibility: Int, errorMsg: String?) {
        binding?.let { binding ->
            if (visibility == View.VISIBLE) {
                getSafeContext()?.let { context ->
                    var imageResId = R.drawable.uikit_img_refresh_empty_data
                    var title = context.getString(R.string.uikit_empty_view_no_data)
                    var description = ""
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        imageResId = R.drawable.uikit_img_network_error
                        title = context.getString(R.string.uikit_empty_view_network_error)
                        description = context.getString(R.string.uikit_empty_view_network_error2)
                    } else {
                        if (!StringUtils.isEmpty(errorMsg)) {
                            title = errorMsg ?: ""
                        }
                    }
                    binding.emptyDataView.setImage(imageResId)
                    binding.emptyDataView.setTitle(title)
                    binding.emptyDataView.setDescription(description)
                    // The retry button repeats the same load that `initView` starts.
                    binding.emptyDataView.setButtonListener(object : UiKitEmptyDataView.ClickListener {
                        override fun onClick(v: View?) {
                            presenter.loadData()
                        }
                    })
                }
            }
            binding.emptyDataView.setVisibility(visibility)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume records a page-view event, if a tracker is registered.
        AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)?.track(
            TrackEvent("square_page_view")
                .put("\$title", "square_page")
        )
        // A member without an avatar is routed to the avatar screen. Otherwise a
        // `PicUploadSuccessEvent` is posted, and a completion of 0 also routes to the info screen.
        AppSession.getInstance().fetch(BaseMemberBean::class.java) { info: BaseMemberBean? ->
            if (info != null) {
                if (!info.hasAvatar) {
                    Router.build(
                        "/account/no/avatar/right",
                    ).navigate()
                } else {
                    EventBusHelper.post(PicUploadSuccessEvent())
                    if (info.completion == 0) {
                        Router.build(
                            "/info/no/complete",
                        ).navigate()
                    }
                }
            }
        }
    }

    /**
     * This runs on the main thread. It does nothing once there is no binding, and it checks only
     * the avatar, not completion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarAuditEvent(event: AvatarAuditEvent) {
        if (binding == null) return
        AppSession.getInstance().fetch(BaseMemberBean::class.java) { info: BaseMemberBean? ->
            if (info != null && !info.hasAvatar) {
                Router.build("/account/no/avatar/right").navigate()
            }
        }
    }

}
