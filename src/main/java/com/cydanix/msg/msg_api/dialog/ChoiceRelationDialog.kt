/*
 * Bottom sheet that offers two choices for a target member. Each choice routes to the
 * relation-binding screen with the target id and a bind type of 1 or 2, then closes. The id
 * travels through fragment arguments: newInstance stores it, onCreate reads it back into targetId,
 * and the click listeners set in onViewCreated read targetId when tapped.
 */
package com.cydanix.msg.msg_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dranolor.dialog.NavigatorHolder
import style.DialogAnimStyles
import app.router.config.Router
import com.cydanix.msg.msg_api.databinding.ChoiceRelationDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class ChoiceRelationDialog : BaseDialogFragment() {

    private var mBinding: ChoiceRelationDialogBinding? = null
    /**
     * Null when the dialog was created without arguments; that null is still passed on as
     * member_id.
     */
    private var targetId: String? = null

    companion object {
        const val TAG = "ChoiceRelationDialog"

        const val BUNDLE_TARGET_ID = "bundle_target_id"

        fun newInstance(data: String): ChoiceRelationDialog {
            val args = Bundle()
            // Stored with putSerializable but read with getString in onCreate; a String is
            // Serializable, so the same value comes back.
            args.putSerializable(BUNDLE_TARGET_ID, data)
            val fragment = ChoiceRelationDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        targetId = args?.getString(BUNDLE_TARGET_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding if the view is created again for this instance, rather than
        // inflating a new layout.
        mBinding = mBinding ?: ChoiceRelationDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getWindowAnim(): Int {
        return DialogAnimStyles.bottomDialogAnim
    }

    private fun initView() {
        dialog?.apply {
            // Stretches the window to full width and content height and pins it to the bottom, so
            // it shows as a bottom sheet.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }

        mBinding?.let {
            it.firstImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val fragment = Router.buildRoute("/zalvonor/relation/bind").addParameter("member_id", targetId).addParameter("bind_type", 1).build()
                    // Only a Fragment result is navigated to; the dialog is dismissed below in
                    // either case.
                    if (fragment is Fragment) {
                        NavigatorHolder.navigateTo(fragment)
                    }
                    dismissAllowingStateLoss()
                }
            })
            it.secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val fragment = Router.buildRoute("/zalvonor/relation/bind").addParameter("member_id", targetId).addParameter("bind_type", 2).build()
                    if (fragment is Fragment) {
                        NavigatorHolder.navigateTo(fragment)
                    }
                    dismissAllowingStateLoss()
                }
            })
        }

    }

}
