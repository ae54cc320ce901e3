/*
 * A LinearLayout that inflates an icon-and-label binding into itself and configures it once from
 * XML attributes in init, which every constructor calls. Most attributes are applied only when
 * present or positive. Text color is the exception: it always falls back to white. After
 * construction, callers change the same bound views through setters that return the view itself
 * for chaining, or reach the icon and label directly through the two getters. The binding is the
 * only state the class keeps.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.common.util.isNullish
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitViewImageTextBinding

class UiKitImageTextView : LinearLayout {
    /**
     * Assigned in init before any attribute is read; it is nullable only because it is set after
     * super returns, so every access uses safe calls.
     */
    private var view: UikitViewImageTextBinding? = null

    constructor(context: Context) :
            super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }


    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Passing true attaches the inflated layout as children of this view, so the binding's
        // views are this view's content.
        view = UikitViewImageTextBinding.inflate(LayoutInflater.from(context), this, true)
        // Load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.UiKitImageTextView, defStyle, 0
        )

        // background
        typedArray.getDrawable(
            R.styleable.UiKitImageTextView_background
        )?.let {
            view?.contentLayout?.background = it
        }

        // imageSrc
        typedArray.getDrawable(
            R.styleable.UiKitImageTextView_imageSrc
        )?.let {
            view?.iconImage?.setImageDrawable(it)
        }

        // imageWidth
        val imageWidth = typedArray.getDimension(
            R.styleable.UiKitImageTextView_imageWidth,
            0f
        )
        // Both dimensions are already in pixels, and toInt truncates, so 60.75 becomes 60.
        val imageHeight = typedArray.getDimension(
            R.styleable.UiKitImageTextView_imageHeight,
            0f
        )
        // The size applies only when both values are positive; for example, width 40dp with height
        // unset leaves the layout-defined size untouched.
        if (imageWidth > 0 && imageHeight > 0) {
            view?.iconImage?.layoutParams?.width = imageWidth.toInt()
            view?.iconImage?.layoutParams?.height = imageHeight.toInt()
        }

        // textContent
        typedArray.getText(
            R.styleable.UiKitImageTextView_textContent
        )?.let { view?.labelText?.text = it }

        // textSize
        val textSize = typedArray.getDimension(
            R.styleable.UiKitImageTextView_textSize,
            0f
        )
        if (textSize > 0f) {
            // getDimension has already converted the value to pixels, so PX units keep sp or dp
            // from being scaled twice.
            view?.labelText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // textColor
        val textColor = typedArray.getColor(
            R.styleable.UiKitImageTextView_textColor,
            Color.WHITE
        )
        // Applied unconditionally: without the attribute the label turns white, overriding any
        // color set in the inflated layout.
        view?.labelText?.setTextColor(textColor)

        // textStyle
        val textStyle =
            typedArray.getInt(R.styleable.UiKitImageTextView_textStyle, 0)
        // Zero (normal) is skipped, keeping the layout's typeface; positive values go through
        // Typeface.defaultFromStyle to get a default typeface of that style.
        if (textStyle > 0) {
            view?.labelText?.typeface = Typeface.defaultFromStyle(textStyle)
        }

        // textMarginTop
        val textMarginTop = typedArray.getDimension(
            R.styleable.UiKitImageTextView_textMarginTop,
            0f
        )
        // The margin is set only when the label's params are LinearLayout.LayoutParams; any other
        // params type skips it without error.
        if (textMarginTop > 0f) {
            (view?.labelText?.layoutParams as? LayoutParams)?.topMargin = textMarginTop.toInt()
        }

        // Every read from typedArray must stay above this recycle call.
        typedArray.recycle()
    }

    fun getImageView() = view?.iconImage

    fun getTextView() = view?.labelText

    fun setBaseBackground(@DrawableRes resId: Int): UiKitImageTextView {
        view?.contentLayout?.setBackgroundResource(resId)
        return this
    }

    fun setIconImage(@DrawableRes resId: Int): UiKitImageTextView {
        view?.iconImage?.setImageResource(resId)
        return this
    }

    /**
     * A nullish value clears the label and makes it GONE so it takes no layout space; a later
     * non-nullish value makes it visible again.
     */
    fun setText(text: String?): UiKitImageTextView {
        if (text.isNullish()) {
            view?.labelText?.text = ""
            view?.labelText?.visibility = View.GONE
        } else {
            view?.labelText?.text = text
            view?.labelText?.visibility = View.VISIBLE
        }

        return this
    }

    /**
     * Takes a color resource id, not a color int; ContextCompat resolves it against this view's
     * context.
     */
    fun setTextColor(@ColorRes resId: Int): UiKitImageTextView {
        view?.labelText?.setTextColor(ContextCompat.getColor(context, resId))
        return this
    }
}
