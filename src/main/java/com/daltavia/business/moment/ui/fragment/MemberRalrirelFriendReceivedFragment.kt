/*
 * Shows a paged list of received intimacy applications and lets the user accept or reject each
 * one. onCreate reads jump_id from the arguments. onCreateView gets the view model, builds the
 * view and adapter once, and starts the first fetch. The observers then fill the list: the first
 * page replaces it, later pages append to it, and operation results update one row's status in
 * place. intimacyApplyList and the adapter's data items are kept in the same order, because rows
 * are built from one by position and status updates write to both at the same index.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import com.daltavia.business.moment.databinding.FragmentMemberRalrirelFriendReceivedBinding
import com.daltavia.business.moment.ui.adapter.IntimacyApplyAdapter
import com.daltavia.business.moment.viewmodel.MemberIntimacyApplyViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

class MemberRalrirelFriendReceivedFragment : BaseFragment() {
    var mBinding: FragmentMemberRalrirelFriendReceivedBinding? = null
    var intimacyApplyViewModel: MemberIntimacyApplyViewModel? = null
    var ralrirelFriendAdapter: UiKitRecyclerViewAdapter? = null
    /**
     * Next page to request. It starts at 1 and goes up after each non-null page arrives, so after
     * the first page a load-more asks for page 2. Pull-to-refresh sets it back to 1.
     */
    var pageNumber: Int = 1
    /**
     * Holds the beans that createItemTypeAt reads by position. It must stay the same length and
     * order as the adapter's data items.
     */
    var intimacyApplyList = arrayListOf<IntimacyFriendApplyBean?>()
    /**
     * Sent only with the first fetch in onCreateView. Pull-to-refresh does not pass it.
     */
    var jumpId: Int? = 0

    companion object {
        fun newInstance(jumpId: Int?) = MemberRalrirelFriendReceivedFragment().apply {
            val args = Bundle()
            // A null jumpId is stored as 0, so a fragment built here always has the key that
            // onCreate checks for.
            args.putInt("jump_id", jumpId ?: 0)
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the key, jumpId keeps its default of 0.
        if (arguments?.containsKey("jump_id") == true) {
            jumpId = arguments?.getInt("jump_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (intimacyApplyViewModel == null) {
            intimacyApplyViewModel = ViewModelProvider(this)[MemberIntimacyApplyViewModel::class.java]
        }
        // The binding is cached, so adapter setup and the first fetch run once per fragment
        // instance; observers are added for each view lifecycle.
        if (mBinding == null) {
            mBinding = FragmentMemberRalrirelFriendReceivedBinding.inflate(inflater, container, false)
            initView()
            initListener()
            // Action 1 together with jumpId loads the first page once per fragment instance. Later
            // first pages come from pull-to-refresh.
            intimacyApplyViewModel?.fetchApplyListByAction(1, jumpId)
        }
        addDataObserver()
        return mBinding?.root
    }

    private fun addDataObserver() {
        // First page: replaces the whole list and toggles the empty view
        intimacyApplyViewModel?.friendApplyList?.observeSelectively(false, viewLifecycleOwner, Observer {
            // Stops both the refresh and load-more indicators before the data is applied, even
            // when the list is null.
            setRefreshed()
            it?.let {
                intimacyApplyList.clear()
                intimacyApplyList.addAll(it)
                ralrirelFriendAdapter?.getDataItems()?.clear()
                ralrirelFriendAdapter?.getDataItems()?.addAll(it)
                ralrirelFriendAdapter?.notifyDataSetChanged()
                pageNumber++
            }
            // A null or empty first page hides the list and shows the placeholder text. Any
            // non-empty page shows the list again.
            val isEmpty = it.isNullOrEmpty()
            mBinding?.recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
            mBinding?.textView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        })

        // Following pages: appended to the list
        intimacyApplyViewModel?.applyList?.observeSelectively(false, viewLifecycleOwner, Observer {
            setRefreshed()
            it?.let {
                // Later pages never change the empty-view state. An empty page still advances
                // pageNumber.
                intimacyApplyList.addAll(it)
                ralrirelFriendAdapter?.getDataItems()?.addAll(it)
                ralrirelFriendAdapter?.notifyDataSetChanged()
                pageNumber++
            }
        })

        intimacyApplyViewModel?.operateResult?.observeSelectively(false, viewLifecycleOwner, Observer { result ->
            result?.let { apply ->
                val index = intimacyApplyList.indexOfFirst { it?.user?.id == apply.targetId }
                if (index != -1) {
                    // Map the performed action to the apply's new status
                    val status = when (apply.operate) {
                        // Operate 2 and 3 are the values onAccept and onReject send for pending
                        // applies, giving status 1 and 2. Operate 5 and 6 keep their own numbers,
                        // and any other value resets the status to 0. For example, accepting a
                        // pending apply sends operate 2, and the row then shows status 1.
                        2 -> 1
                        3 -> 2
                        5 -> 5
                        6 -> 6
                        else -> 0
                    }
                    intimacyApplyList[index]?.status = status
                    (ralrirelFriendAdapter?.getDataItems()?.get(index) as? IntimacyFriendApplyBean)?.status = status
                    ralrirelFriendAdapter?.notifyItemChanged(index)
                }
            }
        })

        // Errors only stop the indicators. The list and pageNumber stay as they were.
        intimacyApplyViewModel?.errorResult?.observeSelectively(false, viewLifecycleOwner, Observer {
            setRefreshed()
        })
    }

    private fun initView() {
        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Each position gets a fresh IntimacyApplyAdapter item built from intimacyApplyList.
            // getOrNull passes null if the two lists ever differ in size.
            ralrirelFriendAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
                override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
                    return IntimacyApplyAdapter(
                        requireContext(),
                        intimacyApplyList.getOrNull(position)
                    ).apply {
                        setListener(object : IntimacyApplyAdapter.Listener {
                            override fun onAccept(bean: IntimacyFriendApplyBean?) {
                                // A null bean or status becomes -1, which matches no branch, so
                                // nothing is sent. Status 0 goes to respondApply for intimacy_type
                                // 5 and to operateCpApply for other types, with action 2. Status 4
                                // goes to operateApply with action 5.
                                val status = bean?.status ?: -1
                                if (status == 0) {
                                    if (bean?.intimacy_type == 5) {
                                        intimacyApplyViewModel?.respondApply(
                                            bean?.user?.id,
                                            2,
                                            bean?.id
                                        )
                                    } else {
                                        intimacyApplyViewModel?.operateCpApply(
                                            bean?.user?.id,
                                            2,
                                            bean?.intimacy_type ?: 0,
                                            bean?.id
                                        )
                                    }
                                } else if (status == 4) {
                                    bean?.let {
                                        intimacyApplyViewModel?.operateApply(
                                            it.user?.id ?: return,
                                            5,
                                            it.intimacy_type ?: 0,
                                            bean.id
                                        )
                                    }

                                }

                            }

                            // Follows the same status branches as onAccept, but sends action 3 for
                            // pending applies and 6 for status 4.
                            override fun onReject(bean: IntimacyFriendApplyBean?) {
                                val status = bean?.status ?: -1
                                if (status == 0) {
                                    if (bean?.intimacy_type == 5) {
                                        intimacyApplyViewModel?.respondApply(
                                            bean?.user?.id,
                                            3, bean?.id
                                        )
                                    } else {
                                        intimacyApplyViewModel?.operateCpApply(
                                            bean?.user?.id,
                                            3,
                                            bean?.intimacy_type ?: 0,
                                            bean?.id
                                        )
                                    }
                                } else if (status == 4) {
                                    bean?.let {
                                        intimacyApplyViewModel?.operateApply(
                                            it.user?.id ?: return,
                                            6,
                                            it.intimacy_type ?: 0,
                                            bean.id
                                        )
                                    }
                                }
                            }
                        })
                    }
                }
            }
            recyclerView.adapter = ralrirelFriendAdapter
            // Refresh reloads the first page with action 1. Load-more requests pageNumber, so it
            // depends on the observers having already counted up the pages received.
            refreshLayout?.setListener(onRefresh = {
                pageNumber = 1
                intimacyApplyViewModel?.fetchApplyListByAction(1)
            }, onLoadMore = {
                intimacyApplyViewModel?.fetchApplyListPage(1, pageNumber)
            })
            refreshLayout?.setLoadMoreEnable(true)
            refreshLayout?.setRefreshEnable(true)
            textView.text = "暂无申请"
        }
    }

    private fun initListener() {

    }

    /**
     * Every observer calls this, including the error one, so the indicators stop on any outcome.
     */
    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }
}
