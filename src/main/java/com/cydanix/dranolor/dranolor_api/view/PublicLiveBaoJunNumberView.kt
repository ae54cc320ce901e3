/*
 * Shows an icon beside an image-drawn number in one of two modes. Hurt mode adds an optional mount
 * image and a hurt image, with orange digits. Intimacy mode hides the hurt image and uses pink
 * digits. Both methods work through the inflated binding and leave digit drawing to
 * BaoJunImageNumberView.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaojunNumberViewBinding
import com.cydanix.dranolor.dranolor_api.view.baojun.BaoJunImageNumberView
import app.image2.ImageLoader
import app.util.StringUtils

class PublicLiveBaoJunNumberView : FrameLayout {
    private val TAG = PublicLiveBaoJunNumberView::class.java.simpleName
    /**
     * Inflated and attached to this frame when the object is built, before either constructor body
     * runs; every method skips its work if it is null.
     */
    private var mBinding: PublicLiveBaojunNumberViewBinding? = PublicLiveBaojunNumberViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var mData: PeldeTiaMemberInfo? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    fun showHurt(hurtUrl: String?, mountUrl: String?, num: Int) {
        mBinding?.let {
            // A null or empty mount URL hides the mount image instead of loading it.
            if (!StringUtils.isEmpty(mountUrl)) {
                ImageLoader.load(it.ivMount, mountUrl)
                ViewUtils.show(it.ivMount)
            } else {
                ViewUtils.hide(it.ivMount)
            }
            ImageLoader.load(it.ivHurt, hurtUrl, 0, true)
            it.ivHurt.visibility = View.VISIBLE
            it.ivIcon.setImageResource(R.drawable.baojun_icon_hurt)
            it.numberView.showNum(num, BaoJunImageNumberView.TYPE_ORANGE)
        }
    }

    fun showIntimacy(num: Int) {
        mBinding?.let {
            // ivMount visibility is left unchanged, so a mount shown by an earlier showHurt call
            // stays visible.
            it.ivHurt.visibility = View.GONE
            it.ivIcon.setImageResource(R.drawable.baojun_icon_intimacy)
            it.numberView.showNum(num, BaoJunImageNumberView.TYPE_PINK)
        }
    }
}
