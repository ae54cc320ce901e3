/*
 * Shows friends' state entries in a swipeable pager that opens at a chosen page, with a page
 * indicator and a back button. The list and the start position are injected by the router in
 * onCreate. If no list was injected, the view setup fetches the latest friend states from
 * MomentApi and builds the pager only once the response arrives. The binding is kept across view
 * recreation, so setup runs only on the first inflation. The pending request's cancel action is
 * stored and run in onDestroy.
 */
package com.daltavia.business.moment.ui.fragment

import rxutil.SchedulersTransformer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.router.config.Router
import app.session.AuthSession
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import api.MomentApi
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.databinding.FragmentFriendStateDetailBinding
import com.daltavia.business.moment.ui.adapter.FriendStateDetailAdapter
import com.daltavia.business.moment.view.FriendStateTransformer
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.FriendState

/**
 * 心情详情页
 */
class FriendStateDetailFragment : BaseFragment() {

    private val TAG = FriendStateDetailFragment::class.java.simpleName
    /**
     * Kept for the fragment's lifetime; onCreateView inflates and initializes only while it is
     * null, so later calls return the same root.
     */
    var mBinding: FragmentFriendStateDetailBinding? = null

    /**
     * Filled by FriendStateDetailFragmentInjection from "friendStates", or by the fetch callback
     * when nothing was injected; its size also drives the page indicator.
     */
    var mFriendStates: List<FriendState>? = null

    /**
     * Start page, injected from "position"; stays 0 when absent.
     */
    var mPosition: Int = 0

    /**
     * Read once in onCreate; the fetch uses it to drop the member's own entry when that entry has
     * no current state.
     */
    private var mCurrentMember: Member? = null

    /**
     * Disposes the latest subscription; set by apiGetFriendsState, then run and cleared in
     * onDestroy.
     */
    private var mCancelRequest: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads mFriendStates and mPosition to choose between
        // injected data and a fetch.
        Router.inject(this)
        mCurrentMember = AuthSession.store.currentMember
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentFriendStateDetailBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    private fun apiGetFriendsState(callback: (List<FriendState>?) -> Unit) {
        val call = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getLatestFriendStates()
        // Runs the request off the main thread and handles the response on it; a failed request
        // leaves the list as it is.
        val disposable = call.compose(SchedulersTransformer()).subscribe({ response ->
            if (response.isSuccessful) {
                response.body()?.takeIf {
                    it.isSuccess
                }?.let {
                    // For example, with current member id 7, an entry with uid 7 and a null
                    // current_state is dropped, while uid 7 with a state is kept; a null data
                    // field passes null to the callback.
                    val list = it.data?.filterNot { state -> state.uid == mCurrentMember?.id && state.current_state == null }
                    callback(list)
                }
            }
        }, { it.printStackTrace() })
        // Only the most recent subscription is tracked, so a second call would replace the first
        // one's cancel action.
        mCancelRequest = { disposable.dispose() }
    }

    private fun initView() {
        // Injected data skips the network request entirely.
        if (mFriendStates != null) {
            initViewWithData(mFriendStates)
        } else {
            apiGetFriendsState {
                list ->
                mFriendStates = list
                initViewWithData(mFriendStates)
            }
        }
    }

    private fun initViewWithData(list: List<FriendState>?) {
        mBinding?.imageView?.setOnClickListener {
            NavigatorHolder.instance.popBack()
        }
        // "status_detail" is the same title that onResume reports to analytics.
        mBinding?.viewPager?.adapter = FriendStateDetailAdapter(list, "status_detail")
        mBinding?.viewPager?.currentItem = mPosition
        mBinding?.viewPager?.setPageTransformer(FriendStateTransformer())
        // The page-change callback is registered only after this, so the indicator for the start
        // page is drawn here directly.
        notifyIndicator(mPosition)

        mBinding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            override fun onPageSelected(position: Int) {
                LogFacade.info(TAG, "onPageSelected: position" + position)
                notifyIndicator(position)
            }
        })

    }

    private fun notifyIndicator(position: Int) {
        // Zero or one entry hides the indicator, and INVISIBLE keeps its space; with 5 entries at
        // position 2 it calls changePosition(5, 2).
        val count = mFriendStates?.size ?: 0
        if (count <= 1) {
            mBinding?.indicatorView?.visibility = View.INVISIBLE
        } else {
            mBinding?.indicatorView?.visibility = View.VISIBLE
            mBinding?.indicatorView?.changePosition(mFriendStates?.size ?: 0, position)
        }

    }


    override fun onResume() {
        super.onResume()
        // Sends a page view on every resume; if getService returns null, nothing is tracked.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("cydanix_page_view")
                .put("\$title", "status_detail")
        )
    }

    override fun onDestroy() {
        // Disposes a still-pending fetch so its callback does not run after the fragment is
        // destroyed.
        mCancelRequest?.invoke()
        mCancelRequest = null
        super.onDestroy()
    }
}
