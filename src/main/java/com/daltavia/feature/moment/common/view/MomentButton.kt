/*
 * A compound button that inflates its layout binding into itself and offers chainable setters for
 * the border, icon, text and background. Each setter returns the button through apply and defers
 * its work with post, so the binding's views change on the UI thread after the calls return. The
 * posted blocks run in the order the setters were called, so a later setter can override an
 * earlier one's radius or background.
 */
package com.daltavia.feature.moment.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.daltavia.feature.moment.common.databinding.MomentViewMomentButtonBinding

class MomentButton : LinearLayout {

    /**
     * Every constructor inflates the binding, so the view fields are set before any setter's
     * posted block runs.
     */
    constructor(context: Context) : super(context) { init(null, 0) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(attrs, 0) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(attrs, defStyle) }

    private var view: MomentViewMomentButtonBinding? = null

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child.
        view = MomentViewMomentButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /*
    * *******************************************************************************************************************************************************************
    *  API
    * *******************************************************************************************************************************************************************
    *
    * */
    fun setBorder(radius: Float, strokeColor: Int, strokeWidth: Int) = apply {
        // The background is forced to transparent, so only the stroke shows; calling
        // setCustomBackground afterwards replaces that colour.
        post {
            view?.buttonLayout?.setRadius(radius)
            view?.buttonLayout?.setNormalStrokeColor(strokeColor)
            view?.buttonLayout?.setNormalStrokeWidth(strokeWidth)
            view?.buttonLayout?.setNormalBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setIcon(res: Int?, width: Int, height: Int, padding: Int = 0) = apply {
        post {
            view?.imageView?.visibility = View.VISIBLE
            view?.imageView?.setImageResource(res ?: Color.TRANSPARENT)
            // The width and height are written straight into the existing layout params of the
            // icon view.
            view?.imageView?.layoutParams?.width = width
            view?.imageView?.layoutParams?.height = height
            // The padding is applied as extraView's width rather than as view padding.
            view?.extraView?.layoutParams?.width = padding
        }
    }

    fun setContentText(text: String?, textSize: Float?, textColor: Int) = apply {
        post {
            view?.textView?.text = text
            // A null size falls back to 10, which TextView reads as sp.
            view?.textView?.textSize = textSize ?: 10f
            view?.textView?.setTextColor(textColor)
        }
    }

    fun setCustomBackground(radius: Float, bgColor: Int) = apply {
        post {
            view?.buttonLayout?.setRadius(radius)
            view?.buttonLayout?.setNormalBackgroundColor(bgColor)
        }
    }
}
