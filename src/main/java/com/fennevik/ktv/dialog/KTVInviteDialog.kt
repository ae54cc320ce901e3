/*
 * Dialog that shows an inviting member's avatar frame and nickname, with an order-song button and
 * a join button. bindData should run before the view is created, because initView reads mData only
 * once, when the binding is first inflated. The click listeners read the action fields at tap
 * time, so a later bindData changes what the buttons do but not the avatar or nickname shown.
 * Until bindData runs, both actions are no-op objects, so a tap only closes the dialog.
 */
package com.fennevik.ktv.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.gift.resource.GiftResUtil
import im.zego.goenjoy.databinding.DialogKtvInviteBinding

class KTVInviteDialog : BaseDialogFragment() {

    private var mBinding: DialogKtvInviteBinding? = null
    private var mData: DranoLorMember? = null
    private var mOrderSongAction: () -> Unit = OrderSongNoOpAction
    private var mJoinAction : () -> Unit = JoinNoOpAction

    private fun initView() {
        mBinding?.apply {
            // The effect file path is looked up from the member's brand svga name and passed with
            // the avatar URL to draw the framed avatar.
            val path = GiftResUtil.getSvgaFilePath(context, mData?.brand?.svga_name)
            avatarView?.showAvatarWithPath(mData?.realAvatar, path)
            tvNickname.text = mData?.nickname
            tvOrderSong.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mOrderSongAction()
                    // The action runs first and the dialog closes after it; allowing state loss
                    // lets the dismiss go through even after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            })
            tvJoin.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mJoinAction()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across calls, so a recreated view reuses the same root and initView
        // never runs twice for one dialog.
        if (mBinding == null) {
            mBinding = DialogKtvInviteBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun bindData(data: DranoLorMember?, orderAction: () -> Unit, joinAction: () -> Unit) {
        mData = data
        mOrderSongAction = orderAction
        mJoinAction = joinAction
    }

    /**
     * Default for both actions, replaced by bindData.
     */
    private object OrderSongNoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object JoinNoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
}
