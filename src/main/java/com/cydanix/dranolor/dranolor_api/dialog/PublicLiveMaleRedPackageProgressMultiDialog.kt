/*
 * Shows a dialog with two award sections, a mic award and a conversation award. Each section has
 * an avatar, a title, a used-out state, min and max labels, rules text and a progress bar with a
 * positioned thumb image. bindData stores a RedPackageProgressViewDataMulti. The first
 * onCreateView inflates the binding and calls initView, which wires the close image and then fills
 * the mic section followed by the conversation section. Both sections read viewData only at that
 * moment, so bindData has to be called before the view is created. Only the conversation section
 * has a subtitle line.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMaleRedPackageProgressMultiBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import kotlin.math.max

class PublicLiveMaleRedPackageProgressMultiDialog : BaseDialogFragment() {
    private var binding: PublicLiveDialogMaleRedPackageProgressMultiBinding? = null
    /**
     * Null until bindData is called; a null value or a null section leaves that section's texts
     * null and its progress at 0.
     */
    private var viewData: RedPackageProgressViewDataMulti? = null

    private fun initConversationAwardView() {
        // A null conversationAward still goes through every step below, with null texts and
        // progress 0.
        val conversationData = viewData?.conversationAward
        binding?.run {
            textEleven.text = conversationData?.title
            // True for a null or empty subtitle, which hides that line.
            val subTitleIsEmpty = conversationData?.subTitle?.isEmpty() != false
            textNine.visibility = if (subTitleIsEmpty) View.GONE else View.VISIBLE
            textNine.text = conversationData?.subTitle
            ImageLoader.loadImage(
                imageOne,
                conversationData?.member?.avatar_url,
                0,
                true,
            )
            // The used-out case shows a fixed text and the used-out thumb instead of the progress
            // text; the mic section uses the same two thumb drawables.
            if (conversationData?.isUseOut == true) {
                textSeven.text = "今日已用完"
                textSeven.setTextColor(Color.parseColor("#99000000"))
                imageFour.setImageResource(ResourceIds.progressThumbMultiUsedOut)
            } else {
                textSeven.text = conversationData?.progressText
                textSeven.setTextColor(Color.parseColor("#FF3400"))
                imageFour.setImageResource(ResourceIds.progressThumbMulti)
            }
            textFive.text = conversationData?.minValueText
            textOne.text = conversationData?.maxValueText
            val progress = conversationData?.progress ?: 0f
            // Treats progress as a fraction, scales it by 100 and truncates; for example, 0.666
            // gives 66.
            progressOne.progress = (100 * progress).toInt()
            // Places the thumb image over the current progress, kept inside the bar
            progressOne.post {
                // Runs after layout so the widths are real. Example: a 200 px bar, a 30 px thumb
                // (half is 15) and progress 0.25 give p = 50 and a margin of 35. Progress 0.05
                // gives -5, which is raised to 0. Progress 1.3 gives 245, which is clamped to 200
                // - 15 = 185.
                val p = progressOne.width * progress
                val marginStart = max(p - imageFour.width / 2, 0f)
                val leftProgressHeight = progressOne.width.toFloat() - imageFour.width / 2
                val marginStart1 = if (marginStart > leftProgressHeight) {
                    leftProgressHeight
                } else {
                    marginStart
                }
                val layoutParams = imageFour.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.marginStart = marginStart1.toInt()
                imageFour.layoutParams = layoutParams
            }
            textThree?.text = conversationData?.rulesContent
        }
    }

    /**
     * Fills the mic section the same way as the conversation section, using its own views and with
     * no subtitle line.
     */
    private fun initMicAwardView() {
        val micData = viewData?.micAward
        binding?.run {
            textTwelve.text = micData?.title
            ImageLoader.loadImage(
                imageTwo,
                micData?.member?.avatar_url,
                0,
                true,
            )
            if (micData?.isUseOut == true) {
                textEight.text = "今日已用完"
                textEight.setTextColor(Color.parseColor("#99000000"))
                imageFive.setImageResource(ResourceIds.progressThumbMultiUsedOut)
            } else {
                textEight.text = micData?.progressText
                textEight.setTextColor(Color.parseColor("#FF3400"))
                imageFive.setImageResource(ResourceIds.progressThumbMulti)
            }
            textSix.text = micData?.minValueText
            textTwo.text = micData?.maxValueText
            val progress = micData?.progress ?: 0f
            progressTwo.progress = (100 * progress).toInt()
            // Places the thumb image over the current progress, kept inside the bar
            progressTwo.post {
                // Same clamping as the conversation thumb: the margin stays between 0 and the bar
                // width minus half the thumb width. The half uses integer division, so a 31 px
                // thumb counts as 15.
                val p = progressTwo.width * progress
                val marginStart = max(p - imageFive.width / 2, 0f)
                val leftProgressHeight = progressTwo.width.toFloat() - imageFive.width / 2
                val marginStart1 = if (marginStart > leftProgressHeight) {
                    leftProgressHeight
                } else {
                    marginStart
                }
                val layoutParams = imageFive.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.marginStart = marginStart1.toInt()
                imageFive.layoutParams = layoutParams
            }
            textFour?.text = micData?.rulesContent
        }
    }

    private fun initView() {
        binding?.run {
            // Here imageThree is the close control, while imageOne and imageTwo hold the two
            // avatars.
            imageThree.setOnClickListener {
                dismissAllowingStateLoss()
            }
            initMicAwardView()
            initConversationAwardView()
        }
    }

    fun bindData(data: RedPackageProgressViewDataMulti) {
        viewData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PublicLiveDialogMaleRedPackageProgressMultiBinding.inflate(
                inflater,
                container,
                false
            )
            // Runs only on the first inflation, so later bindData calls do not refresh either
            // section.
            initView()
        }
        return binding?.root
    }
}
