/*
 * Shows one paged list of family rooms for a single type, using a view model shared with the
 * hosting activity. The host calls bindData before the view exists, so the first request uses the
 * right type. onCreateView builds the view once, asks for page 1 and starts collecting three
 * view-model flows. Those flows deliver list pages, join-request results and the current room, and
 * list pages tagged with another type are ignored.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyCommonListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyCommonListAdapter
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilySquareViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import coroutine.launchCoroutine
import app.family.role.FamilyTagHolder
import router.Router
import kotlinx.coroutines.launch

class FragmentFamilyCommonList : BaseImmersiveFragment() {
    /**
     * Scoped to the activity, so sibling fragments read the same flows and each must filter by its
     * own type.
     */
    private val mViewModel: FamilySquareViewModel by activityViewModels()
    var mType = 0
    var mBinding: FragmentFamilyCommonListBinding? = null

    /**
     * Next page to request: reset to 1 by refresh and advanced by one for each matching page
     * received.
     */
    var mCurrentPage = 1
    var mHasMoreData = false

    var mFamilyAdapter: FamilyCommonListAdapter? = null

    private var mHasFamily = false

    /**
     * Must run before onCreateView, because the first request sends mType and it would otherwise
     * still be 0.
     */
    fun bindData(type: Int, hasFamily: Boolean) {
        mType = type
        mHasFamily = hasFamily
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so setup runs once and the flow collectors are
        // never started twice.
        if (mBinding == null) {
            mBinding = FragmentFamilyCommonListBinding.inflate(inflater, container, false)
            initView()
            refresh()
            observeFlowData()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mFamilyAdapter = context?.let { FamilyCommonListAdapter(it, false, ArrayList()) }
        mBinding?.recyclerView?.adapter = mFamilyAdapter
        mFamilyAdapter?.itemClickListener = object : FamilyCommonListAdapter.OnItemClickListener {
            override fun onItemClick(bean: DranoLorRoom?) {
                // Only families the user created open a detail route; clicks on other rows do
                // nothing.
                val isSelf = bean?.ext?.isSelfCreateFamily ?: false
                if (isSelf) {
                    Router.buildRoute("/self/create/family/info").withParam("room_id", bean?.id).call()
                }
            }

            override fun onApplyClick(bean: DranoLorRoom?) {
                mViewModel.applyJoinFamily(bean?.id)
            }
        }
        mBinding?.refreshLayout?.setListener({
            refresh()
        }, {
            loadData()
        })
    }

    fun refreshList() {
        mFamilyAdapter?.notifyDataSetChanged()
    }

    fun setFamilyId(familyId: String?) {
        mFamilyAdapter?.setFamilyId(familyId)
    }

    private fun loadData() {
        mViewModel.getFamilySquareList(mCurrentPage, mType, false)
    }

    private fun observeFlowData() {
        lifecycleScope.launchCoroutine {
            launch {
                mViewModel.listFlow.collect { data ->
                    data?.run {
                        // The list flow is shared, so a page for another type must not touch this
                        // list.
                        if (data.type == mType) {
                            // Refresh requests page 1; when it arrives this becomes 2, which
                            // loadData then requests.
                            mCurrentPage++
                            mHasMoreData = data.has_more
                            // Page 1 replaces the rows and later pages are appended.
                            if (data.page == 1) mFamilyAdapter?.replaceData(data.list)
                            else mFamilyAdapter?.addData(data.list)
                            mBinding?.refreshLayout?.setLoadMoreEnable(mHasMoreData)
                            // Both finishes are called because nothing records whether a
                            // pull-to-refresh or a load-more started the request.
                            mBinding?.refreshLayout?.finishRefresh()
                            mBinding?.refreshLayout?.finishLoadMore()
                        }
                    }

                }
            }
            launch {
                mViewModel.applyResultFlow.collect { bean ->
                    val state = bean?.state
                    // Only state 1 marks the row and records the family id; a null id is stored as
                    // an empty string.
                    if (state == 1) {
                        mFamilyAdapter?.markJoinRequested(bean?.family_id)
                        FamilyTagHolder.getTags().add(bean?.family_id.orEmpty())
                    }
                }
            }
            launch {
                mViewModel.roomFlow.collect { bean ->
                    setFamilyId(bean?.id)
                }
            }
        }
    }

    private fun refresh() {
        mCurrentPage = 1
        // Turns load-more back on after a previous last page (has_more false) turned it off.
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        mViewModel.getFamilySquareList(mCurrentPage, mType, false)
    }
}
