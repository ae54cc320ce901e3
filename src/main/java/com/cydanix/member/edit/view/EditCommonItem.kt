/*
 * A reusable row view that inflates item_edit_common into itself and fills it from custom XML
 * attributes once, during construction. All three constructors go through init, so the attributes
 * are applied however the view is created, and a null AttributeSet simply yields every default.
 * After that, setRightText is the only way shown to change the title text and colour.
 */
package com.cydanix.member.edit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydanix.member.edit.R
import com.cydanix.member.edit.databinding.ItemEditCommonBinding

class EditCommonItem : ConstraintLayout {
    /**
     * Assigned in init during construction, so it is non-null afterwards; it is nullable only
     * because of the declaration, and callers still use safe calls.
     */
    var mBinding: ItemEditCommonBinding?=null


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // With this as the root, inflate attaches the layout's children to this view and returns
        // it, so bind finds the children inside it.
        mBinding = ItemEditCommonBinding.bind(View.inflate(context, R.layout.item_edit_common, this))
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EditCommonItem)

        mBinding?.apply {
            subtitleText.text = obtainStyledAttributes.getString(R.styleable.EditCommonItem_subtitle)
            titleText.text = obtainStyledAttributes.getString(R.styleable.EditCommonItem_title)
            // When titleColor is not set in XML, the title falls back to a fixed grey.
            titleText.setTextColor(
                obtainStyledAttributes.getColor(
                    R.styleable.EditCommonItem_titleColor,
                    Color.parseColor("#bfbfbf")
                )
            )
            // A missing icon attribute gives 0, and setImageResource(0) leaves the image empty.
            val icon = obtainStyledAttributes.getResourceId(
                R.styleable.EditCommonItem_icon, 0
            )
            iconImage.setImageResource(icon)

            // The boldTitle flag defaults to false and selects the typeface of subtitleText.
            subtitleText.typeface = if (obtainStyledAttributes.getBoolean(R.styleable.EditCommonItem_boldTitle,false)){
                Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // A hidden icon is made INVISIBLE, so it keeps its space; a hidden divider is GONE and
            // takes none. By default the icon is shown and the divider is hidden.
            iconImage.visibility = if (obtainStyledAttributes.getBoolean(R.styleable.EditCommonItem_iconVisible, true)) VISIBLE else INVISIBLE
            dividerView.visibility = if (obtainStyledAttributes.getBoolean(R.styleable.EditCommonItem_dividerVisible, false)) VISIBLE else GONE
        }
        // Recycle only after every value has been read, because the TypedArray must not be used
        // once it is recycled.
        obtainStyledAttributes.recycle()
    }

    /**
     * A null str clears the title. A colorRes of 0 keeps the current colour, so setRightText("x")
     * keeps the XML titleColor; any other value must be a colour resource id.
     */
    fun setRightText(str: String?,colorRes:Int =0){
        mBinding?.titleText?.text = str
        if (colorRes!=0){
            mBinding?.titleText?.setTextColor(ContextCompat.getColor(context,colorRes))
        }
    }

}
