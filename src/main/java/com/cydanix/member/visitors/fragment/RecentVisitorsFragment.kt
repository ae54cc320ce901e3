/*
 * Shows a paged list of recent visitors in a RecyclerView fed by RecentVisitorsViewModel. The
 * fragment keeps one list that it hands to RecentVisitorsAdapter, and the visitors observer clears
 * or extends it, while page holds the next page to request. Refresh resets page to 1 and load-more
 * requests the current page; the observer advances page after each non-null result, except an
 * empty first page. The title bar and back handling either post ConversationSyncEvent when
 * fromPage equals FROM_PAGE_LIVE or pop the navigator.
 */
package com.cydanix.member.visitors.fragment

import com.cydanix.member.visitors.fragment.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.member.visitors.adapter.RecentVisitorsAdapter
import com.cydanix.member.visitors.bean.LikedMeMember
import com.cydanix.member.visitors.databinding.FragmentMemberRecentVisitorsBinding
import com.cydanix.member.visitors.viewmodel.RecentVisitorsViewModel
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import router.Router
import app.event.bus.EventBusProxy
import app.event2.ConversationSyncEvent
import member.util.EventTracker
import app.common3.AppGlobals
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
class RecentVisitorsFragment : BaseFragment() {
    /**
     * Must be set before onCreateView, since initTitleBar reads it only once there.
     */
    var fromPage: String? = null
    private var mBinding: FragmentMemberRecentVisitorsBinding? = null
    private lateinit var mViewModel: RecentVisitorsViewModel
    private var recentVisitorsAdapter: RecentVisitorsAdapter? = null
    private var recentVisitorsLiveDataList: ArrayList<LikedMeMember> = ArrayList()
    /**
     * Starts at 1, goes back to 1 on refresh and is incremented by the observer, so load-more asks
     * for the page after the last one appended.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        NetPageUtil.observePage(this, "recent_visitor_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once; a later onCreateView reuses the existing binding and its views.
        if (mBinding == null) {
            mBinding = FragmentMemberRecentVisitorsBinding.inflate(inflater, container, false)
        }
        mViewModel = ViewModelProvider(this).get(RecentVisitorsViewModel::class.java)
        initTitleBar()
        initRecyclerView()
        initListener()
        // Requests the current page, which is 1 on first creation; the result reaches the list
        // through the observer attached next.
        mViewModel.loadVisitors(page)
        addDataObserver()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView("visitors", AuthSession.isLoggedIn())
    }

    private fun addDataObserver() {
        // Every emission hides the loading view, including a null one.
        mViewModel.visitors.observeSelectively(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
            it?.let {
                if (page == 1) {
                    // Clearing on page 1 makes a refresh replace the list instead of appending to
                    // it.
                    recentVisitorsLiveDataList.clear()

                    // The first page came back empty: show the empty view and stop here
                    if (it.isEmpty()) {
                        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                        recentVisitorsAdapter?.notifyDataSetChanged()
                        mBinding?.visitorsLayout?.visibility = View.VISIBLE
                        return@let
                    }
                }

                // Example: a first load of 20 items sets page to 2, so the next onLoadMore
                // requests page 2; an empty later page still advances page.
                page++
                mBinding?.visitorsLayout?.visibility = View.GONE
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                recentVisitorsLiveDataList.addAll(it)
                recentVisitorsAdapter?.notifyDataSetChanged()
            } ?: run {
                // A null result only stops the refresh and load-more indicators; page and the list
                // stay unchanged.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
        // The count value is not used here; any emission just hides the loading view.
        mViewModel.visitorCount.observeSelectively(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
        }
    }

    private fun initListener() {
        setOnBackListener {
            // From the live page, back posts ConversationSyncEvent(1) instead of popping;
            // otherwise it pops only while the app is in the foreground.
            if (fromPage == FROM_PAGE_LIVE) {
                EventBusProxy.post(ConversationSyncEvent(1))
            } else if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }

    private fun initRecyclerView() {
        context?.let {
            // The adapter receives the same list the observer clears and fills before calling
            // notifyDataSetChanged; with no context the adapter stays null.
            recentVisitorsAdapter = RecentVisitorsAdapter(it, recentVisitorsLiveDataList)
        }
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.adapter = recentVisitorsAdapter
        val layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.layoutManager = layoutManager
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                super.onLoadMore()
                mViewModel.loadVisitors(page)
            }

            override fun onRefresh() {
                super.onRefresh()
                // Restarting at page 1 makes the observer clear the list before adding the new
                // results.
                page = 1
                mViewModel.loadVisitors(page)
            }

        })
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.middleTitle?.text = "最近访客"
        mBinding?.titleBar?.leftImage?.setImageResource(R.drawable.back_icon)
        // Unlike the back listener, the title-bar arrow pops without checking foreground state.
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            if (fromPage == FROM_PAGE_LIVE) {
                EventBusProxy.post(ConversationSyncEvent(1))
            } else {
                NavigatorHolder.popBack()
            }
        }
        // Entries from the live page also get the live background on the title bar.
        if (fromPage == FROM_PAGE_LIVE)
            mBinding?.titleBar?.setBackgroundRes(R.drawable.live_background)
    }

    companion object {
        const val FROM_PAGE_LIVE = "public_live"
    }
}
