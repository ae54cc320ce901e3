/*
 * Shows a bottom sheet that lets the current user invite others, either by sharing a web page or
 * by copying a link. The caller stores the invite details through bindData, and the click handlers
 * read mData only when a tap happens, so the data can be bound at any point before a tap. The
 * views are inflated once and kept in mBinding, and the listeners are attached in onViewCreated.
 */
package com.quararo.game.game_redpackage.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.session.AuthSession
import app.share.WebShareService
import app.share.type.ShareScene
import com.quararo.game.game_redpackage.databinding.DialogInviteNewUserBinding
import com.cydanix.ClipboardHelper
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import core.share.CoreRouter

class InviteNewShareDialog : BaseBottomDialogFragment() {

    private var mBinding: DialogInviteNewUserBinding? = null
    private var mData: NewUserInviteData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding, so a recreated view gets the same inflated layout instead of
        // inflating it again.
        if (mBinding == null) {
            mBinding = DialogInviteNewUserBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.imageOne?.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.layoutTwo?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Loads the user's avatar at 100 by 100 and shares only inside the callback, so
                // the share waits for the bitmap. Any missing field of mData is passed on as null.
                ImageLoader.loadUrlBitmap(context, AuthSession.getStore().getUserInfo().realAvatar, 100, 100, callback = { bitmap ->
                    CoreRouter.getService2(WebShareService::class.java)?.shareWebPage(mData?.url, mData?.title, mData?.desc, bitmap, ShareScene.SESSION)
                })

            }
        })
        mBinding?.layoutOne?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                ToastUtils.showText("复制成功")
                // A null copyLink is copied as an empty string.
                ClipboardHelper.copyToClipboard(context, mData?.copyLink ?: "", "copy link")
            }
        })
    }


    fun bindData(data: NewUserInviteData) {
        mData = data
    }
}
