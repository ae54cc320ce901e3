/*
 * Shows a tip dialog with two text views and a confirm button that dismisses it. The view comes
 * from the base dialog's onCreateView when that returns one. Otherwise it is inflated from
 * dialog_recommend_friend_tip. After creation, initView finds the children in the stored view and
 * wires the button.
 */
package com.daltavia.business.moment.ui.dialog


import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavia.business.moment.view.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
class RecommendFriendTipDialog : BaseDialogFragment() {
    private var mView: View? = null
    private var mTipText1: TextView? = null
    private var mTipText2: TextView? = null
    private var mConfirmBtn: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated only when the base class supplies no view. Either way, the stored
        // mView is what onViewCreated receives.
        if (mView == null) {
            mView = inflater.inflate(R.layout.dialog_recommend_friend_tip, container, false)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * All lookups go through mView, so nothing is found or wired when mView is null.
     */
    private fun initView() {
        mView?.apply {
            mTipText1 = findViewById(R.id.tv_tip_text1)
            mTipText2 = findViewById(R.id.tv_tip_text2)
            mConfirmBtn = findViewById(R.id.btn_confirm)

            mConfirmBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    dismiss()
                }
            })
        }
    }
}
