/*
 * Shows a paged vertical list of family party rooms and opens the live screen when a room is
 * tapped. onCreateView builds the view once: initView wires the adapter and refresh layout,
 * refresh asks FamilyPartyModel for page 1, and observeFlowData collects the model's pages flow to
 * fill or extend the list. mCurrentPage is shared: refresh resets it to 1, each received page
 * increments it, and loadData requests its current value. bindData must run before onCreateView,
 * or the first request sends an empty family id.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberRoomListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.NewFamilyMemberRoomListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyPartyRoomListBean
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilyPartyModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import router.Router
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FamilyPartyRoomFragment : BaseImmersiveFragment() {
    private val mViewModel: FamilyPartyModel by viewModels()
    private var mFamilyId: String? = null
    private var mType = 0
    var mBinding: FragmentFamilyMemberRoomListBinding? = null
    var mCurrentPage = 1
    var mHasMoreData = false
    var mFamilyPartyAdapter: NewFamilyMemberRoomListAdapter? = null

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this@FamilyPartyRoomFragment.context, LinearLayoutManager.VERTICAL, false)
        // The adapter is created only when the fragment has a context; otherwise it stays null and
        // every later adapter call is skipped.
        mFamilyPartyAdapter = context?.let {
            NewFamilyMemberRoomListAdapter(arrayListOf())
        }
        mBinding?.recyclerView?.adapter = mFamilyPartyAdapter
        mFamilyPartyAdapter?.setListener(object : NewFamilyMemberRoomListAdapter.OnRoomClickListener {
            override fun onRoomClick(bean: FamilyPartyRoomListBean?) {
                // Sends the tapped room's id with n_type 1 and entry type "family_info_party"; a
                // null bean sends a null room id.
                Router.buildRoute("/friend/live")
                    .addParameter("live_params",
                        LiveParamsBean().apply {
                            room_id = bean?.id
                            n_type = 1
                            enter_type = "family_info_party"
                        })
                    .build()
            }
        })
        mBinding?.refreshLayout?.apply {
            // Pull-to-refresh stays off and load-more starts off; refresh turns load-more on, and
            // then each page's has_more sets it.
            setRefreshEnable(false)
            setLoadMoreEnable(false)
            setListener(onRefresh = {
                refresh()
            }, onLoadMore = { loadData() })
        }
    }

    private fun loadData() {
        mViewModel.getFamilyParty(mFamilyId.orEmpty(), mCurrentPage)
    }

    private fun observeFlowData(){
        lifecycleScope.launch {
            mViewModel.pages.collect {
                // The counter advances on every received page, so once page 1 arrives, the next
                // load-more asks for page 2.
                mCurrentPage += 1
                mHasMoreData = it?.has_more ?: false
                // Page 1 replaces the list and shows the empty layout if it has no items; any
                // other page appends and hides the empty layout.
                if (it?.page == 1) {
                    mFamilyPartyAdapter?.setData(it?.list)
                    mBinding?.emptyLayout?.visibility =
                        if (it?.list.isNullOrEmpty()) View.VISIBLE else View.GONE
                } else {
                    mFamilyPartyAdapter?.addData(it?.list)
                    mBinding?.emptyLayout?.visibility = View.GONE
                }
                mBinding?.refreshLayout?.setLoadMoreEnable(mHasMoreData)
                // Both finish calls run on every page, because the flow does not say whether a
                // refresh or a load-more requested it.
                mBinding?.refreshLayout?.finishRefresh()
                mBinding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    private fun refresh() {
        mCurrentPage = 1
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        mViewModel.getFamilyParty(mFamilyId.orEmpty(), mCurrentPage)
    }

    // 往我们这个fragment绑定数据
    fun bindData(mFamilyId: String?) {
        this.mFamilyId = mFamilyId
    }

    override fun onCreateView(
        inflater: LayoutInflater, containerView: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so setup, the first request and the collector run
        // only once per fragment instance.
        if(mBinding == null){
            mBinding =
                FragmentFamilyMemberRoomListBinding.inflate(inflater, containerView, false)
            initView()
            refresh()
            observeFlowData()
        }
        return mBinding?.root
    }

}
