/*
 * Shows the current room's topic in a centred dialog 288dp wide, inside a scroll view whose height
 * is capped at 288dp. The title is the room's slogan, or a grey placeholder when the slogan is
 * nullish, and the body is title_slogan. The view binding is built once and kept. Later
 * onCreateView calls return the same root without re-reading the room or attaching listeners
 * again.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogTopicDetailBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common.util.isNullish
import router.Router
import app.dranolor.state.DranoLorState
import app.display.dpToPx as dp2px

class PublicLiveTopicDetailDialog : BaseDialogFragment() {

    companion object {
        /**
         * Takes no arguments, because the dialog reads everything it shows from DranoLorState when
         * its view is first built.
         */
        fun create(): PublicLiveTopicDetailDialog {
            return PublicLiveTopicDetailDialog()
        }
    }

    private val TAG = "PublicLiveEditRoomDialog"

    private var mBinding: PublicLiveDialogTopicDetailBinding? = null

    private fun initListeners() {
        mBinding?.closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        mBinding?.scrollView?.setMaxHeight(dp2px(288))

        // Both texts are read from DranoLorState.currentRoom only when the binding is first
        // built.
        if (!isNullish(DranoLorState.currentRoom?.title_slogan)) {
            // When title_slogan is nullish, the body text is left as inflated.
            mBinding?.contentText?.setText(DranoLorState.currentRoom?.title_slogan)
        }
        if (!isNullish(DranoLorState.currentRoom?.slogan)) {
            mBinding?.titleText?.setTextColor(Color.parseColor("#D9000000"))
            mBinding?.titleText?.setText(DranoLorState.currentRoom?.slogan)
        } else {
            mBinding?.titleText?.setTextColor(Color.parseColor("#999999"))
            mBinding?.titleText?.setText("没有话题内容")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches the host activity's window, not this dialog's, to adjust-pan, so the soft
        // keyboard pans content instead of resizing it.
        activity?.let {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Injection runs on every onCreateView call, apart from the one-time binding setup.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = PublicLiveDialogTopicDetailBinding.inflate(inflater, container, false)

            initView()
            initListeners()
        }

        return mBinding?.root
    }

    override fun onStart() {
        // Window attributes are set before super.onStart(), so they are in place when the base
        // class starts the dialog. Zeroing the decor padding lets the content use the full 288dp
        // width.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dp2px(288)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
