/*
 * Glide target for life photos that, on load, sets the photo's height so that its width-to-height
 * ratio matches the bitmap's at ScreenMetrics.screenWidth, then shows the bitmap. It writes the
 * height into the params object the adapter built for the same bind.
 */
package cn.com.elradex.member_detail.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.elradex.member_detail.databinding.DetailInfoPhotosListItemLayoutBinding
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import app.util7.ScreenUtils as ScreenMetrics
class LifePhotoTarget(
    private val binding: DetailInfoPhotosListItemLayoutBinding,
    private val params: ConstraintLayout.LayoutParams, view: ImageView
) : BitmapImageViewTarget(view) {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val resourceWidth = resource.width
        val resourceHeight = resource.height
        //按屏幕宽度等比设置高度
        val h = resourceHeight.toFloat() / resourceWidth.toFloat() * ScreenMetrics.screenWidth
        params.height = h.toInt()
        // Assigning layoutParams makes the view lay itself out again with the new height.
        binding.ivLifePhoto.layoutParams = params
        // The bitmap is set directly, so the transition Glide passes in is not used.
        binding.ivLifePhoto.setImageBitmap(resource)
    }
}
