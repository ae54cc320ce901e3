/*
 * Shows a dialog that reports the integral points earned for a family invite and explains the
 * next-day reward. Router.inject in onCreateView fills memberName and memberAvatar before
 * onViewCreated runs initView, which reads the reward amounts from the module configuration. The
 * invite sentence is built first without an avatar and rebuilt once the avatar bitmap loads.
 * drawAvatar renders that bitmap inside a frame and returns it as an inline image span.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogLeaderGetIntegralBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.config6.ConfigManager
import app.image2.ImageLoader
import router.Router
import app.span3.BitmapSpan
import app.spine.dp as dp2px

class LeaderFamilyInviteGetIntegralDialog : BaseDialogFragment() {

    /**
     * Created once in onCreateView and reused on later calls, so the view tree survives the view
     * being recreated.
     */
    private var mBinding: DialogLeaderGetIntegralBinding? = null

    /**
     * Both fields default to empty strings and keep them when the router supplies no value.
     */
    var memberName: String = ""

    var memberAvatar: String = ""

    private fun bindInviteDesc() {
        // The bitmap is requested at 20dp square, but drawAvatar scales it into a 16dp area inside
        // an 18dp frame.
        ImageLoader.loadBitmap(context, memberAvatar, 20.dp2px(), 20.dp2px(), true, callback = {
            if (it != null) {
                bindInviteDescWithBmp(it)
            }
        })
        // Shows the sentence straight away without the avatar, so the text is not blank while the
        // image loads.
        bindInviteDescWithBmp(null)

    }

    /**
     * Rebuilt from scratch on each call, so the avatar call fully replaces the earlier text-only
     * version.
     */
    private fun bindInviteDescWithBmp(bmp: Bitmap?) {
        val config: AppConfiguration? = ConfigManager.moduleConfigHolder.get()
        // Falls back to 30 minutes and 300 points when the configuration or either field is null.
        val tomorrowOnMicMinute =
            config?.sign_mic_red_packet_config?.ld_invite_tomorrow_on_mic_minute ?: 30
        val tomorrowRewardIntegral =
            config?.sign_mic_red_packet_config?.ld_invite_tomorrow_on_mic_reward_integral ?: 300
        val spannableStringBuilder = SpannableStringBuilder("你已成功邀请 ")
        if (bmp != null) {
            // With no bitmap the sentence goes from the opening words straight to the member name,
            // with no placeholder.
            spannableStringBuilder.append(drawAvatar(bmp))
        }
        spannableStringBuilder.append(memberName)
        spannableStringBuilder.append(" 进家族，次日与TA连麦")
        spannableStringBuilder.append(tomorrowOnMicMinute.toString())
        spannableStringBuilder.append("分钟,再得")
        spannableStringBuilder.append(tomorrowRewardIntegral.toString())
        spannableStringBuilder.append("积分")
        // A link movement method is set so that spans in the text can react to touch.
        mBinding?.thirdText?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.thirdText?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

    }

    // Draws the avatar on top of a frame drawable and wraps it in an image span over the "<img>" placeholder.
    private fun drawAvatar(avatarBmp: Bitmap?): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        val ctx = context
        if (ctx != null) {
            val iconWidth = 18.dp2px()
            val iconHeight = 18.dp2px()
            // Guards against a zero-sized bitmap, which Bitmap.createBitmap rejects; if this fails
            // or the context is gone, the result is an empty builder.
            if (iconWidth > 0) {
                val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                val bd =
                    ResourcesCompat.getDrawable(ctx.resources, ResourceIds.avatar_background, null)
                        ?.apply {
                            // The frame fills the whole 18dp canvas.
                            bounds = Rect(0, 0, iconWidth, iconHeight)
                        }
                bd?.draw(canvas)

                if (avatarBmp != null) {
                    val avatarBp = BitmapDrawable(ctx.resources, avatarBmp)
                    // Inset by 1dp on every side, so a 16dp avatar sits inside the frame's 1dp
                    // border.
                    avatarBp.bounds = Rect(
                        1.dp2px(),
                        1.dp2px(),
                        17.dp2px(),
                        17.dp2px()
                    )
                    avatarBp.draw(canvas)
                }

                val span = BitmapSpan(ctx, bitmap)
                // The span covers indices 0 to 5, which is exactly the five-character placeholder;
                // the trailing space stays plain text and separates the image from the name.
                spanBuilder.append("<img>").append(" ").setSpan(
                    span,
                    0,
                    5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanBuilder
    }

    private fun initView() {
        mBinding?.apply {
            val config: AppConfiguration? = ConfigManager.moduleConfigHolder.get()
            val inviteIntegral =
                config?.sign_mic_red_packet_config?.ld_invite_dlg_integral ?: 100
            val tomorrowRewardIntegral =
                config?.sign_mic_red_packet_config?.ld_invite_tomorrow_on_mic_reward_integral ?: 300

            secondText.text = String.format("恭喜获得%d积分", inviteIntegral)
            numberView.showNum("x", inviteIntegral)
            numberView2.showNum("+", tomorrowRewardIntegral)

            // Needs mBinding to be set, which is why initView runs only from onViewCreated.
            bindInviteDesc()

            // Both the first text and the second image close the dialog; state loss is allowed so
            // dismissal still works after state is saved.
            firstText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(p0: View?) {
                    dismissAllowingStateLoss()
                }
            })

            secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the binding and initView so the injected member fields are set when the
        // text is built.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogLeaderGetIntegralBinding.inflate(inflater, container, false)
            // Makes the dialog window full width and only as tall as its content.
            dialog?.window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
