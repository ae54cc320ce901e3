/*
 * Shows a full-screen loading dialog that plays a looping animation and can put a custom image on
 * its loading icon. newInstance stores the image id in the arguments, and onCreate reads it back
 * into bgResId. onCreateView then inflates the binding, and onViewCreated starts the animation and
 * applies the id.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogLoadingBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveLoadingDialog : BaseDialogFragment() {
    private var binding: PublicLiveDialogLoadingBinding? = null
    /**
     * Stays null when the fragment has no arguments; a value of 0 means no custom image.
     */
    private var bgResId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing key gives 0, which onViewCreated skips.
            bgResId = getInt(BUNDLE_KEY_BACKGROUND_RES_ID, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog on the hosting activity, styled with this fragment's theme.
        return object : Dialog(requireActivity(), theme) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps an existing binding if the view is created again.
        if (binding == null) {
            binding = PublicLiveDialogLoadingBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. Clearing the decor padding and
        // setting MATCH_PARENT make the dialog fill the screen.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val svgAnimation = binding?.svgAnimation ?: return
        // -1 loops the animation forever
        svgAnimation.setmLoops(-1)
        svgAnimation.showEffect("public_live_heart_loading.svga", null)
        bgResId?.takeIf { it != 0 }?.apply {
            binding?.loadingIcon?.setImageResource(this)
        }
    }

    companion object {
        const val BUNDLE_KEY_BACKGROUND_RES_ID = "background_res_id"

        fun newInstance(bgResId: Int): PublicLiveLoadingDialog {
            val fragment = PublicLiveLoadingDialog()
            val args = Bundle()
            args.putInt(BUNDLE_KEY_BACKGROUND_RES_ID, bgResId)
            fragment.arguments = args
            return fragment
        }
    }
}
