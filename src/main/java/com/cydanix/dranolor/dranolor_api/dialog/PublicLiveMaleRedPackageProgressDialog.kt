/*
 * Shows a dialog with a member avatar, a title, an optional subtitle, rules text and a progress
 * bar whose thumb image follows the progress. The caller must pass a RedPackageProgressViewData
 * through bindData before the view is created, because initView reads viewData only once, when
 * onCreateView first inflates the binding. The close image dismisses the dialog. The used-out flag
 * swaps the count text, its color and the thumb drawable.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMaleRedPackageProgressBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import kotlin.math.max

class PublicLiveMaleRedPackageProgressDialog : BaseDialogFragment() {
    private var binding: PublicLiveDialogMaleRedPackageProgressBinding? = null
    /**
     * Null until bindData is called; if it is still null at inflation, the texts are set to null
     * and the progress falls back to 0.
     */
    private var viewData: RedPackageProgressViewData? = null

    private fun initView() {
        binding?.run {
            imageTwo.setOnClickListener {
                dismissAllowingStateLoss()
            }
            statusText.text = viewData?.title
            // True when the subtitle is null or empty, which hides the tip line.
            val subTitleIsEmpty = viewData?.subTitle?.isEmpty() != false
            tipText.visibility = if (subTitleIsEmpty) View.GONE else View.VISIBLE
            tipText.text = viewData?.subTitle
            ImageLoader.loadImage(
                imageOne,
                viewData?.member?.avatar_url,
                0,
                true,
            )
            if (viewData?.isUseOut == true) {
                countText.text = "今日已用完"
                countText.setTextColor(Color.parseColor("#99000000"))
                imageThree.setImageResource(ResourceIds.progressThumbUsedOut)
            } else {
                countText.text = viewData?.progressText
                countText.setTextColor(Color.parseColor("#FF3400"))
                imageThree.setImageResource(ResourceIds.progressThumb)
            }
            amountText.text = viewData?.minValueText
            titleText.text = viewData?.maxValueText
            val progress = viewData?.progress ?: 0f
            // Treats progress as a fraction, scales it by 100 and truncates; for example, 0.375
            // gives 37.
            progressBar.progress = (100 * progress).toInt()
            // Places the thumb image over the current progress, kept inside the bar
            progressBar.post {
                // Runs in post so the bar and thumb widths come from layout rather than the zero
                // widths they have before it. Example: a 300 px bar, a 40 px thumb and progress
                // 0.5 give p = 150 and a margin of 130. Progress 0 gives -20, which is raised to
                // 0. Progress 1.2 gives 340, which is clamped to 300 - 20 = 280.
                val p = progressBar.width * progress
                val marginStart = max(p - imageThree.width / 2, 0f)
                val leftProgressHeight = progressBar.width.toFloat() - imageThree.width / 2
                val marginStart1 = if (marginStart > leftProgressHeight) {
                    leftProgressHeight
                } else {
                    marginStart
                }
                val layoutParams = imageThree.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.marginStart = marginStart1.toInt()
                imageThree.layoutParams = layoutParams
            }
            subtitleText?.text = viewData?.rulesContent
        }
    }

    fun bindData(data: RedPackageProgressViewData) {
        viewData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PublicLiveDialogMaleRedPackageProgressBinding.inflate(
                inflater,
                container,
                false
            )
            // Runs only on the first inflation, so data bound after this point is never shown.
            initView()
        }
        return binding?.root
    }
}
