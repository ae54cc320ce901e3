/*
 * Shows a wedding bless value with a label that depends on the room type. Each visibility change
 * rereads the current room from DranoLorState and sets either the birthday-hall label or the
 * default label. updateValue writes the number as plain decimal text.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveWeddingBlessValueViewBinding

class PublicLiveWeddingBlessValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var mBinding: PublicLiveWeddingBlessValueViewBinding? = PublicLiveWeddingBlessValueViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * This runs when the visibility of this view or of an ancestor changes, so the label follows
     * whichever room is current at that moment.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        mBinding?.blessText?.text =
            if (DranoLorState.getCurrentRoom()?.isBirthdayHall() == true) "寿星值" else "祝福值"
    }

    fun updateValue(value: Long) {
        mBinding?.valueText?.text = value.toString()
    }
}
