package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.FamilyRoomListEnterViewBinding

/**
 * The entry to the family room list on the room screen; its two texts come from its layout.
 */
class FamilyRoomListEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: FamilyRoomListEnterViewBinding =
        FamilyRoomListEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
}
