/*
 * Builds a button whose initial background, icon and text come from styled XML attributes, then
 * lets callers switch it between a follow style and a chat style. Each style method sets the root
 * background, label text and text color together, and records its choice in type so callers can
 * check which style was applied last.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.daltavia.business.moment.databinding.MomentLikeButtonBinding
import app.resources3.AvatarResources
import resources.ColorResources
import app.resources3.EmojiStyleable

class MomentLikeButton : LinearLayout {

    /**
     * Inflated in the property initializer, which runs before any constructor body, so init can
     * already reach the views.
     */
    private var mBinding: MomentLikeButtonBinding? =
        MomentLikeButtonBinding.inflate(LayoutInflater.from(context), this, true)

    // 默认是0，表示关注按钮
    var type = TYPE_LIKE
        /**
         * Starts as TYPE_LIKE whatever the XML says and changes only through setChatStyle or
         * setLikeStyle.
         */
        private set

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * An attribute left out of the XML keeps the inflated layout's default; the array is recycled
     * once all reads are done.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, EmojiStyleable.likeButton, defStyle, 0
        )

        typedArray.getDrawable(EmojiStyleable.likeButtonBackground)?.let {
           mBinding?.likeLayout?.background = it
        }

        typedArray.getDrawable(EmojiStyleable.likeButtonIcon)?.let {
            mBinding?.likeIcon?.setImageDrawable(it)
        }

        typedArray.getText(EmojiStyleable.likeButtonText)?.let {
            mBinding?.likeText?.text = it
        }
        typedArray.recycle()
    }

    fun setChatStyle() {
        type = TYPE_CHAT
        // Sets the root view's background, while init sets likeLayout's background.
        mBinding?.root?.setBackgroundResource(AvatarResources.chatButtonBackground)
        mBinding?.likeText?.text = "发消息"
        mBinding?.likeText?.setTextColor(ContextCompat.getColor(context, ColorResources.chatButtonText))
    }

    fun setLikeStyle() {
        type = TYPE_LIKE
        mBinding?.root?.setBackgroundResource(AvatarResources.likeButtonBackground)
        mBinding?.likeText?.text = "关注"
        mBinding?.likeText?.setTextColor(ContextCompat.getColor(context, ColorResources.likeButtonText))
    }

    companion object {
        /**
         * Values stored in type: 0 for the follow style, 1 for the chat style.
         */
        const val TYPE_LIKE = 0
        const val TYPE_CHAT = 1
    }

}
