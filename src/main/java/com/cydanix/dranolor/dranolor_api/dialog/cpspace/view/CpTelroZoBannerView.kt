/*
 * Card view that shows two avatars and an oval-clipped nest preview, with its height fixed at
 * 101dp and its width taken from an exact parent size or else 328dp. bindFromMember is the usual
 * entry point. It hides the whole card unless the member has both a cp member and a sweet_house,
 * and otherwise passes the two avatars and decorate_url to bind. Blank URLs fall back to default
 * drawables without calling the loader.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.CpTelroZoBannerViewBinding
import app.image2.ImageLoader

/**
 * 甜蜜小窝卡片
 *
 * 高度固定 101dp，宽度默认 328dp。
 */
class CpTelroZoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Converted from dp once in init; at density 3 these are 303 px and 984 px.
     */
    private val heightPx: Int
    private val defaultWidthPx: Int
    private val binding: CpTelroZoBannerViewBinding

    init {
        // Lets child views draw beyond the card's own bounds.
        clipChildren = false
        clipToPadding = false
        val density = resources.displayMetrics.density
        heightPx = (101f * density).toInt()
        defaultWidthPx = (328f * density).toInt()
        binding = CpTelroZoBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs after inflate because it reads binding.
        clipPreviewOval()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only an EXACTLY width is kept; AT_MOST and UNSPECIFIED both get 328dp, even past an
        // AT_MOST limit, and the height is always heightPx whatever the parent asks.
        val widthSize = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> defaultWidthPx
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY)
        )
    }

    private fun bindAvatar(view: ImageView, url: String?) {
        // Null or blank URLs set the default avatar directly.
        if (url.isNullOrBlank()) {
            view.setImageResource(R.drawable.default_avatar)
            return
        }
        ImageLoader.loadImage(
            view,
            url,
            R.drawable.default_avatar,
            true
        )
    }

    private fun clipPreviewOval() {
        val preview = binding.ivNestPreview
        preview.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's size when the outline is requested, so the oval follows resizes.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        // Without this the outline shapes only the shadow, not the drawn image.
        preview.clipToOutline = true
    }

    fun bind(selfAvatar: String?,cpAvatar: String?,decorateUrl: String?) {
        bindAvatar(binding.ivAvatarLeft, selfAvatar)
        bindAvatar(binding.ivAvatarRight, cpAvatar)
        if(decorateUrl.isNullOrBlank()){
            binding.ivNestPreview.setImageResource(R.drawable.icon_default_img_with_range)
        }else{
            ImageLoader.loadImage(
                binding.ivNestPreview,
                decorateUrl,
                R.drawable.icon_default_img_with_range
            );
        }
    }

    fun bindFromMember(selfMember:Member?) {
        val cpMember = selfMember?.cp?.member;
        val cpHouse = selfMember?.sweet_house;

        // Both the cp member and the sweet_house must be present, otherwise the card is removed
        // from layout with GONE.
        if (cpMember != null && cpHouse != null) {
            visibility = View.VISIBLE
            bind(selfMember?.getRealAvatar(), cpMember?.getRealAvatar(), cpHouse?.decorate_url);
        } else {
            visibility = View.GONE
        }
    }
}
