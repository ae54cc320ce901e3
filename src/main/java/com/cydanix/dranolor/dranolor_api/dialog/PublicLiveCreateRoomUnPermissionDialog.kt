/*
 * Shows a centered dialog with two lines of text and one confirm button that closes it.
 * newInstance stores both strings in the fragment arguments, and onCreate copies them into fields.
 * onCreateView then inflates the binding once and fills the views, using built-in fallback text
 * for any value that isNullish flags. onStart sizes the window to a fixed width and blocks closing
 * by an outside tap.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common.util.isNullish
import app.display.dpToPx as dp2px
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCreateRoomUnPermissionDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveCreateRoomUnPermissionDialog : BaseDialogFragment() {

    /**
     * Inflated only while null, so a later onCreateView returns the same root view and does not
     * run initView again.
     */
    private var mBinding: PublicLiveCreateRoomUnPermissionDialogBinding? = null
    private var mTitle: String? = null
    private var mPopup: String? = null

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_POPUP = "key_popup"

        /**
         * Values go into the arguments Bundle rather than fields, so Android restores them when it
         * recreates the fragment.
         */
        fun newInstance(title: String?, popup: String?): PublicLiveCreateRoomUnPermissionDialog {
            return PublicLiveCreateRoomUnPermissionDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_POPUP, popup)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Read here because onCreate runs before onCreateView, so initView sees both fields
        // already set.
        mTitle = arguments?.getString(KEY_TITLE)
        mPopup = arguments?.getString(KEY_POPUP)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PublicLiveCreateRoomUnPermissionDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Window attributes exist only once the dialog is shown, which is why this runs in
        // onStart.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // 366dp is converted to pixels, and the height wraps the inflated content.
        dialog?.window?.setLayout(dp2px(366), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        mBinding?.apply {
            messageText.text = if (mTitle.isNullish()) "建房提醒" else mTitle
            titleText.text = if (mPopup.isNullish()) "暂不满足建房条件" else mPopup

            // The only exit besides back, since outside taps are disabled in onStart; the
            // state-loss variant lets dismissal proceed even after state is saved.
            confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }
}
