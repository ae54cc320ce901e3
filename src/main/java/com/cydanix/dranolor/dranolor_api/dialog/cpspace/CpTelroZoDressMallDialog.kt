package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpTelroZoDressMallBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.adapter.CpTelroZoDressMallAdapter
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.adapter.createOwnedCountText
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseItem
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseShopResult
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseUseResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/**
 * Bottom-sheet store with two tabs: tab 0 lists buy_list items, and tab 1 lists owned_list items.
 * Tapping a store item opens the buy dialog, and tapping an owned item asks the server to use it.
 * Both paths end by reloading the store data.
 */
class CpTelroZoDressMallDialog : BaseBottomDialogFragment() {
    companion object {
        private const val TAG = "CpTelroZoDressMallDialog"
        private const val ITEM_TYPE_ALL = 0

        private const val DIALOG_HEIGHT_DP = 543

        fun showDialog(fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) != null) return // 避免重复弹出
            CpTelroZoDressMallDialog().show(fm, TAG)
        }
    }

    /**
     * Cleared in onDestroyView. Every method that touches views reads it first and returns if it
     * is null, so network callbacks that arrive after the view is gone only update fields.
     */
    private var binding: DialogCpTelroZoDressMallBinding? = null
    /**
     * Created once per fragment and kept when the view is rebuilt. The next inflate reattaches it
     * to the new list.
     */
    private val adapter = CpTelroZoDressMallAdapter()
    /**
     * 0 means the store tab and 1 means the bag tab. applyShopResult redraws whichever tab is
     * stored here, so a reload keeps the user on the same tab.
     */
    private var currentTab: Int = ITEM_TYPE_ALL
    /**
     * Set for the whole lifetime of one shop request. While it is true, further loadShop calls
     * return at once, so a reload asked for during a pending request is dropped rather than
     * queued.
     */
    private var loading = false

    private var romanceValue: Long = 0L

    private var shopItems: List<SweetHouseItem> = emptyList()
    private var bagItems: List<SweetHouseItem> = emptyList()

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built and loaded only when no binding exists. After onDestroyView clears it,
        // a recreated view inflates again and fetches fresh data.
        if (binding == null) {
            binding = DialogCpTelroZoDressMallBinding.inflate(inflater, container, false)
            initView()
            loadShop()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
            // The fixed dp height is converted to pixels; for example, 543 dp at density 3.0 gives
            // 1629 px.
            val heightPx = (DIALOG_HEIGHT_DP * this@CpTelroZoDressMallDialog.resources.displayMetrics.density).toInt()
            layoutParams = layoutParams.apply { height = heightPx }
            // Peek height equals the full height, skipCollapsed is on and hiding is off. The sheet
            // therefore opens fully expanded and cannot be dragged into a collapsed or hidden
            // state.
            BottomSheetBehavior.from(this).apply {
                isFitToContents = true
                skipCollapsed = true
                isHideable = false
                peekHeight = heightPx
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun initView() {
        val binding = binding ?: return
        bindRomanceHeader()

        binding.itemList.layoutManager = GridLayoutManager(context, 3)
        binding.itemList.adapter = adapter
        binding.itemList.setHasFixedSize(true)

        adapter.setItemClickListener { item ->
            if (currentTab == ITEM_TYPE_ALL) {
                CpTelroZoDressBuyDialog.show(childFragmentManager, item) {
                    loadShop()
                }
            } else {
                // An item already in use is ignored, so no request is sent for it.
                if (item.is_using) return@setItemClickListener
                requestUseItem(item, true)
            }
        }

        binding.fourthImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                switchTab(ITEM_TYPE_ALL)
            }
        })

        binding.thirdImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                switchTab(1)
            }
        })

        binding.secondImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 点击小窝浪漫值说明弹窗
                CpTelroZoRomanceHelpDialog.showDialog(childFragmentManager)
            }
        })

        // Marks the store tab as selected and shows the current lists, which stay empty until
        // loadShop delivers a result.
        switchTab(ITEM_TYPE_ALL)
    }

    private fun loadShop() {
        if (loading) return
        loading = true

        RetrofitProvider.getService(DranoLorApi::class.java).getSweetHouseShop(0).request {
            setOnSuccess { _, result ->
                loading = false
                applyShopResult(result)
            }
            setOnError { _, result ->
                loading = false
                ToastUtils.showToast(result?.error ?: "加载失败")
            }
            setOnFailure { _, _ ->
                loading = false
                ToastUtils.showToast("网络异常，请稍后重试")
            }
        }
    }

    private fun applyShopResult(result: SweetHouseShopResult?) {
        // A null result resets the header value to 0 and both lists to empty instead of keeping
        // old data.
        romanceValue = result?.romance_value ?: 0L
        shopItems = result?.buy_list ?: emptyList()
        bagItems = result?.owned_list ?: emptyList()
        bindRomanceHeader()
        switchTab(currentTab)
    }

    private fun bindRomanceHeader() {
        val binding = binding ?: return
        binding.firstText.text = "小窝浪漫值: $romanceValue"
    }

    private fun requestUseItem(item: SweetHouseItem, singleWear: Boolean) {
        // Only a true flag proceeds, and the single caller always passes true.
        if (!singleWear) return
        val itemId = item.resolveItemId()
        // Items with a null or blank id are rejected locally with a toast and never reach the
        // server.
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast("商品无效")
            return
        }

        RetrofitProvider.getService(DranoLorApi::class.java).useSweetHouseItem(itemId, singleWear).request {
            setOnSuccess { _, result: SweetHouseUseResult? ->
                ToastUtils.showToast(result?.toast?.takeIf { !it.isBlank() } ?: "使用成功")
                // 使用成功后重新加载商城数据
                loadShop()
            }
            setOnError { _, result ->
                ToastUtils.showToast(result?.error ?: "操作失败，请稍后重试")
            }
            setOnFailure { _, _ ->
                ToastUtils.showToast("网络异常，请稍后重试")
            }
        }
    }

    private fun resolveDressTotalCount(): Int {
        // Counts distinct ids across both lists, and items without an id are skipped. For example,
        // store ids A and B plus owned ids B and C give 3. A LinkedHashSet keeps first-seen order,
        // though only the size is used.
        val ids = LinkedHashSet<String>()
        shopItems.forEach { item ->
            item.resolveItemId()?.let { ids.add(it) }
        }
        bagItems.forEach { item ->
            item.resolveItemId()?.let { ids.add(it) }
        }
        return ids.size
    }

    private fun switchTab(type: Int) {
        // The tab is stored before the binding check, so the choice survives even when no view
        // exists to redraw.
        currentTab = type
        val binding = binding ?: return

        if (type == ITEM_TYPE_ALL) {
            binding.fourthImage.setImageResource(ResourceIds.shopTabSelected)
            binding.thirdImage.setImageResource(ResourceIds.bagTabUnselected)
            adapter.setItems(shopItems, ITEM_TYPE_ALL)
        } else {
            binding.fourthImage.setImageResource(ResourceIds.shopTabUnselected)
            binding.thirdImage.setImageResource(ResourceIds.bagTabSelected)
            adapter.setItems(bagItems, 1)
        }

        // The owned figure is the raw bag size, duplicates included, while the total is the
        // deduplicated id count. Both are refreshed on every tab switch and every reload.
        val bagCount = bagItems.size
        val total = resolveDressTotalCount()
        binding.secondText.text = createOwnedCountText(bagCount, total)
    }
}
