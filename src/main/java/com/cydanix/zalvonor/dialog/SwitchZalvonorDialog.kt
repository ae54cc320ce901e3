/*
 * Lists gifts in a bottom dialog through a SwitchZalvonorAdapter. When the switch text is tapped,
 * it passes the adapter's selected gift to a callback. newInstance puts the gifts and the callback
 * straight into fields, not into the arguments, so they exist only in the instance newInstance
 * built. onCreateView therefore closes a recreated instance that has no callback. initView fills
 * the list once, when the binding is first inflated.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.zalvonor.adapter.SwitchZalvonorAdapter
import com.cydanix.zalvonor.databinding.DialogSwitchZalvonorBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 切换信物弹窗: the owned gifts, the one in use selected; the switch text hands the selected gift
 * to the callback, the icon closes the dialog.
 */
class SwitchZalvonorDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(gifts: List<Gift>, onSwitch: (Gift) -> Unit): SwitchZalvonorDialog {
            val dialog = SwitchZalvonorDialog()
            // The list and lambda sit in plain fields, which the fragment's saved state does not
            // carry.
            dialog.gifts = gifts
            dialog.onSwitch = onSwitch
            return dialog
        }
    }

    private var mBinding: DialogSwitchZalvonorBinding? = null
    private var gifts: List<Gift> = emptyList()
    private var onSwitch: ((Gift) -> Unit)? = null
    private val adapter = SwitchZalvonorAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null && onSwitch == null) {
            // Gifts and callback are not kept across recreation; close instead of showing an empty list.
            dismissAllowingStateLoss()
            return null
        }
        // The binding is kept, so a later onCreateView reuses the same views without resetting the
        // list or listeners.
        if (mBinding == null) {
            mBinding = DialogSwitchZalvonorBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        binding.firstText.text = "切换信物"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The adapter is created together with the fragment and receives the list each time
        // initView runs.
        adapter.setData(gifts)
        binding.firstImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding.secondText.text = "切换"
        binding.secondText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With no gift selected, the tap does nothing. With a selection, the callback
                // receives that gift and the dialog stays open, because this tap never dismisses
                // it.
                adapter.selectedGift?.let { onSwitch?.invoke(it) }
            }
        })
    }

    override fun onStart() {
        val layoutParams = dialog?.window?.attributes
        // The dialog sits at the bottom edge across the full width, and a tap outside it cancels
        // it.
        layoutParams?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
