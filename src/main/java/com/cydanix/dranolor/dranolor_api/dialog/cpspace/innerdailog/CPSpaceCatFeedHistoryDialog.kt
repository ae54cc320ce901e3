/*
 * Shows a dialog that lists feed records for one pet, loaded page by page through the
 * activity-scoped CpSpaceCatViewModel. loadData asks for the page in mCurrentPage; when a reply
 * succeeds and has rows, it passes them to the adapter and moves to the next page. Pull-to-refresh
 * starts again from page 1, and load-more continues from the current page. bindData must run
 * before the view is created, because initView starts the first load with the pet's id.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.log6.LogFacade
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpSpaceInnerCatFeedHistoryBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.adapter.CatFeedHistoryAdapter
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CPSpaceCatFeedHistoryDialog : BaseDialogFragment() {

    private val TAG = "CPSpaceCatFeedHistoryDialog"

    private var mBinding: DialogCpSpaceInnerCatFeedHistoryBinding? = null

    private var mPetInfo: SpinePetInfo? = null
    private var mMemberId: String? = null
    private var mOtherId: String? = null

    private val mViewModel: CpSpaceCatViewModel by activityViewModels()

    /**
     * Holds the next page to request; it starts at 1 and moves forward only after a page arrives
     * with rows.
     */
    private var mCurrentPage: Int = 1
    private val mPageSize: Int = 20


    private fun initView() {
        mBinding?.apply {
            secondImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = CatFeedHistoryAdapter()
            refreshLayout.setOnRefreshListener {
                mCurrentPage = 1
                // This call's rows are not used: its callback calls loadData(true), which makes
                // its own request for page 1 and fills the list.
                mViewModel.loadOperationRecords(mPetInfo?.pet?.pet_id, mCurrentPage, mPageSize) { b, data ->
                    loadData(true)
                }
            }
            refreshLayout.setOnLoadMoreListener {
                mViewModel.loadOperationRecords(mPetInfo?.pet?.pet_id, mCurrentPage, mPageSize) { b, data ->
                    loadData(false)
                }
            }
        }
        loadData(true)
    }

    fun loadData(refresh: Boolean = false) {
        if (refresh) {
            mCurrentPage = 1
        }
        mViewModel.loadOperationRecords(mPetInfo?.pet?.pet_id, mCurrentPage, mPageSize) { b, data ->
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
            LogFacade.info(TAG, "loadData::${data.size},success:$b")
            // A failed or empty reply leaves the page number unchanged, so the next load-more asks
            // for the same page again.
            if (data.isNotEmpty() && b) {
                (mBinding?.recyclerView?.adapter as? CatFeedHistoryAdapter)?.apply {
                    setData(data, refresh)
                }
                mCurrentPage++
            }
            showEmpty()
        }
    }

    private fun showEmpty() {
        // The empty hint shows when the adapter is missing or holds no records. A failed refresh
        // after earlier pages leaves those rows in place, so the hint stays hidden.
        val size = (mBinding?.recyclerView?.adapter as? CatFeedHistoryAdapter)?.records?.size ?: 0
        mBinding?.firstText?.isVisible = size <= 0
    }

    fun bindData(pet: SpinePetInfo, mMemberId: String?, mOtherId: String?) {
        mPetInfo = pet
        this.mMemberId = mMemberId
        this.mOtherId = mOtherId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogCpSpaceInnerCatFeedHistoryBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
