/*
 * A bottom-sheet dialog with three clickable views that report a choice through
 * OnWaySelectedListener. newInstance attaches the listener. The title reports -1 and the
 * description reports 1. The join button only closes the dialog. The binding is inflated and wired
 * once and reused on later onCreateView calls.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogJoinWayBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class FamilyJoinWayDialog : BaseBottomDialogFragment() {

    private var mDialogListener: OnWaySelectedListener? = null
    private var binding: FamilyDialogJoinWayBinding? = null

    companion object {

        /**
         * Stores the listener directly on the instance rather than in fragment arguments.
         */
        fun newInstance(listener: OnWaySelectedListener):FamilyJoinWayDialog {
            val fragment = FamilyJoinWayDialog()
            fragment.setDialogListener(listener)
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FamilyDialogJoinWayBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    fun setDialogListener(mDialogListener: OnWaySelectedListener?) {
        this.mDialogListener = mDialogListener
    }

    private fun initView() {
        binding?.titleText?.setOnClickListener {
            // Dismisses before notifying the listener. The state-loss variant avoids an
            // IllegalStateException when the host state is already saved.
            dismissAllowingStateLoss()
            mDialogListener?.onWaySelected(-1)
        }
        binding?.descriptionText?.setOnClickListener {
            dismissAllowingStateLoss()
            mDialogListener?.onWaySelected(1)
        }
        binding?.joinButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    interface OnWaySelectedListener {
        /**
         * way is -1 from the title and 1 from the description.
         */
        fun onWaySelected(way: Int)
    }

}
