/*
 * Shows friend applications of action 2 from MemberIntimacyApplyViewModel in a RecyclerView that
 * supports refresh and load-more. onCreateView creates the view model and binding once and starts
 * the first fetch. friendApplyList replaces the whole list, applyList appends a page, and
 * errorResult only stops the refresh indicators. intimacyApplyList and the adapter's dataItems are
 * kept in step, because createItemTypeAt reads each bean by index from intimacyApplyList.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import com.daltavia.business.moment.databinding.FragmentMemberRalrirelFriendReceivedBinding
import com.daltavia.business.moment.ui.adapter.IntimacyFriendApplyAdapter
import com.daltavia.business.moment.viewmodel.MemberIntimacyApplyViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.recycler.base.RecyclerItem

class MemberRalrirelFriendSendFragment : BaseFragment() {
    var mBinding: FragmentMemberRalrirelFriendReceivedBinding? = null

    var ralrirelFriendAdapter: UiKitRecyclerViewAdapter? = null

    /**
     * Next page to request on load-more. It is reset to 1 on refresh and incremented after each
     * non-null result. For example, the first result moves it from 1 to 2, so load-more asks for
     * page 2, and that page moves it to 3.
     */
    var pageNumber = 1

    var intimacyApplyViewModel: MemberIntimacyApplyViewModel? = null

    var intimacyApplyList: ArrayList<IntimacyFriendApplyBean> = arrayListOf()

    /**
     * Stays 0 unless the arguments hold jump_id, which newInstance always puts. It is sent only
     * with the first fetch, not with later refreshes.
     */
    var jumpId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("jump_id")) {
                jumpId = it.getInt("jump_id")
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the first inflate, so view setup and the first fetch run
        // once; observers are added for each view lifecycle, and later calls return the same
        // root without refetching.
        if (intimacyApplyViewModel == null) {
            intimacyApplyViewModel = ViewModelProvider(this)[MemberIntimacyApplyViewModel::class.java]
        }
        if (mBinding == null) {
            mBinding = FragmentMemberRalrirelFriendReceivedBinding.inflate(inflater, container, false)
            initView()
            initListener()
            intimacyApplyViewModel?.fetchApplyListByAction(2, jumpId)
        }
        addDataObserver()
        return mBinding?.root
    }

    /**
     * 数据监听
     */
    private fun addDataObserver() {
        intimacyApplyViewModel?.friendApplyList?.observeSelectively(false, viewLifecycleOwner) {
            setRefreshed()
            it?.let { data ->
                intimacyApplyList.clear()
                intimacyApplyList.addAll(data)
                // dataItems mirrors intimacyApplyList so that the item count matches the indexes
                // used in createItemTypeAt.
                ralrirelFriendAdapter?.dataItems?.clear()
                ralrirelFriendAdapter?.dataItems?.addAll(data)
                ralrirelFriendAdapter?.run { notifyDataSetChanged() }
                pageNumber++
            }
            // A null or empty replacement list hides the RecyclerView and shows the empty-state
            // text. Appended pages from applyList never change this visibility.
            mBinding?.recyclerView?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.textView?.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        intimacyApplyViewModel?.applyList?.observeSelectively(false, viewLifecycleOwner) {
            setRefreshed()
            it?.let { data ->
                intimacyApplyList.addAll(data)
                ralrirelFriendAdapter?.dataItems?.addAll(data)
                ralrirelFriendAdapter?.run { notifyDataSetChanged() }
                pageNumber++
            }
        }
        intimacyApplyViewModel?.errorResult?.observeSelectively(false, viewLifecycleOwner) {
            setRefreshed()
        }
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        ralrirelFriendAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(index: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
                // getOrNull gives a null bean when the index is past the end of intimacyApplyList.
                val bean = intimacyApplyList?.getOrNull(index)
                return IntimacyFriendApplyAdapter(requireContext(), bean)
            }
        }
        mBinding?.recyclerView?.adapter = ralrirelFriendAdapter
        // The first callback starts again at page 1 through fetchApplyListByAction without jumpId.
        // The second callback asks fetchApplyListPage for the current pageNumber.
        mBinding?.refreshLayout?.setListener({
            pageNumber = 1
            intimacyApplyViewModel?.fetchApplyListByAction(2)
        }, {
            intimacyApplyViewModel?.fetchApplyListPage(2, pageNumber)
        })
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        mBinding?.refreshLayout?.setRefreshEnable(true)
        mBinding?.textView?.text = "暂无发出的申请"
    }

    private fun initListener() {}

    /**
     * Runs on every result, errors included, so the indicators stop whichever request finished.
     */
    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    companion object {
        fun newInstance(jumpId: Int?) =
                MemberRalrirelFriendSendFragment().apply {
                    // Any existing arguments Bundle is reused. A null jumpId is stored as 0.
                    arguments = (arguments ?: Bundle()).apply { putInt("jump_id", jumpId ?: 0) }
                }
    }
}
