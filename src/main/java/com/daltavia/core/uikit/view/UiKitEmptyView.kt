/*
 * Shows an icon above a line of text for empty states, using an inflated layout whose content
 * block, icon and text views are looked up once in init and kept in fields. Init reads styled
 * attributes for the icon, text, colour, size and an optional top offset, then recycles the typed
 * array. In the layout editor it then replaces the icon and text with sample values. Later setters
 * change the icon or text, and setCenterVertical and setTopOffset move the content block between
 * centred and top-anchored placement by rewriting its FrameLayout params.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.refresh.ResIdsGroupC
import app.refresh.StyleableIds

class UiKitEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val contentLayout: LinearLayout
    private val iconIv: ImageView
    private val textTv: TextView

    init {
        // With attachToRoot true, inflate returns this view, so the lookups below search the newly
        // added children.
        val view = LayoutInflater.from(context).inflate(ResIdsGroupC.resIdGroupC36, this, true)
        // The !! makes init throw if the layout lacks any of the three ids.
        contentLayout = view.findViewById<LinearLayout>(R.id.emptyContentLayout)!!
        iconIv = view.findViewById<ImageView>(R.id.emptyIcon)!!
        textTv = view.findViewById<TextView>(R.id.emptyText)!!
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.idArray160)
        val emptyIcon = ta.getResourceId(StyleableIds.indexConst042, 0)
        // getResourceId returns 0 when the attribute is absent, so the built-in fallback drawable
        // is used then.
        if (emptyIcon != 0) {
            iconIv.setImageResource(emptyIcon)
        } else {
            iconIv.setImageResource(R.drawable.res_id_main117)
        }
        textTv.text = ta.getString(StyleableIds.indexConst045) ?: ""
        textTv.setTextColor(ta.getColor(StyleableIds.indexConst132, 0xFF999999.toInt()))
        // The size arrives in pixels and is applied as COMPLEX_UNIT_PX, so it is not scaled twice;
        // 0 or absent keeps the layout's own size.
        val textSize = ta.getDimensionPixelSize(StyleableIds.indexConst044, 0)
        if (textSize > 0) {
            textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // The -1 default tells an unset offset apart from an explicit 0, and 0 still switches the
        // content to top anchoring.
        val topOffset = ta.getDimensionPixelSize(StyleableIds.indexConst046, -1)
        if (topOffset >= 0) {
            setTopOffset(topOffset)
        }
        ta.recycle()
        // This runs after the attributes, so the preview values override any set in XML.
        if (isInEditMode) {
            iconIv.setImageResource(R.drawable.res_id_main124)
            textTv.text = "暂无数据"
        }
    }

    fun setCenterVertical() {
        (contentLayout.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.CENTER
            topMargin = 0
            contentLayout.layoutParams = this
        }
    }

    fun setEmptyIcon(@DrawableRes resId: Int) {
        iconIv.setImageResource(resId)
    }

    fun setEmptyText(@StringRes resId: Int) {
        textTv.setText(resId)
    }

    fun setEmptyText(text: String?) {
        textTv.text = text ?: ""
    }

    fun setEmptyTextColor(color: Int) {
        textTv.setTextColor(color)
    }

    /**
     * Unlike the XML size, this value is taken as sp, so 14f grows with the user's font scale.
     */
    fun setEmptyTextSize(size: Float) {
        val textSize = size
        textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * 设置Logo距离顶部的距离
     */
    fun setTopOffset(topMargin: Int) {
        (contentLayout.layoutParams as FrameLayout.LayoutParams).apply {
            // The content stays horizontally centred while topMargin alone sets its vertical
            // position.
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            this.topMargin = topMargin
            contentLayout.layoutParams = this
        }
    }
}
