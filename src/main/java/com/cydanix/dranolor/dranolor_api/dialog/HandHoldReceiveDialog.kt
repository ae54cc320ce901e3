/*
 * Dialog for an incoming hand-hold request. create puts the initiator, gift, apply id and subtitle
 * in the fragment arguments. onCreate copies them into fields, and onCreateView fills the avatar,
 * name, subtitle and gift views from those fields and wires the two buttons. onStart centers and
 * sizes the window. Both buttons call reply, which sends the apply id with an operation code.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.ToastUtils
import app.image2.ImageLoader
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.spine.dp as dpToPx

/**
 * 拉小手收到的请求弹窗: shows who asks to hold hands and the gift that comes with it; the member
 * agrees or refuses, and the answer goes back with the request's apply id.
 */
class HandHoldReceiveDialog : BaseDialogFragment() {

    companion object {
        private const val BUNDLE_KEY_MEMBER = "initiator_member"
        private const val BUNDLE_KEY_GIFT = "gift"
        private const val BUNDLE_KEY_APPLY_ID = "apply_id"
        private const val BUNDLE_KEY_SUB_TITLE = "sub_title"

        /**
         * Operation codes sent as ope to handHoldReply.
         */
        private const val OPE_ACCEPT = 1
        private const val OPE_REJECT = 2

        /**
         * Values go into arguments instead of constructor parameters, so they survive when the
         * system recreates the fragment from its saved arguments.
         */
        fun create(member: Member?, gift: Gift?, applyId: Int, subTitle: String?) = HandHoldReceiveDialog().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_MEMBER, member)
                putSerializable(BUNDLE_KEY_GIFT, gift)
                putInt(BUNDLE_KEY_APPLY_ID, applyId)
                putString(BUNDLE_KEY_SUB_TITLE, subTitle)
            }
        }
    }

    private var mMember: Member? = null
    private var mGift: Gift? = null
    private var mApplyId = 0
    private var mSubTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null when the entry is absent or of another type; the views then show empty
        // text and an empty image URL.
        mMember = arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT) as? Gift
        // getInt already returns 0 for a missing key; the ?: 0 covers a null arguments bundle, so
        // mApplyId is 0 in both cases.
        mApplyId = arguments?.getInt(BUNDLE_KEY_APPLY_ID) ?: 0
        mSubTitle = arguments?.getString(BUNDLE_KEY_SUB_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_hand_hold_receive, container, false)
        // mMember may be null here, so the avatar URL passed can be null.
        ImageLoader.loadImage(view.findViewById<ImageView>(R.id.hand_hold_receive_avatar), mMember?.avatar_url, isCircle = true)
        view.findViewById<TextView>(R.id.hand_hold_receive_name).text = mMember?.nickname ?: ""
        view.findViewById<TextView>(R.id.hand_hold_receive_sub_title).text = mSubTitle ?: ""
        ImageLoader.loadImage(view.findViewById<ImageView>(R.id.hand_hold_receive_gift_icon), mGift?.icon_url)
        view.findViewById<TextView>(R.id.hand_hold_receive_gift_name).text = mGift?.name ?: ""
        view.findViewById<View>(R.id.hand_hold_receive_accept).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                reply(OPE_ACCEPT)
            }
        })
        view.findViewById<View>(R.id.hand_hold_receive_reject).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                reply(OPE_REJECT)
            }
        })
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes?.gravity = Gravity.CENTER
            setBackgroundDrawableResource(android.R.color.white)
            // 300.dpToPx() converts 300 dp to pixels for the width, while the height wraps the
            // content.
            setLayout(300.dpToPx(), LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Sends the answer; the dialog closes once the server has it and stays open on an error. */
    private fun reply(ope: Int) {
        // The request carries only mApplyId and the operation code; the member and gift fields are
        // used just for display.
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .handHoldReply(mApplyId, ope)
            .request {
                setOnSuccess { _, _ -> dismissAllowingStateLoss() }
                // result and its errorDetail may be null, and whatever comes back is passed
                // straight to the toast.
                setOnError { _, result -> ToastUtils.showToast(result?.errorDetail) }
            }
    }
}
