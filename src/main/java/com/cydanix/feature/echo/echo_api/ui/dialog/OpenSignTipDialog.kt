/*
 * A centred dialog inflated from dialog_open_sign_tip, whose close and confirm views both just
 * dismiss it, allowing state loss. Before the base class starts, onStart centres the window,
 * clears its background and lets a touch outside cancel it.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.R
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * Invites the member to turn on the daily sign-in; any click closes it.
 */
class OpenSignTipDialog : BaseDialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_open_sign_tip, container, false)
        root.findViewById<View>(R.id.open_sign_tip_close).setOnClickListener { dismissAllowingStateLoss() }
        root.findViewById<View>(R.id.open_sign_tip_confirm).setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // With no window background, only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
