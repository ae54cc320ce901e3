/*
 * Compound view that inflates its layout into itself and shows a numeric love value in one text
 * field.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds

/**
 *  爱心值View
 *
 */
class PublicLivePretendCpLoveValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private var mView: View? = null
    private var tvLoveValue: TextView? = null


    init {
        // Because this view is passed as the root, the layout attaches as its child and the
        // returned view is this layout itself.
        mView = inflate(context, DranolorApiResourceIds.publicLivePretendCpLoveValueView, this)
        tvLoveValue = mView?.findViewById(DranoLorApiConstants.tvLoveValue)
    }

    /**
     * 设置爱心值
     */
    fun setLoveValue(loveValue: Long) {
        // Shows the plain decimal form, so 1200 appears as "1200". If the id was not found,
        // nothing is shown.
        tvLoveValue?.text = loveValue.toString()
    }
}
