package app.spine

import android.widget.ImageView
import app.image2.ScaleType

object ImageLoader {
    /**
     * 加载图片
     * @param view 需要加载图片的目标view
     * @param imageUrl 图片的原始路径
     * @param scaleType 图片缩放类型
     */
    fun loadImage(
        view: ImageView?,
        imageUrl: String,
        scaleType: ScaleType
    ) {
        // Thin wrapper that passes everything through to app.image2.ImageLoader unchanged.
        app.image2.ImageLoader.loadUrl(
            imageView = view,
            url = imageUrl,
            scaleType = scaleType
        )
    }
}
