/*
 * Shows a full-screen dialog with no dimming that closes when its image or its title is tapped.
 * The view binding is created in onCreateView, used for the tap handlers in onViewCreated and
 * released in onDestroyView. onStart, which runs once the dialog window exists, sets the window's
 * gravity, background, padding and size.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.dranolor.dranolor_api.DialogStyles
import com.cydanix.dranolor.dranolor_api.databinding.DialogCollectCardExplainBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CollectCardExplainDialog : BaseDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep the view
     * tree after its view is destroyed.
     */
    private var binding: DialogCollectCardExplainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, DialogStyles.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCollectCardExplainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val winParams = dialog?.window?.attributes
        winParams?.gravity = Gravity.CENTER
        // 设置背景为透明
        dialog?.window?.setBackgroundDrawable(null)
        // 设置空内边距
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // Without the dim flag the screen behind stays undarkened, and with no background or
        // padding only the inflated layout is drawn across the whole window.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // 确保 Window 的大小是 MATCH_PARENT
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws if the tap
        // arrives after the host has saved its state.
        binding?.image?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The title uses NoDoubleClickListener, so rapid repeat taps on it are filtered, while the
        // image uses a plain listener.
        binding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    companion object Factory {
        /**
         * Takes no arguments and sets no bundle, because the dialog needs no input data.
         */
        fun newInstance(): CollectCardExplainDialog {
            val dialog = CollectCardExplainDialog()
            return dialog
        }
    }
}
