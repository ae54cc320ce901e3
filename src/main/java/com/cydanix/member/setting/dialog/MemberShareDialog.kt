/*
 * Shows a bottom-anchored share sheet that sends an invitation as a web page with the user's
 * avatar thumbnail, as a QQ share, or as text copied to the clipboard. The view is inflated into
 * mBinding once, the window is resized and docked at the bottom in onStart, and initView wires the
 * three click targets after each view creation. Every action reads the computed title, content and
 * URL properties at click time, so the app name, user id and timestamp are current when sharing.
 */
package com.cydanix.member.setting.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.session.AuthSession
import app.share.WebShareService
import app.share.qq.QqShareService
import app.share.type.ShareScene
import app.image2.ImageLoader
import com.cydanix.ClipboardHelper
import com.cydanix.member.setting.databinding.DialogInviteFriendBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import core.share.CoreRouter

/**
 * Bottom-anchored share sheet with link, QQ and copy actions. Every action builds its text from
 * AppGlobals.getAppName() and a freshly generated shareUrl.
 */
class MemberShareDialog : BaseDialogFragment() {

    /**
     * Created on the first onCreateView and kept for the fragment's lifetime, so later view
     * creations reuse the same inflated layout.
     */
    private var mBinding: DialogInviteFriendBinding? = null

    /**
     * Each read rebuilds the text and calls shareUrl again, so two reads carry different time
     * values.
     */
    private val copyLink: String
        get() {
            return "【${AppGlobals.getAppName()}】我在${AppGlobals.getAppName()}等你～点击链接下载\n$shareUrl\n来${AppGlobals.getAppName()}和我一起K歌、一起开心消消乐～"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and the window setLayout call happen only on the first call; later calls just
        // return the existing root.
        if (mBinding == null) {
            mBinding = DialogInviteFriendBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return mBinding?.root
    }

    override fun onStart() {
        // The window is set to full width, wrap-content height, bottom gravity, no background and
        // no decor padding before super.onStart shows the dialog.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Used with shareTitle as the body text for both the web-page share and the QQ share.
     */
    private val shareContent: String
        get() = "来${AppGlobals.getAppName()}和我一起K歌、一起开心消消乐～"

    private val shareTitle: String
        get() = "我在${AppGlobals.getAppName()}等你～"

    // Test environment uses the staging invitation page, otherwise the production one
    private val shareUrl: String
        get() {
            // The invitation URL is chosen by AppGlobals.isTestEnabled() and ends with the user id
            // and the current epoch milliseconds; for user 42 at time 1000 it ends in
            // "member_id=42&time=1000".
            return (if (AppGlobals.isTestEnabled()) "https://h5-test.share.example/webview/page/social/view/invitation/share/index.html?member_id="
            else "https://h5.share.example/webview/page/social/view/invitation/share/index.html?member_id=") + AuthSession.getUserId() + "&time=" + System.currentTimeMillis()
        }

    private fun initView() {
        mBinding?.llLink?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The avatar may be null if there is no store or member; it is passed on to the
                // loader unchanged.
                val avatar = AuthSession.getStore()?.member?.avatar
                // The avatar is requested at 100 by 100, and the share runs inside the callback,
                // so shareUrl is read only when loading completes; a missing WebShareService makes
                // the share a no-op.
                ImageLoader.loadUrlBitmap(
                    context,
                    avatar,
                    100,
                    100
                ) { bitmap ->
                    (CoreRouter.getService(WebShareService::class.java) as? WebShareService)?.shareWebPage(shareUrl, shareTitle, shareContent, bitmap, ShareScene.SESSION)
                }
            }
        })

        mBinding?.llQq?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                val context = this@MemberShareDialog.context
                // QQ sharing needs an Activity; with any other context or a missing QqShareService
                // the click does nothing.
                if (context is Activity) {
                    (CoreRouter.getService(QqShareService::class.java) as? QqShareService)?.shareToQq(context, shareTitle, shareContent, shareUrl, AuthSession.getStore()?.member?.avatar)
                }
            }
        })

        mBinding?.llWechat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The success toast is shown before the copy and regardless of how the copy turns
                // out.
                ToastUtils.showToast("复制成功")
                ClipboardHelper.copyToClipboard(context, copyLink, "copy link")
            }
        })
    }
}
