/*
 * Dialog that pages through the details of one ring Gift. newInstance stores the ring serialized
 * in the arguments, and onCreate reads it back. initView then creates one
 * RingDetailDialogItemFragment per created_timestamp entry, passing the ring and that entry's
 * index, and puts them in a pager. Tapping secondImage closes the dialog.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.zalvonor.databinding.DialogRingDetailBinding
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

open class RingDetailDialog : BaseDialogFragment() {

    companion object {
        const val KEY_EXTRA_DATA = "key_extra_data"

        /**
         * The Gift goes through putSerializable, so it must be Serializable.
         */
        fun newInstance(ring: Gift): RingDetailDialog {
            val ringDetailDialog = RingDetailDialog()
            Bundle().apply {
                putSerializable(KEY_EXTRA_DATA, ring)
                ringDetailDialog.arguments = this
            }
            return ringDetailDialog
        }
    }

    var ringData: Gift? = null

    private var mBinding: DialogRingDetailBinding? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        if (!isAdded) {
            return
        }
        mBinding?.let { binding ->
            val fragments = mutableListOf<Fragment>()
            this.ringData?.let {
                // Each timestamp becomes one page. Three timestamps give pages with index 0, 1 and
                // 2. A null or empty list gives a pager with no pages.
                it.created_timestamp?.forEachIndexed { index, l ->
                    fragments.add(
                        RingDetailDialogItemFragment.newInstance(
                            it,
                            index
                        )
                    )
                }
            }
            // Uses childFragmentManager so that the page fragments belong to this dialog.
            binding.viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragments)
            binding.secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing or is not a Gift, ringData stays null and the pager gets no
        // pages.
        ringData = (arguments?.getSerializable(KEY_EXTRA_DATA)) as? Gift
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogRingDetailBinding.inflate(inflater, container, false)
            // The window is stretched to full width only on the first inflation.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun dismissAllowingStateLoss() {
        // Only dismiss while attached to a fragment manager
        if (isAdded && fragmentManager != null) {
            // Calls from RingBoxFragment's onDestroy can reach a dialog that is already gone. This
            // check turns those calls into no-ops.
            super.dismissAllowingStateLoss()
        }
    }
}
