/*
 * Shows a three-column grid of one category's dress configs for a pet and keeps track of which one
 * is selected. Three flows from the activity-scoped view model carry the pet config, the partner
 * pet info and the worn dress items. Each flow stores its latest value in a field and calls
 * initData, so the list is rebuilt from whatever has arrived so far. initData filters the config
 * by mCategory, picks the selected item and hands the list, the owned set and the selection to the
 * adapter. Taps in the adapter go back to the view model, and the empty text follows the adapter's
 * list size.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.log6.LogFacade
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.core.common.data.live.DressItem
import com.cydanix.core.common.data.live.SpinePetConfig
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceCatShowDressListBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.adapter.CatShowDressListAdapter
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch

class TabCatShowDressListFragment : BaseFragment() {
    private val TAG = "TabCatShowDressListFragment"
    private var mBinding: FragmentTabCpSpaceCatShowDressListBinding? = null
    private var mCategory: Int? = 0  // 切换时的类型
    val mViewModel: CpSpaceCatViewModel by activityViewModels()
    var mSpineConfig: SpinePetConfig? = null
    var mPetInfo: SpinePetInfo? = null
    /**
     * Built from the partner pet's dress_package and passed to the adapter with every update, so
     * the adapter can tell which items are owned.
     */
    var mHasItemList: HashSet<DressItem>? = null
    var mCurrentDressList: List<DressItem>? = listOf()
    private var mSelectItem: DressConfig? = null
    private var mCanUnSelect = true


    private fun initView() {
        mBinding?.apply {
            list.layoutManager = GridLayoutManager(context, 3)
            list.adapter = CatShowDressListAdapter()
        }
    }

    /**
     * Only stores the values and does not refresh; the new category is used on the next initData,
     * whereas changeData refreshes at once.
     */
    fun bindData(category: Int?, canUnSelect: Boolean = true) {
        mCategory = category
        mCanUnSelect = canUnSelect
    }

    private fun observeData() {
        lifecycleScope.launch {
            // The three collectors run while the fragment is at least STARTED, are cancelled below
            // it and start again on return, so every restart pushes fresh values through initData.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.petConfig.collect {
                        mSpineConfig = it
                        initData()
                    }
                }
                launch {
                    mViewModel.partnerPetInfo.collect {
                        mPetInfo = it
                        mHasItemList = mPetInfo?.pet?.dress_package?.toHashSet()
                        initData()
                    }
                }
                launch {
                    mViewModel.dressItems.collect {
                        mCurrentDressList = it
                        initData()
                    }
                }
            }
        }
    }

    fun changeData(category: Int?) {
        mCategory = category
        LogFacade.info(TAG, "changeData:")
        initData()
    }

    fun initData() {
        // For example, with mCategory 2 only settings whose category is 2 are kept; if no config
        // has arrived yet, dressList is null and the adapter gets null.
        val dressList =
            mSpineConfig?.setting?.filter { it.category == mCategory }
        // The selected item is the first config of this category that is currently worn
        mSelectItem = dressList?.firstOrNull {
            mCurrentDressList?.any { dress ->
                dress.dress_id == it.dress_id
            } == true
        }
        // Before the view exists mBinding is null, so the cast yields null and the refresh is
        // skipped; showEmpty does nothing then as well.
        val dressListAdapter = mBinding?.list?.adapter as? CatShowDressListAdapter
        dressListAdapter?.apply {
           LogFacade.info(TAG,"setData:size:${dressList?.size}")
            updateData(dressList, mHasItemList, mSelectItem)
            // Tapping a selected item clears the selection only when mCanUnSelect is set;
            // otherwise the tapped item stays selected. The view model is told whether anything is
            // still selected. The lambda keeps this call's dressList and is set again on every
            // initData.
            setOnDressSelectedListener { selectItem, isSelect ->
                mSelectItem = if (mCanUnSelect && !isSelect) null else selectItem
                updateData(dressList, mHasItemList, mSelectItem)
                mViewModel.selectDressItem(selectItem, mSelectItem != null)
            }
        }
        showEmpty()
    }

    private fun showEmpty() {
        val dressListAdapter = mBinding?.list?.adapter as? CatShowDressListAdapter
        // A null adapter or a null list counts as size 0, so the empty text is shown.
        val dataSize = dressListAdapter?.dressList?.size?:0
        mBinding?.emptyText?.visibility = if (dataSize==0) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept once created, so initView sets up the layout manager and adapter
        // only the first time, while observeData is called on every onCreateView.
        if (mBinding == null) {
            mBinding =
                FragmentTabCpSpaceCatShowDressListBinding.inflate(inflater, container, false)
            initView()
        }
        observeData()
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        LogFacade.info(TAG, "onDestroy")
    }


}
