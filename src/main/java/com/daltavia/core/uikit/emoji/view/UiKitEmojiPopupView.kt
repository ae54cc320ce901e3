/*
 * Shows a small floating preview of one emoji: an image, an optional caption and an arrow, placed
 * above a touch point. Callers choose the content with one of the setters, may resize the image
 * with setEmojiWH, and then call the three-argument showAtLocation. That method works out a
 * clamped position and hands it to the overridden four-argument form. While the window is shown,
 * the attached EmojiGridLayoutManager has scrolling turned off, and dismiss turns it back on.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import app.expression.ExpressionLoader
import app.refresh.LoggerProvider
import app.util7.ScreenUtils
import com.daltavia.core.uikit.databinding.UikitEmojiPopupPreviewBinding
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.bean.EmojiGif

class UiKitEmojiPopupView constructor(context: Context) : PopupWindow(context) {

    private val TAG = UiKitEmojiPopupView::class.java.simpleName

    /**
     * Stored in pixels. Only setEmojiWH changes these, and it changes the image's layout size at
     * the same time; popupWidth also feeds the horizontal centring maths in showAtLocation.
     */
    private var popupWidth: Int = ScreenUtils.dp(108F)
    private var popupHeight: Int = ScreenUtils.dp(108F)

    /**
     * Grid whose scrolling is switched off while this window shows; when it is null, showing and
     * dismissing leave scrolling untouched.
     */
    private var manager: EmojiGridLayoutManager? = null
    private var mBinding: UikitEmojiPopupPreviewBinding? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // The colour value has a zero alpha byte, so this background draws nothing visible.
        setBackgroundDrawable(ColorDrawable(0x000000))
        mBinding = UikitEmojiPopupPreviewBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding?.root
    }

    fun setRecycleManager(manager: EmojiGridLayoutManager?) {
        this.manager = manager
    }

    /**
     * A null or empty content, including the default, hides the caption instead of leaving an
     * empty text line.
     */
    fun setEmojiContentUrl(url: String?, content: String? = "") {
        mBinding?.image?.let {
            ExpressionLoader.displayUrl(contentView?.context, it, url, 0, null)
        }

        if (!TextUtils.isEmpty(content)) {
            mBinding?.text?.let {
                it.text = content
            }
            mBinding?.text?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            mBinding?.text?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The gif address is used when it is non-empty, otherwise the png; the emoji's name, if
     * present, becomes the caption.
     */
    fun setEmojiCustom(emoji: EmojiCustom) {
        val view: ImageView? = mBinding?.image
        val url: String? = if (!TextUtils.isEmpty((emoji.gif))) {
                emoji.gif
         } else {
                emoji.png
        }
        if (view != null) {
            ExpressionLoader.displayUrl(contentView?.context, view, url, 0, null)
        }
        if (!TextUtils.isEmpty(emoji.name)) {
            mBinding?.text?.let {
                it.text = emoji.name
            }
            mBinding?.text?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            mBinding?.text?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Takes the address from the origin entry, so a null origin gives a null url; the caption is
     * always hidden for these.
     */
    fun setEmojiGif(emoji: EmojiGif) {
        val view: ImageView? = mBinding?.image
        val url: String? = emoji.origin?.gif
        if (view != null) {
            ExpressionLoader.displayUrl(contentView?.context, view, url, 0, null)
        }
        mBinding?.text?.let {
            it.visibility = View.GONE
        }
    }

    fun setEmojiUrl(emoji: String) {
        val view: ImageView? = mBinding?.image
        val url: String? = emoji
        if (view != null) {
            ExpressionLoader.displayUrl(contentView?.context, view, url, 0, null)
        }
        mBinding?.text?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Converts the dp sizes to pixels and applies them to the image. Call it before showing, since
     * the placement maths reads popupWidth.
     */
    fun setEmojiWH(width: Float, height: Float) {
        popupWidth = ScreenUtils.dp(width)
        popupHeight = ScreenUtils.dp(height)
        mBinding?.image?.layoutParams.let {
            it?.width = popupWidth
        }
        mBinding?.image?.layoutParams.let {
            it?.height = popupHeight
        }
    }

    /**
     * With scrolling disabled, a finger dragging across the grid moves the preview from item to
     * item instead of scrolling the list.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        LoggerProvider.logger.i(TAG, "showAtLocation")
        manager?.setScrollEnabled(false)
    }

    /**
     * Pairs with the override above: every hide that goes through dismiss restores grid scrolling.
     */
    override fun dismiss() {
        super.dismiss()
        LoggerProvider.logger.i(TAG, "dismiss")
        manager?.setScrollEnabled(true)
    }

    // 以中心点显示popup
    fun showAtLocation(parent: View?, x: Int, y: Int) {
        LoggerProvider.logger.i(TAG, "showAtLocation parent = $parent ,before x = $x , y = $y")
        // offsetX is half the window width, treating the window as popupWidth plus 16dp on each
        // side, and the window's left edge is kept 8dp from either screen edge. With popupWidth
        // 108, dp(16)=16, dp(8)=8, dp(18)=18 and a screen width of 1080, offsetX is 70 and the
        // threshold is 78. For x=50 the left edge is 8 and the arrow is 33; for x=1050 they are
        // 932 and 109; for x=500 they are 430 and 61. Each time left + arrow + 9 equals x.
        val offsetX = popupWidth / 2 + ScreenUtils.dp(16F)
        val marginX = ScreenUtils.dp(8F)
        val width = ScreenUtils.screenWidth(contentView?.context)
        val height = ScreenUtils.screenHeight(contentView?.context)
        var posX: Float = 0f
        if (x < (marginX + offsetX)) {
            posX = (x - marginX - ScreenUtils.dp(18F) / 2).toFloat()
        } else if (width - x < (marginX + offsetX)) {
            posX = (x - (width - (marginX + offsetX * 2)) - ScreenUtils.dp(18F) / 2).toFloat()
        } else {
            posX = (offsetX - ScreenUtils.dp(18F) / 2).toFloat()
        }
        LoggerProvider.logger.i(TAG, "showAtLocation arrowX = $posX ")
        mBinding?.arrow?.x = posX
        // Zero measure specs are UNSPECIFIED, so the content reports its natural height, and posY
        // puts the window's bottom edge at y.
        contentView?.measure(0, 0)
        val posY = y - (contentView?.measuredHeight ?: 0)
        var positionX = marginX
        if (x >= (marginX + offsetX)) {
            if (width - x < (marginX + offsetX)) {
                positionX = width - (marginX + offsetX * 2)
            } else {
                positionX = x - (offsetX)
            }
        }
        LoggerProvider.logger.i(TAG, "showAtLocation parent = $parent ,after x = $positionX , y = $posY")
        // Goes through the override, so scrolling is disabled as part of showing.
        showAtLocation(parent, Gravity.NO_GRAVITY, positionX, posY)
    }
}
