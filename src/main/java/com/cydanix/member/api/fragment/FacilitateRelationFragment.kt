/*
 * Shows a paged list of relations for targetId in a refreshable RecyclerView. onCreateView wires
 * up the adapter, registers the observers, then requests page 1. Pull-to-refresh resets page to 1,
 * and load-more asks for the current page. Results arrive through the view model's listData: a
 * page-1 result replaces the shared dataList, a later page appends to it, and each result advances
 * page and updates hasMore. loadingState only stops the spinners and shows the empty container.
 * The adapter holds the same dataList instance, so changes appear only after notifyDataSetChanged.
 */
package com.cydanix.member.api.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.member.api.adapter.FacilitateRelationAdapter
import com.cydanix.member.api.bean.FacilitateRelationBean
import com.cydanix.member.api.databinding.FragmentFacilitateRelationBinding
import com.cydanix.member.api.viewmodel.FacilitateRelationViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout

class FacilitateRelationFragment : BaseFragment() {

    private var mBinding: FragmentFacilitateRelationBinding? = null

    private lateinit var mViewModel: FacilitateRelationViewModel

    private var mAdapter: FacilitateRelationAdapter? = null

    private val dataList = arrayListOf<FacilitateRelationBean>()

    //  所在第几页
    private var page = 1

    //  是否有更多数据
    private var hasMore = true

    var targetId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so inflation happens only the first
        // time.
        if (mBinding == null) {
            mBinding = FragmentFacilitateRelationBinding.inflate(inflater, container, false)
        }

        mViewModel = ViewModelProvider(this)[FacilitateRelationViewModel::class.java]

        initRecyclerView()
        addDataObserver()

        loadData(init = true)

        return mBinding?.root
    }

    private fun addDataObserver() {
        mViewModel.listData.observeSelectively(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()

            // page still holds the number that was just requested, so page 1 means a fresh load
            // and the old rows are cleared before the new ones are added.
            if (page == 1) {
                dataList.clear()
            }
            if (it?.list?.isNotEmpty() == true) {
                dataList.addAll(it.list ?: arrayListOf())
                // page advances only when rows arrive, so an empty response leaves the next
                // request on the same page.
                page += 1
            }

            hasMore = it?.has_more ?: false
            mBinding?.refreshLayout?.setLoadMoreEnable(hasMore)
            // container is visible only while the list is empty, acting as the empty state.
            mBinding?.container?.visibility = if (dataList.isNotEmpty()) View.GONE else View.VISIBLE
            mAdapter?.notifyDataSetChanged()
        }

        mViewModel.loadingState.observeSelectively(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()

            if (dataList.isEmpty()) {
                mBinding?.container?.visibility = View.VISIBLE
            }
        }
    }

    private fun initRecyclerView() {
        context?.let {
            mAdapter = FacilitateRelationAdapter(it, dataList)
        }

        mBinding?.also {
            it.loadingView.show()
            it.recyclerView.adapter = mAdapter
            it.recyclerView.layoutManager = LinearLayoutManager(this@FacilitateRelationFragment.context)

            it.refreshLayout.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
                override fun onRefresh() {
                    super.onRefresh()
                    loadData(init = true)
                }

                override fun onLoadMore() {
                    super.onLoadMore()
                    // Without more data, the loading indicator is stopped at once instead of
                    // sending a request.
                    if (hasMore) {
                        loadData(init = false)
                    } else {
                        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                    }
                }
            })
        }
    }

    private fun loadData(init: Boolean) {
        if (init) {
            page = 1
        }
        // A null targetId is sent as an empty string.
        mViewModel.loadRelations(targetId.orEmpty(), page)
    }

}
