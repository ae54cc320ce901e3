/*
 * Shows a two-column grid of video pair-meet entries loaded page by page, plus a title bar, a tips
 * dialog shown once, and a button that starts a random video match. onCreateView inflates the
 * binding only once and then calls initView, which wires everything up. The first page load starts
 * from initRecyclerView. The fragment owns items and hands the same list to PairVideoListAdapter,
 * so loadList changes it in place and then notifies the adapter. page holds the next page number
 * to request.
 */
package com.elradex.live.pub

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.storage2.BeautyConfig
import app.router.config.Router
import core.app.common.base.navigation.AnalyticsUtil
import shared.live.pair.meet.request.PairMeetRepository as PairMeetApi
import lib.live.pub.pair.request.PairMeetRequester as VideoMatchRequest
import com.elradex.live.pub.adapter.PairVideoListAdapter
import com.elradex.live.pub.bean.PairMeetListBean
import com.elradex.live.pub.bean.RequestPairMeetBean
import com.elradex.live.pub.databinding.Live1v1FragmentPairMeetListBinding
import com.elradex.live.pub.decoration.GridDividerItemDecoration
import com.elradex.live.pub.dialog.PairMeetTipsDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout

class PairVideoListFragment : BaseFragment() {

    /**
     * Stays null until the first onCreateView, and later calls reuse the same binding.
     */
    private var binding: Live1v1FragmentPairMeetListBinding? = null
    private var adapter: PairVideoListAdapter? = null
    private val items = arrayListOf<PairMeetListBean>()
    /**
     * Starts at 1 and only grows after a successful, non-empty response; when it is 1, the
     * response replaces items instead of adding to them.
     */
    private var page = 1

    /**
     * Example: with page 1 and 20 results, items is cleared, filled with the 20 results, the
     * adapter is notified and page becomes 2, so the next call adds page 2 to the end.
     */
    private fun loadList() {
        PairMeetApi().getPairMeetList(page, TYPE_VIDEO) { isSuccess, list ->
            if (isSuccess) {
                if (!list.isNullOrEmpty()) {
                    binding?.emptyView?.visibility = View.GONE
                    if (page == 1) {
                        items.clear()
                    }
                    items.addAll(list)
                    adapter?.notifyDataSetChanged()
                    page += 1
                }
            }

            // Runs after every response, including a failure or an empty first page; a failed or
            // empty later page leaves the rows already shown in place.
            if (items.isEmpty()) {
                binding?.emptyView?.showState(UiKitEmptyDataView.DataState.NO_DATA, null)
            }

            // Reached on every path, so the refresh indicator stops even when the request fails.
            binding?.refreshLayout?.finishAllRequests()
        }
    }

    private fun initRecyclerView() {
        // The callback gets an adapter position and indexes the same shared list, so the id
        // matches the row that was tapped.
        adapter = PairVideoListAdapter(context, items) {
            Router.build("/detail/member_detail").apply {
                withParam("id", items[it].id)
                withParam("comeFrom", "pairMeetVideoList")
            }.navigate()
        }

        binding?.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(GridDividerItemDecoration(10, 10))
            recyclerView.animation
        }

        // Runs after the adapter is attached, so notifyDataSetChanged in loadList reaches the
        // list.
        loadList()
    }

    private fun initRefresh() {
        // Both callbacks call loadList; onLoadMore first sets page back to 1, so its response
        // replaces items, while onRefresh requests whatever page currently holds.
        binding?.refreshLayout?.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
            override fun onLoadMore() {
                page = 1
                loadList()
            }

            override fun onRefresh() {
                loadList()
            }
        })
    }

    private fun initToolbar() {
        binding?.layoutTitleBar?.apply {
            ivBack.setOnClickListener { AnalyticsUtil.navigateBack() }
            tvTitle.text = "视频约会"
        }
    }

    /**
     * The stored flag is written right after the dialog is shown, so it appears on the first open
     * only.
     */
    private fun showAutoMatchTipsDialog() {
        if (!BeautyConfig.getStore().readBoolean("is_show_video_auto_match_tips_dialog")) {
            AnalyticsUtil.showDialog(PairMeetTipsDialog.newInstance(0))
            BeautyConfig.getStore().save("is_show_video_auto_match_tips_dialog", true)
        }
    }

    /**
     * initRecyclerView starts the first network load, so the adapter and list exist before any
     * response arrives.
     */
    private fun initView() {
        initToolbar()

        initRecyclerView()

        initRefresh()

        showAutoMatchTipsDialog()

        initListener()
    }

    /**
     * 立即匹配
     */
    fun initListener() {
        binding?.run {
            buttonToMeet.setOnClickListener {
                // A null context means nothing is launched; otherwise the launch asks for the
                // microphone and camera permissions along with the match request.
                context?.let {
                    VideoMatchRequest(
                        "video_random",
                        ""
                    ).launch(
                        it,
                        arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                        RequestPairMeetBean(6, 0, null, 0, coinType = 6)
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusColor(Color.parseColor("#FFFFFF"))

        //防止重复添加
        if (binding == null) {
            // attachToParent is false because the fragment returns the root itself.
            binding = Live1v1FragmentPairMeetListBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
        }

        return binding?.root
    }

    companion object {
        /**
         * The list type sent with every loadList request.
         */
        private const val TYPE_VIDEO = "video1v1"
    }
}
