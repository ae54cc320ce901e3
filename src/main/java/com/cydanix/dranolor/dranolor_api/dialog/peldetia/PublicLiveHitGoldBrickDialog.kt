/*
 * Shows a full-screen dialog whose only action is a tap on a text made of a label, an inline coin
 * icon and the coin cost taken from the configuration. onCreateView inflates the binding once and
 * calls initView, which builds that text with drawImg and wires both clicks. A tap on the text
 * runs the action stored by setPositiveBtn and then dismisses; the close button only dismisses.
 * setPositiveBtn returns the dialog so it can be chained, and the action has to be set before the
 * tap for it to run.
 */
package com.cydanix.dranolor.dranolor_api.dialog.peldetia

import app.common3.AppGlobals
import app.span3.BitmapSpan
import app.util7.ScreenUtils
import app.config6.ConfigManager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitGoldBrickBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveHitGoldBrickDialog : BaseDialogFragment() {
    // Coin cost from the red packet rain config, 5 when no config is present
    private var costCoin: Int = 5
        get() {
            // The getter reads the configuration holder again on every access, so the cost shown
            // is whatever the config holds when initView builds the text.
            return ConfigManager.configurationHolder.get()?.red_packet_rain_cfg?.assisted_gold_val ?: 5
        }

    // Scales the icon to 15dp and spans it over an "<img>" placeholder
    private fun drawImg(bitmap: Bitmap?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val height = ScreenUtils.dpToPx(15f)
        val width = ScreenUtils.dpToPx(15f)
        // Bitmap.createBitmap rejects a zero size, so a non-positive pixel width returns an empty
        // builder and no icon appears.
        if (width > 0) {
            val iconBitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(iconBitmap)
            // With a null bitmap the 15dp image stays blank and transparent, but it is still
            // spanned over the placeholder.
            bitmap?.let {
                val drawable = BitmapDrawable(context?.resources, it)
                drawable.setBounds(Rect(0, 0, width, height))
                drawable.draw(canvas)
            }
            val span = BitmapSpan(AppGlobals.appContext, iconBitmap)
            spannableStringBuilder.append("<img>")
            spannableStringBuilder.append(" ")
            // The span covers indexes 0 to 5, exactly the five characters of "<img>", leaving the
            // trailing space as a gap before the cost.
            spannableStringBuilder.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // Appending the spanned builder keeps its image span, so with the default cost of 5 the
        // text ends in the icon followed by "5)".
        binding?.hitText?.text = SpannableStringBuilder()
            .append("开拍（")
            .append(drawImg(BitmapFactory.decodeResource(
                context?.resources, R.drawable.gift_icon_coin)))
            .append("$costCoin)")
        binding?.hitText?.setOnClickListener {
            // The action runs before the dismissal; if none was set, the tap only dismisses.
            positiveAction?.invoke()
            dismissAllowingStateLoss()
        }
        binding?.closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private var binding: PublicLiveDialogHitGoldBrickBinding? = null
    private var positiveAction: (() -> Unit)? = null

    fun setPositiveBtn(action: (() -> Unit)?): PublicLiveHitGoldBrickDialog {
        this.positiveAction = action
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Because the binding is created only once, initView also runs only once for this
        // instance, even if onCreateView is called again.
        if (binding == null) {
            binding = PublicLiveDialogHitGoldBrickBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
