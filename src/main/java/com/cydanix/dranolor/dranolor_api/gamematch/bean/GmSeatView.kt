/*
 * Custom LinearLayout that inflates one seat item layout into itself and fills it from a
 * GmSeatBean. bindData shows the empty-seat avatar and secondText when the bean is null or its
 * member id is nullish. Otherwise it sets the default avatar, loads the bean's avatar as a circle,
 * and shows the nickname only when it is non-empty.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.bean

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.util.isNullish
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemMatchMemberBinding
import com.cydanix.gone
import com.cydanix.makeVisible

class GmSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ItemMatchMemberBinding? = null
    private var targetId: String? = null

    init {
        // Passing this with true attaches the inflated layout as children of this view.
        binding = ItemMatchMemberBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(bean: GmSeatBean?) {
        if (bean == null) {
            binding?.let {
                it.firstImage.setImageResource(ResourceIds.emptySeatAvatar)
                it.firstText.gone()
                it.secondText.makeVisible()
            }
            return
        }

        // toString() turns a null memberId into the text "null", so targetId itself is never null
        // here, and the next branch depends on how isNullish treats that text.
        targetId = bean.memberId.toString()
        binding?.let {
            if (isNullish(targetId)) {
                it.firstImage.setImageResource(ResourceIds.emptySeatAvatar)
                it.firstText.gone()
                it.secondText.makeVisible()
            } else {
                it.firstImage.setImageResource(ResourceIds.defaultAvatar)
                ImageLoader.loadImage(it.firstImage, bean.avatar, isCircle = true)
                if (bean.nickname?.isNotEmpty() == true) {
                    it.firstText.setText(bean.nickname.toString())
                    it.firstText.makeVisible()
                } else {
                    it.firstText.gone()
                }
                it.secondText.gone()
            }
        }
    }
}
