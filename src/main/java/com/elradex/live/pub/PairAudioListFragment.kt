/*
 * Shows a paged two-column grid of pair-meet entries from PairMeetRepository, with
 * pull-to-refresh, load-more, a one-time tips dialog and a button that starts random audio
 * matching. onCreateView inflates the binding once and calls initView, which sets up the toolbar,
 * list, refresh, tips and button in that order; the list setup also starts the first load.
 * pageIndex and pairMeetList are the shared state: each successful non-empty page is appended and
 * advances pageIndex, and refresh resets pageIndex to 1 so the next success replaces the list.
 * Tapping an item opens the member detail route with that entry's id.
 */
package com.elradex.live.pub

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elradex.live.pub.adapter.PairAudioListAdapter
import com.elradex.live.pub.bean.PairMeetListBean
import com.elradex.live.pub.bean.RequestPairMeetBean
import com.elradex.live.pub.databinding.Live1v1FragmentPairMeetListBinding
import com.elradex.live.pub.decoration.GridDividerItemDecoration
import com.elradex.live.pub.dialog.PairMeetTipsDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import app.storage2.BeautyConfig
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import lib.live.pub.pair.request.PairMeetRequester as PairMeetLauncher
import shared.live.pair.meet.request.PairMeetRepository

/**
 * 声音酒馆
 *
 */

class PairAudioListFragment : BaseFragment() {
    private var binding: Live1v1FragmentPairMeetListBinding? = null
    private var adapter: PairAudioListAdapter? = null
    private var pairMeetList = arrayListOf<PairMeetListBean>()
    /**
     * Next page to request. It starts at 1 and grows by one only after a successful, non-empty
     * load.
     */
    private var pageIndex = 1

    private fun initToolbar() {
        binding?.layoutTitleBar?.let {
            it.ivBack.setOnClickListener { AnalyticsUtil.navigateBack() }
            val tvTitle = it.tvTitle
            tvTitle.text = "声音酒馆"
        }
    }

    private fun initRecyclerView() {
        // The adapter receives this same pairMeetList object, so the clear and addAll in
        // loadPairMeetList change what it shows once it is notified.
        adapter = PairAudioListAdapter(context, pairMeetList) { position ->
            Router.create("/detail/member_detail").apply {
                withParam("id", pairMeetList[position].id)
                withParam("comeFrom", "pairMeetAudioList")
                navigate()
            }
        }
        binding?.let {
            val recyclerView = it.recyclerView
            recyclerView.adapter = adapter
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(GridDividerItemDecoration(10, 10))
        }
        loadPairMeetList()
    }

    private fun initRefreshLayout() {
        binding?.refreshLayout?.apply {
            setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onRefresh() {
                    // Resetting to 1 makes the next successful load clear the list before adding.
                    pageIndex = 1
                    loadPairMeetList()
                }

                override fun onLoadMore() {
                    // Load-more keeps pageIndex, which already points one past the last loaded
                    // page.
                    loadPairMeetList()
                }
            })
        }
    }

    private fun showAudioMatchTipsOnce() {
        // The flag is stored right after the dialog is shown, so the dialog appears only the first
        // time this runs.
        if (!BeautyConfig.getPreferences().getBoolean("is_show_audio_auto_match_tips_dialog")) {
            AnalyticsUtil.showDialog(PairMeetTipsDialog.newInstance(1))
            BeautyConfig.getPreferences().put("is_show_audio_auto_match_tips_dialog", true)
        }
    }

    private fun initListener() {
        binding?.buttonToMeet?.setOnClickListener {
            // Asks for record-audio and camera permissions and launches with a fixed request bean.
            context?.let { context ->
                PairMeetLauncher("audio_random", "").launch(
                    context,
                    arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                    RequestPairMeetBean(7, 0, null, 0, coinType = 6)
                )
            }
        }
    }

    private fun initView() {
        initToolbar()
        initRecyclerView()
        initRefreshLayout()
        showAudioMatchTipsOnce()
        initListener()
    }

    private fun loadPairMeetList() {
        // A failed or empty response changes neither the list nor pageIndex. For example, if page
        // 3 comes back empty, pageIndex stays 3 and the next load-more asks for page 3 again.
        PairMeetRepository().getPairMeetList(pageIndex, "video1v1") { isSuccess, pairMeetListBeans ->
            if (isSuccess && !pairMeetListBeans.isNullOrEmpty()) {
                binding?.emptyView?.visibility = View.GONE
                if (pageIndex == 1) {
                    pairMeetList.clear()
                }
                pairMeetList.addAll(pairMeetListBeans)
                adapter?.notifyDataSetChanged()
                pageIndex++
            }
            // The empty state is shown only when nothing is loaded at all, not when a later page
            // is empty.
            if (pairMeetList.isNullOrEmpty()) {
                binding?.emptyView?.showState(UiKitEmptyDataView.DataState.NO_DATA, null)
            }
            // Stops the refresh or load-more indicator in every outcome.
            binding?.refreshLayout?.finishAllRequests()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusColor(Color.parseColor("#FFFFFF"))
        // The binding is kept after the first inflate, so setup and the first load run only once
        // and later calls return the same root.
        if (binding == null) {
            binding = Live1v1FragmentPairMeetListBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
