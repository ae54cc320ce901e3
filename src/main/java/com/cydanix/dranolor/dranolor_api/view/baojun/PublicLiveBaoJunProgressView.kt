/*
 * Wraps a progress bar and a text label. Both constructors fix the bar's maximum at 100, so
 * callers pass progress on a 0 to 100 scale.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaoJunProgressViewBinding

class PublicLiveBaoJunProgressView : ConstraintLayout {
    private val TAG = PublicLiveBaoJunProgressView::class.java.simpleName

    private var mBinding: PublicLiveBaoJunProgressViewBinding? = PublicLiveBaoJunProgressViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context) {
        mBinding?.progressBar?.max = 100
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mBinding?.progressBar?.max = 100
    }

    // 设置进度
    fun setProgress(progress: Int, s: String? = null) {
        mBinding?.progressBar?.progress = progress
        // A null or empty label clears any text left from an earlier call.
        if (s?.isNotEmpty() == true) {
            mBinding?.tvProgress?.text = s
        } else {
            mBinding?.tvProgress?.text = ""
        }
    }

    fun setProgressDrawable(drawableRes: Int) {
        // Loads the drawable through this view's resources and replaces the bar's current progress
        // drawable.
        mBinding?.progressBar?.progressDrawable = resources.getDrawable(drawableRes)
    }
}
