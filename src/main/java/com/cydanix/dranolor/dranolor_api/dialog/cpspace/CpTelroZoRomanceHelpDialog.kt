/*
 * Shows a help dialog whose only interaction is closing it. showDialog does nothing when a
 * fragment with the same tag is already in the manager, so repeated calls leave at most one copy.
 * The view binding is built in onCreateView and cleared in onDestroyView.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpTelroZoRomanceHelpBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CpTelroZoRomanceHelpDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "CpTelroZoRomanceHelpDialog"

        fun showDialog(fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) != null) return
            CpTelroZoRomanceHelpDialog().show(fm, TAG)
        }
    }

    private var binding: DialogCpTelroZoRomanceHelpBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated and wired only when no binding exists; onDestroyView nulls it so a
        // recreated view gets a fresh binding.
        if (binding == null) {
            binding = DialogCpTelroZoRomanceHelpBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initView() {
        val binding = binding ?: return
        val close = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Allowing state loss lets the dismiss go through even after the host's state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
        binding.firstImage.setOnClickListener(close)
        binding.firstText.setOnClickListener(close)
    }
}
