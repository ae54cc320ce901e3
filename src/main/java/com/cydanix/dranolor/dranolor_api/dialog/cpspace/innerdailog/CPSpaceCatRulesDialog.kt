/*
 * Shows a dialog with a pull-to-refresh, paged list of a pet's operation records, fetched through
 * a view model held by the host activity. bindData stores the pet, and it must run before the view
 * is created, because setting up the view immediately requests page one with that pet's id. Every
 * load ends in loadData's callback. That callback stops both indicators, hands a successful
 * non-empty page to the adapter, advances the page counter and shows or hides the empty hint based
 * on the adapter's records.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import app.log6.LogUtil as LogUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpSpaceInnerCatFeedHistoryBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.adapter.CatFeedHistoryAdapter
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CPSpaceCatRulesDialog : BaseDialogFragment() {

    private val TAG = "CPSpaceCatFeedHistoryDialog"

    // Shared with the host activity
    private val mViewModel: CpSpaceCatViewModel by createViewModelLazy(
        CpSpaceCatViewModel::class,
        RequireActivityViewModelStore(this),
        factoryProducer = RequireActivityViewModelFactory(this)
    )
    private var mBinding: DialogCpSpaceInnerCatFeedHistoryBinding? = null

    private var mMemberId: String? = null
    private var mOtherId: String? = null
    private var mPetInfo: SpinePetInfo? = null

    /**
     * Next page to request. It starts at 1 and advances only after a successful non-empty page, so
     * a failed load-more asks for the same page again; after a refresh returns 20 records it
     * becomes 2.
     */
    private var mCurrentPage = 1
    private val mPageSize = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once and kept, so a recreated view reuses it and the listeners
        // and first load are not set up a second time.
        if (mBinding == null) {
            mBinding = DialogCpSpaceInnerCatFeedHistoryBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            secondImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // 喂养记录
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = CatFeedHistoryAdapter()
            // 下拉刷新
            refreshLayout.setOnRefreshListener {
                mCurrentPage = 1
                mViewModel.loadOperationRecords(
                    mPetInfo?.pet?.pet_id,
                    mCurrentPage,
                    mPageSize
                ) { success, list ->
                    loadData(true)
                }
            }
            // 上拉加载
            refreshLayout.setOnLoadMoreListener {
                mViewModel.loadOperationRecords(
                    mPetInfo?.pet?.pet_id,
                    mCurrentPage,
                    mPageSize
                ) { success, list ->
                    loadData()
                }
            }
        }
        // The first load runs as a refresh, which resets the page to 1 before the request.
        loadData(true)
    }

    /**
     * 加载数据
     */
    private fun loadData(refresh: Boolean = false) {
        if (refresh) {
            mCurrentPage = 1
        }
        mViewModel.loadOperationRecords(
            mPetInfo?.pet?.pet_id,
            mCurrentPage,
            mPageSize
        ) { success, list ->
            mBinding?.refreshLayout?.finishRefresh()
            // Both indicators are stopped whichever gesture started the load, and also when the
            // load failed.
            mBinding?.refreshLayout?.finishLoadMore()
            LogUtils.dTag(TAG, "loadData::${list.size},success:$success")
            // An empty or failed page leaves the adapter and the page counter untouched.
            if (list.isNotEmpty() && success) {
                (mBinding?.recyclerView?.adapter as? CatFeedHistoryAdapter)?.setData(list, refresh)
                mCurrentPage++
            }
            showEmpty()
        }
    }

    /**
     * 显示空数据提示
     */
    private fun showEmpty() {
        val dataList = (mBinding?.recyclerView?.adapter as? CatFeedHistoryAdapter)?.records
        // The hint shows whenever the adapter holds no records, and also when the adapter or its
        // record list is absent.
        mBinding?.firstText?.visibility = if ((dataList?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    /**
     * Call this before the view is created, since initView loads at once with this pet's id;
     * otherwise a null pet id is passed to the view model.
     */
    fun bindData(pet: SpinePetInfo, mMemberId: String?, mOtherId: String?) {
        this.mPetInfo = pet
        this.mMemberId = mMemberId
        this.mOtherId = mOtherId
    }
}
