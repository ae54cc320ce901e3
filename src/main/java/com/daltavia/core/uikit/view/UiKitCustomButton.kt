/*
 * Wraps a view-binding layout into a button whose border, padding, text, background and icon are
 * set through chainable methods. Each setter returns this and hands its work to post. Calls made
 * before the view is attached are therefore queued, then run on the UI thread in the order they
 * were made.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.daltavia.core.uikit.databinding.UikitViewCustomButtonBinding

class UiKitCustomButton : LinearLayout {

    private val TAG = UiKitCustomButton::class.java.simpleName

    private var _binding: UikitViewCustomButtonBinding? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // attachToParent true adds the inflated content as this LinearLayout's only child.
        val binding = UikitViewCustomButtonBinding.inflate(LayoutInflater.from(context), this, true)
        this._binding = binding
    }

    /**
     * Gives a hollow outline: the background becomes transparent, so calling this after
     * setCustomBackground removes that colour.
     */
    fun setBorder(radius: Float, strokeColor: Int, strokeWidth: Int): UiKitCustomButton {
        post {
            _binding?.contentLayout?.run {
                this.setRadius(radius)
                this.setNormalStrokeColor(strokeColor)
                this.setNormalStrokeWidth(strokeWidth)
                this.setNormalBackgroundColor(Color.TRANSPARENT)
            }
        }
        return this
    }

    fun setContentPadding(
        left: Int, top: Int, right: Int, bottom: Int
    ): UiKitCustomButton {
        post {
            _binding?.contentLayout?.run {
                this.setPadding(left, top, right, bottom)
            }
        }
        return this
    }

    fun setContentText(
        text: String?, textSize: Float?, textColor: Int
    ): UiKitCustomButton {
        post {
            _binding?.labelText?.run {
                this.text = text
                // A null size falls back to 10; the textSize setter reads the value as sp.
                this.textSize = textSize ?: 10f
                this.setTextColor(textColor)
            }
        }
        return this
    }

    fun setCustomBackground(
        radius: Float, bgColor: Int
    ): UiKitCustomButton {
        post {
            _binding?.contentLayout?.run {
                this.setRadius(radius)
                this.setNormalBackgroundColor(bgColor)
            }
        }
        return this
    }

    fun setIcon(
        res: Int?, width: Int, height: Int, iconPadding: Int = 0
    ): UiKitCustomButton {
        post {
            _binding?.iconImage?.run {
                this.visibility = View.VISIBLE
                // A null res becomes 0, which leaves the icon without an image.
                this.setImageResource(res ?: 0)
                // Width and height are in pixels and are written into the icon's existing layout
                // params.
                this.layoutParams?.width = width
                this.layoutParams?.height = height
            }
            _binding?.dividerView?.run {
                // iconPadding becomes the divider view's width in pixels; the default 0 collapses
                // it.
                this.layoutParams?.width = iconPadding
            }
        }
        return this
    }
}
