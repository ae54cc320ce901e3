/*
 * Shows a full-screen dialog built from a ZalvonorMsgBean passed through the fragment arguments.
 * newInstance serializes the bean under KEY_EXTRA and onCreate reads it back. onCreateView
 * inflates the binding once, fills the count text and level icon, and wires the button that closes
 * the dialog. onStart then stretches the window over the screen.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import com.cydanix.zalvonor.databinding.ZalvonorDialogPromoteHostBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.common.util.isNullish

class MemberPromoteHostDialog : BaseDialogFragment() {
    companion object {
        const val KEY_EXTRA = "key_extra"
        fun newInstance(msg: ZalvonorMsgBean): MemberPromoteHostDialog {
            val fragment = MemberPromoteHostDialog()
            val args = Bundle()
            args.putSerializable(KEY_EXTRA, msg)
            fragment.arguments = args
            return fragment

        }
    }


    private var mBinding: ZalvonorDialogPromoteHostBinding? = null

    private var bean: ZalvonorMsgBean? = null


    private fun initListener() {
        mBinding?.actionButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        // Without a bean the views keep their layout defaults. The binding must already exist, so
        // this runs only from onCreateView after inflation.
        val bean2 = bean ?: return
        mBinding?.apply {
            descriptionText.setText(bean2.count.toString())
            bean2.cp_level_icon?.let {
                ImageLoader.loadUrlDefault(imageView, it)
            }
            // This check comes after the load request, so when isNullish reports the icon value,
            // the bundled default drawable is shown instead.
            if (bean2.cp_level_icon.isNullish()) {
                imageView.setImageResource(R.drawable.default_cp_level_icon)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves bean null.
        bean = arguments?.getSerializable(KEY_EXTRA).let {
            (it as? ZalvonorMsgBean)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept across view recreation. Inflation and listener setup happen only on
        // the first call, and later calls return the same root.
        if (mBinding == null) {
            mBinding = ZalvonorDialogPromoteHostBinding.inflate(inflater, container, false)
            initView()
            initListener()
            view?.fitsSystemWindows = false
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // -1 is MATCH_PARENT for both sides, and the zero decor padding lets content reach the
        // window edges.
        dialog?.window?.setLayout(-1, -1)
    }
}
