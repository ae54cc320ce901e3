/*
 * Shows two member avatars and a match-score line for a ChatToMicData that newInstance puts into
 * the arguments Bundle. onCreate reads the data back, and onCreateView inflates the binding and
 * wires the views and listeners only the first time. The invite button picks whichever member is
 * not the signed-in user and asks ChatRepository for that user's room state. It builds a
 * "/friend/live" route with live parameters only when a room id comes back. onStart removes the
 * decor padding and stretches the window to fill the screen.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_api.databinding.MsgDialogAccompanyYouBinding
import com.cydanix.msg.msg_common.msg.bean.ChatToMicData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.api.callback.ChatRepository
import app.router.config.Router
import app.session.AuthSession
import app.msg.cpspace.Type12Ids

class InviteTogetherPlayDialog : BaseDialogFragment() {
    /**
     * Read from arguments in onCreate, so it comes back whenever the fragment is created again
     * from its arguments.
     */
    private var mData: ChatToMicData? = null
    private var mBinding: MsgDialogAccompanyYouBinding? = null

    companion object {
        const val BUNDLE_KEY_DATA = "chat_to_mic_data"
        /**
         * A null data argument is stored as is; onCreate then leaves mData null.
         */
        fun newInstance(data: ChatToMicData?): InviteTogetherPlayDialog = InviteTogetherPlayDialog().apply {
            setStyle(STYLE_NORMAL, Type12Ids.id12_01)
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DATA, data)
            }
        }
    }

    private fun initListener() {
        mBinding?.inviteButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // If left_member.id equals AuthSession.userId, the target is right_member.id;
                // otherwise it is left_member.id, and it is null when mData is null.
                val targetUserId = if (mData?.left_member?.id == AuthSession.userId) {
                    mData?.right_member?.id
                } else {
                    mData?.left_member?.id
                }
                // The dialog is already dismissed when this callback runs; a null state or a null
                // room_id leads to no route.
                ChatRepository().fetchRoomState(targetUserId) { state ->
                    if (state?.room_id != null) {
                        Router.buildRoute("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                            room_id = state.room_id
                            n_type = 1
                            target_id = targetUserId
                            room_type = 20001
                            come_from = "chat_to_mic"
                        }).build()
                    }
                }
            }
        })
        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView() {
        ImageLoader.loadImage(mBinding?.leftAvatar, mData?.left_member?.avatar_url, circleCrop = true)
        ImageLoader.loadImage(mBinding?.rightAvatar, mData?.right_member?.avatar_url, circleCrop = true)
        // Falls back to 0 when the data or its match_score is missing.
        mBinding?.scoreText?.text = "快速提升亲密感${mData?.match_score ?: 0}%！"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or of another type.
        mData = arguments?.getSerializable(BUNDLE_KEY_DATA) as? ChatToMicData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is never cleared, so views and listeners are set up on the first inflate only.
        if (mBinding == null) {
            mBinding = MsgDialogAccompanyYouBinding.inflate(inflater, container, false)
            initView()
            initListener()
            view?.fitsSystemWindows = false
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog window exists, so the full-screen layout is applied
        // again each time.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
