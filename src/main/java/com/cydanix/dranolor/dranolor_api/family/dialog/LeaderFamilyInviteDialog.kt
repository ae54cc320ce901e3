/*
 * Shows a dialog that cannot be cancelled and asks whether to invite one member into the family.
 * onCreateView inflates the binding, and onViewCreated then runs initView. initView binds the
 * prompt text, switches the reward views and the header image height on showReward, and wires the
 * confirm and close controls. Confirming sends inviteToGroup with the current room id and
 * memberId, and the dialog closes only on success. The prompt is bound once without the avatar and
 * bound again with it if the avatar loads, so memberId, memberName, memberAvatar and showReward
 * must be set before the view is created.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogLeaderFamilyInviteBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.display.dpToPx as dp2px
import app.image2.ImageLoader
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import router.Router
import app.span3.BitmapSpan
import app.common.util.isNullish

class LeaderFamilyInviteDialog : BaseDialogFragment() {

    /**
     * Must be non-empty by the time of confirmation, because inviteJoinFamily checks it with
     * isNullish before any request is sent.
     */
    var memberId = ""

    var memberName = ""

    var memberAvatar = ""

    /**
     * Chooses between the reward layout, which shows the points and a 293dp image, and the plain
     * layout, which hides them and uses a 160dp image.
     */
    var showReward = true

    /**
     * Kept across onCreateView calls, so a later call returns the same root and skips the window
     * setup.
     */
    private var mBinding: DialogLeaderFamilyInviteBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection is requested here, before onViewCreated runs initView, which reads the
        // injected fields.
        Router.inject2(this)
        if (mBinding == null) {
            mBinding = DialogLeaderFamilyInviteBinding.inflate(inflater, container, false)
            // Back presses and outside taps do nothing, so only the close image or a successful
            // invite dismisses the dialog.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            // This may be null when no module config is held, and the point count then falls back
            // to 100.
            val redPkgConfig = ConfigManager.moduleConfigHolder.get()?.sign_mic_red_packet_config
            bindInviteDesc()
            if (showReward == true) {
                numberView.showNum("x", redPkgConfig?.ld_invite_dlg_integral ?: 100)
                makeVisible(ivIntegralIcon)
                makeVisible(numberView)
                makeVisible(tvDesc2)

                firstImage.setImageResource(ResourceIds.rewardImageRes)
                firstImage.layoutParams = firstImage.layoutParams.apply {
                    height = dp2px(293)
                }
            } else {
                gone(ivIntegralIcon)
                gone(numberView)
                gone(tvDesc2)

                firstImage.setImageResource(ResourceIds.noRewardImageRes)
                firstImage.layoutParams = firstImage.layoutParams.apply {
                    height = dp2px(160)
                }
            }

            // Confirming only starts the request; dismissal waits for the success callback.
            firstText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    inviteJoinFamily()
                }
            })

            secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // This dismiss call does not throw if the host state has already been saved.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    // Shows the text at once without the avatar, then again once the avatar has loaded.
    private fun bindInviteDesc() {
        // The callback rebinds only when a bitmap arrives, so a failed load leaves the text
        // without an avatar.
        ImageLoader.loadUrlBitmap(
                context,
                memberAvatar,
                dp2px(20),
                dp2px(20),
                true
        ) { bitmap ->
            if (bitmap != null) {
                bindInviteDescWithBmp(bitmap)
            }
        }
        bindInviteDescWithBmp(null)
    }

    /**
     * Each call builds a new builder and replaces the whole text, so the later call with the
     * avatar overwrites the earlier plain one.
     */
    private fun bindInviteDescWithBmp(bmp: Bitmap?) {
        mBinding?.apply {
            val spannable = SpannableStringBuilder("是否邀请 ")
            // With a null bitmap the avatar span is left out entirely, giving the lead-in, the
            // name and the closing phrase.
            bmp?.let {
                spannable.append(drawAvatar(it))
            }
            spannable.append(memberName)
            spannable.append(" ，进家族？")
            secondText.movementMethod = LinkMovementMethod.getInstance()
            secondText.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    private fun inviteJoinFamily() {
        if (memberId.isNullish()) {
            ToastUtils.showText("用户id不能为空")
            return
        }
        val api = RetrofitProvider.create(DranoLorApi::class.java)
        // A null current room passes a null id straight to the API.
        HttpLauncher.request(api.inviteToGroup(DranoLorState.currentRoom?.id, memberId)) {
            success { _, _ ->
                ToastUtils.showText("已邀请")
                dismissAllowingStateLoss()
            }
            // On error or failure the dialog stays open, so the user can tap confirm again.
            error { _, _ ->
                ToastUtils.showText("邀请失败")
            }
            failure { _, e ->
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, e)
            }
        }
    }

    // Draws the avatar over a bubble background and wraps it in an inline image span.
    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        context?.let {
            // The canvas is an 18dp square holding the bubble, and the avatar is drawn inset by
            // 1dp on each side, from 1 to 17dp, which makes it 16dp square.
            val h = dp2px(18)
            val w = dp2px(18)

            // If the dp conversion gives 0, an empty builder is returned and the prompt shows no
            // avatar.
            if (w > 0) {
                val newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val newCanvas = Canvas(newBitmap)
                val bubble = ResourcesCompat.getDrawable(it.resources, ResourceIds.avatarBubble, null)
                bubble?.bounds = Rect(0, 0, w, h)
                bubble?.draw(newCanvas)

                if (avatarBitmap != null) {
                    val drawable1 = BitmapDrawable(it.resources, avatarBitmap)
                    drawable1.bounds = Rect(dp2px(1), dp2px(1), dp2px(17), dp2px(17))
                    drawable1.draw(newCanvas)
                }

                val bitmapSpan = BitmapSpan(it, newBitmap)
                val start = spannable.length
                // The placeholder is five characters, so the span covers start to start+5 and
                // replaces it with the image, while the trailing space stays outside the span to
                // separate the image from the name.
                spannable.append("<img>")
                spannable.append(" ")
                spannable.setSpan(bitmapSpan, start, start + "<img>".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
