/*
 * Bottom-sheet dialog that fetches a gift list from ChatApi, shows it as a horizontal list, and
 * sends the picked gift to the target id passed in. newInstance puts the target id into the
 * arguments Bundle and stores the result callback; onCreate reads the id back. The binding is
 * built once, so the fetch and click wiring run only on the first onCreateView. The callback gets
 * (true, response) after a successful send or (false, null) when the close image is tapped.
 * onStart turns off back-press and outside-touch cancelling.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import http.request
import app.live.room.AppBrand
import app.live.room.PlayPanelType
import app.router.config.Router
import router.addParameter
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.msg.msg_api.conversation.adapter.RecomGiftListAdapter
import com.cydanix.msg.msg_api.databinding.MsgSendGiftBeforeChatBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/**
 * 开场礼物弹窗
 */
class RecomGiftBeforeChatDialog : BaseBottomDialogFragment() {

    /**
     * Kept across view recreation; onCreateView only inflates and wires a new one while this is
     * null.
     */
    var mBinding: MsgSendGiftBeforeChatBinding? = null
    var mGiftAdapter: RecomGiftListAdapter? = null
    /**
     * Set by newInstance; receives true with the send response, or false with null on close.
     */
    var mSendGiftListener: ((Boolean, GiftSend?) -> Unit)? = null
    private var mTargetId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTargetId = arguments?.getString(BUNDLE_KEY_TARGET_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarding on the binding keeps the gift request and click listeners from running again
        // when the view is recreated.
        if (mBinding == null) {
            mBinding = MsgSendGiftBeforeChatBinding.inflate(inflater, container, false)
            getGiftList()
            initView()
        }
        return mBinding?.root
    }

    private fun getGiftList() {
        RetrofitProvider.getInstanceForClass(ChatApi::class.java).getSquareChatGifts().request {
            onSuccess { _, body ->
                if (body?.gift.isNullOrEmpty()) {
                    mBinding?.recyclerView?.visibility = View.GONE
                } else {
                    mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // If the fragment has no context when the response arrives, the adapter stays
                    // null.
                    mGiftAdapter = context?.let {
                        RecomGiftListAdapter(it,
                            body?.gift as? MutableList<Gift>)
                    }
                    mBinding?.recyclerView?.adapter = mGiftAdapter
                }

            }
        }
    }

    private fun initView() {
        mBinding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mSendGiftListener?.invoke(false, null)
            }
        })

        mBinding?.button?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With no adapter or no selected gift, no request is made.
                mGiftAdapter?.getSelectedGift()?.let { sendGift(it) }
            }
        })
    }

    private fun sendGift(gift: Gift) {
        // A missing id sends 0 and a missing count sends 1; cost_type 0 sends "rose", any other
        // value, null included, sends "piglet".
        RetrofitProvider.getInstanceForClass(ChatApi::class.java).sendGift(
            gift.id ?: 0,
            gift.package_gift_id,
            gift.count ?: 1,
            AppBrand.CYDANIX.value,
            "ChatGiftPopView",
            "",
            PlayPanelType.CHAT_GIFT_POP_VIEW.value,
            mTargetId.orEmpty(),
            if (gift.cost_type == 0) "rose" else "piglet",
            gift.uuid.orEmpty()
        ).request {
            // The caller is told of the sent gift before the dialog is dismissed.
            onSuccess { _, body ->
                mSendGiftListener?.invoke(true, body)
                dismissAllowingStateLoss()
            }

            onError { _, error ->
                if (error != null) {
                    when(error.code) {
                        // 10004 时打开购买玫瑰弹窗（cost_type 为 1 的礼物除外）
                        10004 -> {
                            // Example: on code 10004, a gift with cost_type 1 builds no route,
                            // while cost_type 0 or null builds it; every other error code is
                            // ignored.
                            if (gift.cost_type != 1) {
                                Router.buildRoute("/pay/buy_rose_dialog")
                                    .addParameter("from", "10004")
                                    .build()
                            }
                        }
                    }
                }
            }

            onFailure { _, t -> }
        }
    }

    override fun onStart() {
        super.onStart()
        // With both cancel paths off, the close image and a successful send are the dialog's own
        // ways to dismiss itself.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        const val BUNDLE_KEY_TARGET_ID = "target_id"
        fun newInstance(targetId: String?,
                        listener: ((Boolean, GiftSend?) -> Unit)?): RecomGiftBeforeChatDialog {
            return RecomGiftBeforeChatDialog().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY_TARGET_ID, targetId)
                }
                mSendGiftListener = listener
            }
        }
    }
}
