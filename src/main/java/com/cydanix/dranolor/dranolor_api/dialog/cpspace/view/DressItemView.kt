/*
 * Renders one dress entry: an image with 16 dp rounded corners, a face-value line, and a price
 * line with an icon chosen by the running package. bindData does all the work and can be called
 * again to reuse the view, since it overwrites every field it sets.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common3.AppGlobals
import app.config8.MarketConfig
import app.image2.ImageLoader
import app.spine.dp as dpToPx
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.CpSpaceViewDressItemBinding

/**
 * 装扮项的视图组件。
 */
class DressItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var mBinding: CpSpaceViewDressItemBinding? = null

    init {
        mBinding = CpSpaceViewDressItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val pigletResource: Int
        get() {
            val packageConfig = MarketConfig.packageConfig
            // Compares the running package name with the primary package from MarketConfig; any
            // other package gets the alternate icon.
            return if (AppGlobals.appContext.packageName == packageConfig.primaryPackage) {
                ResourceIds.pigletIcon
            } else {
                ResourceIds.pigletIconAlt
            }
        }

    /**
     * 绑定装扮数据。
     */
    fun bindData(data: DressConfig) {
        val binding = mBinding ?: return
        // Any category other than 0 loads data.icon instead of data.bg.
        if (data.category == 0) {
            // 0：背景装扮
            ImageLoader.loadImage(
                binding.imageView1,
                data.bg,
                corner = 16.dpToPx()
            )
        } else {
            ImageLoader.loadImage(
                binding.imageView1,
                data.icon,
                corner = 16.dpToPx()
            )
        }
        // A null face_value or price is shown as 0; for example, a null face_value ends the text
        // with +0.
        binding.textView3.text = "颜值+${data.face_value ?: 0}"
        binding.textView2.text = "${data.price ?: 0}"
        val drawable = context.resources.getDrawable(
            pigletResource
        )
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.textView2.setCompoundDrawables(drawable, null, null, null)
    }
}
