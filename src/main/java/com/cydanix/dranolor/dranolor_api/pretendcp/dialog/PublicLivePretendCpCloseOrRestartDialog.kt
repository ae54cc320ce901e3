/*
 * Shows a centered, fixed-size dialog for the fake cp mode with three actions: close the dialog,
 * end the mode, or play another round. onCreateView inflates the binding and wires the click
 * listeners, and onStart then sizes and styles the window. Ending the mode and playing again both
 * read the current room from DranoLorState and send a request through HttpLauncher. Each registers
 * a callback class that dismisses this dialog on success. The close icon dismisses the dialog
 * directly and sends no request.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import app.api4.ApiHolder
import selvofen.TalvoVoApi
import app.dranolor.state.DranoLorState
import app.common.request.HttpLauncher
import app.display.dpToPx as dp2px
import com.cydanix.dranolor.dranolor_api.databinding.DialogPretendCpCloseOrRestartBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * @类描述：假cp弹窗dialog
 */
class PublicLivePretendCpCloseOrRestartDialog : BaseDialogFragment() {
    private var mBinding: DialogPretendCpCloseOrRestartBinding? = null

    /**
     * Returning empty extras means the default view model factory gets none of the fragment's
     * arguments or saved-state extras.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built only once, so a recreated view reuses the same root and the
        // listeners are not registered again.
        if (mBinding == null) {
            mBinding = DialogPretendCpCloseOrRestartBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog starts, so the layout is done here: centered,
        // with no background or padding, at 344 by 278 dp converted to pixels.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(
            dp2px(344),
            dp2px(278)
        )
    }

    private fun initView() {
        mBinding?.let {
            //关闭弹窗
            it.imageView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
            //关闭假cp
            it.firstStateText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    closePretendCpMode()
                }
            })
            //再来一轮
            it.secondStateText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    playAgain()
                }
            })
        }
    }

    //关闭假cp
    private fun closePretendCpMode() {
        // A missing room, or an id that is not a plain integer such as "12a", falls back to 0.
        val id = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0
        // A missing room or ext gives 0.
        val pk_id = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpLauncher.request(
            ApiHolder.getInstanceForClass(TalvoVoApi::class.java).setFakeCpMode(id, pk_id, 2)
        ) {
            // The callback holds this fragment so it can dismiss it once the request succeeds.
            onSuccess = ClosePretendCpResultCallback(this@PublicLivePretendCpCloseOrRestartDialog)
        }
    }
    //再来一轮
    private fun playAgain() {
        // This reads pk_id the same way as closePretendCpMode, with 0 when it is missing.
        val pk_id = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        HttpLauncher.request(
            ApiHolder.getInstanceForClass(TalvoVoApi::class.java).fakeCpAgain(pk_id)
        ) {
            onSuccess = PlayAgainResultCallback(this@PublicLivePretendCpCloseOrRestartDialog)
        }
    }
}
