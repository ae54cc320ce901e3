/*
 * Shows a bottom-sheet menu of three buttons for one list position, reports the tapped button to a
 * listener the caller supplies, then closes itself. newInstance creates the dialog and attaches
 * the listener, and onCreateView builds the layout and wires the buttons.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.MusicLiveSingleMenuBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class MusicLiveSingleMenuDialog(var position : Int) : BaseBottomDialogFragment() {
    private var binding : MusicLiveSingleMenuBinding? = null
    /**
     * When this is null, a button tap still closes the dialog but notifies no one.
     */
    private var mDialogListener : DialogListener? = null

    companion object{

        fun newInstance(position : Int,dialogListener: DialogListener) : MusicLiveSingleMenuDialog{
            var dialog = MusicLiveSingleMenuDialog(position)
            dialog.setDialogListener(dialogListener)
            return dialog
        }
    }

    fun setDialogListener(mDialogListener : DialogListener?) {
        this.mDialogListener = mDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated and wired only on the first call, and later calls return the same
        // root view.
        if (binding == null) {
            binding = MusicLiveSingleMenuBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView(){
        binding?.thirdButton?.setOnClickListener {
            // Only the second and third buttons pass the position; the first button calls cancel
            // without it.
            mDialogListener?.onThirdClick(position)
            // This closes the dialog even after the host's state has been saved, where a plain
            // dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding?.secondButton?.setOnClickListener {
            mDialogListener?.onSecondClick(position)
            dismissAllowingStateLoss()
        }
        binding?.firstButton?.setOnClickListener {
            mDialogListener?.cancel()
            dismissAllowingStateLoss()
        }
    }


    // Callbacks for the menu's buttons; each click dismisses the dialog afterwards
    interface DialogListener{
        fun cancel()
        fun onSecondClick(position : Int)
        fun onThirdClick(position : Int)
    }

}
