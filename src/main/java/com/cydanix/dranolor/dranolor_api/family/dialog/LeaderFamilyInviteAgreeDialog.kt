/*
 * Asks the user to accept a family invitation, showing the reward and a sentence with the inviting
 * member's name, avatar and family. The public fields are set by injection before the view exists.
 * initView then renders them, binding the sentence as plain text first and again with a framed
 * avatar once the image loads. text2 sends the accept request and closes the dialog only on
 * success, while image2 just closes it.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogFemaleAgreeFamilyInviteBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.common.util.isNullish
import app.image2.ImageLoader
import dranolor.room.MicRedPacketManager
import app.invite.DranoLorRepository
import router.Router
import app.session.AuthSession
import app.span3.BitmapSpan
import app.common3.ToastUtils
import app.display.dpToPx as dp2px

class LeaderFamilyInviteAgreeDialog : BaseDialogFragment() {
    /**
     * Inflated once and kept for later onCreateView calls; every reader null-checks it.
     */
    private var mBinding: DialogFemaleAgreeFamilyInviteBinding? = null
    /**
     * Empty strings and a zero reward stay whenever the matching injected value is absent.
     */
    var memberId: String = ""
    var memberName: String = ""
    var memberAvatar: String = ""
    var rewardAmount: Long = 0
    var familyName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation, so any values it sets are in place when onViewCreated calls
        // initView.
        Router.inject(this)
        if (this.mBinding == null) {
            this.mBinding = DialogFemaleAgreeFamilyInviteBinding.inflate(inflater, container, false)
            // Full width, height wrapping the content
            getDialog()?.getWindow()?.setLayout(-1, -2)
        }
        val binding = this.mBinding
        return binding?.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()
    }

    private fun initView() {
        val binding = this.mBinding
        if (binding != null) {
            bindInviteDesc()
            // Float division by 100, so 1250 shows "12.5", 100 shows "1.0" and 0 shows "0.0".
            binding.text1.setText((this.rewardAmount / 100.0f).toString())
            binding.text2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    agree()
                }
            })
            binding.image2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    // Shows the text at once and shows it again with the avatar once it has loaded
    private fun bindInviteDesc() {
        // Requests a 20dp bitmap; the callback rebinds only for a non-null result, so a failed
        // load keeps the plain text.
        ImageLoader.loadBitmap(
            getContext(),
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

    private fun bindInviteDescWithBmp(bitmap: Bitmap?) {
        // Rebuilds the whole sentence on each call, so the avatar version replaces the plain one;
        // it asks whether to accept memberName's family invitation and join the familyName family.
        val builder: SpannableStringBuilder = SpannableStringBuilder("是否同意 ")
        if (bitmap != null) {
            builder.append(drawAvatar(bitmap))
        }
        builder.append(memberName)
        builder.append(" 的家族邀请，加入")
        builder.append(familyName)
        builder.append("家族？")
        mBinding?.text3?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.text3?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Draws the frame over the full 18dp square, then draws the avatar on top, inset 1dp on each
     * side and scaled into 16dp; at 3px per dp that is a 54px square with the avatar from 3 to 51.
     * The span covers indices 0 to 5, which is the placeholder but not the trailing space; flag 33
     * is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private fun drawAvatar(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        val context: Context? = getContext()
        if (context != null) {
            val height: Int = dp2px(18)
            val width: Int = dp2px(18)
            if (width > 0) {
                val bitmap: Bitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas: Canvas = Canvas(bitmap)
                val drawable: Drawable? = ResourcesCompat.getDrawable(
                    context.getResources(), ResourceIds.avatarFrame, null
                )
                drawable?.setBounds(Rect(0, 0, width, height))
                drawable?.draw(canvas)
                if (avatarBitmap != null) {
                    val bitmapDrawable: BitmapDrawable =
                        BitmapDrawable(context.getResources(), avatarBitmap)
                    bitmapDrawable.setBounds(
                        Rect(
                            dp2px(1), dp2px(1), dp2px(17), dp2px(
                                17
                            )
                        )
                    )
                    bitmapDrawable.draw(canvas)
                }
                // The image span covers the "<img>" placeholder text
                builder.append("<img>").append(" ").setSpan(
                    BitmapSpan(context, bitmap), 0, 5, 33
                )
            }
        }
        // Empty when there is no context, so the sentence then carries no avatar.
        return builder
    }

    private fun agree() {
        handlerFamilyInviteRequest(true)
    }

    /**
     * Only called with true here. If isNullish flags memberId, a toast shows and no request is
     * sent. On success it refreshes real-name and reward info and then closes; on failure the
     * dialog stays open with no message.
     */
    private fun handlerFamilyInviteRequest(isAgree: Boolean) {
        if (isNullish(memberId)) {
            ToastUtils.showToast("member_id is null")
            return
        }
        DranoLorRepository().fetchFriendRoomState(isAgree, memberId) { success, _ ->
            if (success) {
                AuthSession.getStore().requestRealName { }
                MicRedPacketManager.reloadRewardInfo()
                // Lets the dialog close even if the callback arrives after the fragment's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
    }
}
