/*
 * Composite avatar widget built from an inflated binding: a main avatar image, a role image, a
 * background view, an admin text badge and a guard icon. Sizes come from styled XML attributes
 * once, during construction. Chained setters, each returning this, then fill in images, text and
 * visibility at runtime. The background is sized to the largest of the avatar, role and background
 * sizes.
 */
package com.daltavia.business.gift.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes

import com.daltavia.business.gift.common.databinding.GiftViewCustomAvatarBinding

import com.daltavia.business.gift.common.R

import app.image2.ImageLoader

class GiftAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var _binding: GiftViewCustomAvatarBinding? = null

    /**
     * Non-null view of _binding. init assigns _binding before any read of this property, so every
     * read after construction sees the inflated layout.
     */
    val binding: GiftViewCustomAvatarBinding
        get() = _binding!!

    init {
        _binding = GiftViewCustomAvatarBinding.inflate(LayoutInflater.from(context), this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.GiftAvatarView, defStyleAttr, 0)

        // Sizes are written into the children's existing layout params here, before the view is
        // first laid out. An attribute left at 0 leaves that child at its layout-file size.
        var avatarSize = array.getDimension(R.styleable.GiftAvatarView_avatarSize, 0f).toInt()
        if (avatarSize > 0) {
            binding.ivAvatar.layoutParams.width = avatarSize
            binding.ivAvatar.layoutParams.height = avatarSize
        }
        // The role size defaults to the avatar size, so setting only avatarSize to 40dp sizes both
        // views. With neither set, both keep their layout sizes.
        val roleSize = array.getDimension(R.styleable.GiftAvatarView_avatarRoleSize, avatarSize.toFloat()).toInt()
        if (roleSize > 0) {
            binding.ivAvatarRole.layoutParams.width = roleSize
            binding.ivAvatarRole.layoutParams.height = roleSize
        }

        // 背景尺寸默认取头像和角色图中较大的一个
        val backSize = array.getDimension(R.styleable.GiftAvatarView_avatarBackgroundSize, avatarSize.toFloat()).toInt()
        // && binds tighter than ||, so the result is the largest of the three sizes. Avatar 40,
        // role 48, background 44 takes the first branch and gives 48; avatar 40, role 40,
        // background 56 takes the else branch and gives 56. avatarSize is reused to hold this
        // background size.
        if (backSize < roleSize && roleSize > avatarSize || backSize < avatarSize) {
            avatarSize = if (roleSize > avatarSize) roleSize else avatarSize
        } else {
            avatarSize = backSize
        }
        if (avatarSize > 0) {
            binding.avatarBackground.layoutParams.width = avatarSize
            binding.avatarBackground.layoutParams.height = avatarSize
        }

        val adminSize = array.getDimension(R.styleable.GiftAvatarView_adminIconSize, 0f).toInt()
        if (adminSize > 0) {
            binding.tvAdminIcon.layoutParams.width = adminSize
            binding.tvAdminIcon.layoutParams.height = adminSize
        }

        val guardSize = array.getDimension(R.styleable.GiftAvatarView_guardIconSize, 0f).toInt()
        if (guardSize > 0) {
            binding.ivGuardIcon.layoutParams.width = guardSize
            binding.ivGuardIcon.layoutParams.height = guardSize
        }
        // All attributes must be read before the TypedArray is recycled.
        array.recycle()
    }

    fun setAvatar(url: String?): GiftAvatarView {
        // Null or empty url shows the placeholder directly without calling ImageLoader; otherwise
        // ImageLoader loads the url with the same placeholder.
        if (TextUtils.isEmpty(url)) {
            binding.ivAvatar.setImageResource(R.drawable.moment_avatar_placeholder)
        } else {
            ImageLoader.loadUrl(binding.ivAvatar, url, R.drawable.moment_avatar_placeholder, true)
        }
        return this
    }

    fun setAdminIcon(text: CharSequence?, visibility: Int): GiftAvatarView {
        binding.tvAdminIcon.visibility = visibility
        // Null text clears the badge instead of keeping the previous text. The visibility value is
        // applied exactly as passed.
        binding.tvAdminIcon.text = text ?: ""
        return this
    }

    fun setAvatarBackground(resId: Int): GiftAvatarView {
        binding.avatarBackground.setBackgroundResource(resId)
        return this
    }

    fun setAvatarRole(url: String?): GiftAvatarView {
        // Null or empty url resets the image to the placeholder and hides the role view with GONE;
        // a non-empty url loads the image and shows the view.
        if (TextUtils.isEmpty(url)) {
            binding.ivAvatarRole.setImageResource(R.drawable.moment_role_placeholder)
            binding.ivAvatarRole.visibility = View.GONE
        } else {
            ImageLoader.loadUrl(binding.ivAvatarRole, url, R.drawable.moment_role_placeholder, true)
            binding.ivAvatarRole.visibility = View.VISIBLE
        }
        return this
    }

    fun setAvatarRole(@DrawableRes resId: Int): GiftAvatarView {
        // Always shows the role view, unlike the url overload, which hides it for empty input.
        binding.ivAvatarRole.setImageResource(resId)
        binding.ivAvatarRole.visibility = View.VISIBLE
        return this
    }

    fun setAvatarRoleScaleType(scaleType: ImageView.ScaleType?): GiftAvatarView {
        binding.ivAvatarRole.scaleType = scaleType
        return this
    }

    fun setGuardIcon(resId: Int): GiftAvatarView {
        binding.ivGuardIcon.setImageResource(resId)
        return this
    }

}
