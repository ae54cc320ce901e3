/*
 * Shows a dialog with two buttons on a transparent, fixed-width window. Confirm only dismisses it,
 * while cancel dismisses it and then builds a route to "/auth/start" with scene "unbindioonly".
 * The binding is inflated once and reused if the view is created again.
 */
package com.cydanix.feature.member.delete.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cydanix.feature.member.delete.databinding.DialogUnbindAuthTipsBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.cydanix.dpToPx
import router.Router

class UnbindAuthTipsDialog : BaseDialogFragment() {

    /**
     * Stays null until the first onCreateView and is never cleared here, so later calls return the
     * same root view.
     */
    private var mBinding: DialogUnbindAuthTipsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and wiring the listeners only on the first call keeps listeners from being
        // attached twice.
        if (mBinding == null) {
            mBinding = DialogUnbindAuthTipsBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.confirmText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.cancelText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // Dismissal is requested first, then the route is built with the scene parameter
                // passed unchanged.
                Router.buildRoute("/auth/start").withParameter("scene", "unbindioonly").build()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Clearing the decor padding and the window background lets only the inflated layout's own
        // edges and background show.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Width is fixed at 312 dp converted to pixels, and height wraps the content; this is
        // reapplied on every start.
        dialog?.window?.setLayout(312.dpToPx(), LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
