/*
 * Plays a one-shot red-package animation inside this full-screen layout and lets a coroutine
 * suspend until it ends. flyRedPackageTo refuses to overlap runs, resets the container's transform
 * and fills in the amount, then playAnim builds a single AnimatorSet. The set plays a spreading
 * flash on extraImage, a fade-in, a tilt with a rise and a small drop, and a shrinking flight onto
 * the target view's rectangle. The end listener resets the container, clears isAnimPlaying and
 * resumes the waiting caller.
 */
package com.velneto.game.mining.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.spine.ViewLocationUtil
import app.jalverix.GardenGameDataRepository
import com.cydanix.dpToPxInt
import com.cydanix.setVisibleOrGone
import com.velneto.game.mining.databinding.ViewMiningGameAnimFlyRedPackageBinding
import kotlinx.coroutines.CompletableDeferred

class MiningGameFlyAnimRedPackageFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding =
        ViewMiningGameAnimFlyRedPackageBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Children are scaled, rotated and moved away from their laid-out spot, so drawing outside
        // their bounds must not be clipped.
        clipChildren = false
    }

    /**
     * True from flyRedPackageTo until the set's end listener runs; while it is true, further calls
     * return at once without waiting.
     */
    private var isAnimPlaying = false

    private suspend fun playAnim(endViewData: ViewLocationUtil.ViewLocationData) {
        // The target rectangle is converted into this view's coordinates so it can be compared
        // with the container's x and y.
        val endVLD = ViewLocationUtil.toLocalLocation(this, endViewData)
        // 动画全部结束后完成，挂起直到播放完毕
        val job = CompletableDeferred<Unit>()

        // Height of the rise in the shake phase; downShake drops back 20dp, leaving the container
        // 80dp above its start.
        val rootSize = 100.dpToPxInt()

        val rotatedDrawable =
            ObjectAnimator.ofFloat(binding.redPackageContainer, "rotation", 0f, -30f).apply {
                duration = 400
            }

        val topShakeDuration = 200.toLong()
        val downShadeDistance = 20.dpToPxInt()
        val topShake =
            ObjectAnimator.ofFloat(binding.redPackageContainer, "translationY", 0f, -rootSize.toFloat()).apply {
                duration = topShakeDuration
            }
        val downShake =
            ObjectAnimator.ofFloat(
                binding.redPackageContainer,
                "translationY",
                -rootSize.toFloat(),
                -rootSize + downShadeDistance.toFloat()
            ).apply {
                duration = topShakeDuration
            }
        val shadeUpAndDownAnim = AnimatorSet().also {
            it.playSequentially(topShake, downShake)
        }
        val rotatedWithShake = AnimatorSet().also {
            it.playTogether(rotatedDrawable, shadeUpAndDownAnim)
        }

        //飞入
        val offsetX = (binding.redPackageContainer.width - endVLD.width) / 2
        // Centres the container on the target. For example, a 200px container and a 40px target at
        // x=300 give an offset of 80 and endX 220, so both centres sit at x=320.
        val endX = endVLD.x.toFloat() - offsetX
        val endInX = ObjectAnimator.ofFloat(binding.redPackageContainer, View.X, binding.redPackageContainer.x, endX).apply {
            duration = 600
        }
        val offsetY = (binding.redPackageContainer.height - endVLD.height) / 2
        val endY = endVLD.y.toFloat() - offsetY
        // The start Y is read now, while translationY is still 0 from resetAnimData, so adding
        // -100dp+20dp gives exactly where downShake leaves the container and the flight starts
        // without a jump.
        val endInY =
            ObjectAnimator.ofFloat(
                binding.redPackageContainer,
                View.Y,
                binding.redPackageContainer.y + (-rootSize + downShadeDistance.toFloat()),
                endY
            ).apply {
                duration = 600
            }
        val endInScaleX =
            ObjectAnimator.ofFloat(binding.redPackageContainer, View.SCALE_X, 0.5f, 0.1f).apply {
                duration = 600
            }
        val endInScaleY =
            ObjectAnimator.ofFloat(binding.redPackageContainer, View.SCALE_Y, 0.5f, 0.1f).apply {
                duration = 600
            }
        var endInAnim = AnimatorSet().also {
            it.playTogether(endInX, endInY, endInScaleX, endInScaleY)
        }

        // Base offset of the timeline below, and the length of the spread.
        val delay = 500L

        //扩散
        val scaleX = ObjectAnimator.ofFloat(binding.extraImage, "scaleX", 1f, 0.3f)
        val scaleY = ObjectAnimator.ofFloat(binding.extraImage, "scaleY", 1f, 0.3f)
        // Over the 500ms the flash fades in and then back out.
        val alpha = ObjectAnimator.ofFloat(binding.extraImage, "alpha", 0f, 1f, 0f)
        val extraImageSpread = AnimatorSet().also {
            it.duration = delay
            it.playTogether(scaleX, scaleY, alpha)
        }

        //p变小
        val targetRelease = AnimatorSet()
        val targetReleaseScaleX =
            ObjectAnimator.ofFloat(binding.redPackageContainer, "scaleX", 1f, 0.5f)
        val targetReleaseScaleY =
            ObjectAnimator.ofFloat(binding.redPackageContainer, "scaleY", 1f, 0.5f)
        // Keeps the container hidden until targetRelease fades it in at 250ms.
        binding.redPackageContainer.alpha = 0f
        val targetReleaseAlpha =
            ObjectAnimator.ofFloat(binding.redPackageContainer, "alpha", 0f, 1f)
        targetRelease.duration = 250
        targetRelease.playTogether(
            targetReleaseScaleX, targetReleaseScaleY,
            targetReleaseAlpha
        )

        // Timeline from start: spread 0–500ms, fade-in and shrink 250–500ms, tilt and shake
        // 500–900ms, flight 900–1500ms. The extra 400 matches the 400ms tilt and the two 200ms
        // shake halves, so the flight begins when they end.
        val animatorSet = AnimatorSet().also {
            it.play(extraImageSpread)
            it.play(targetRelease).after(delay.div(2))
            it.play(rotatedWithShake).after(delay)
            it.play(endInAnim).after(delay.plus(400))
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Resetting first leaves the container hidden before the caller resumes; the
                    // flag is cleared in the same callback.
                    resetAnimData()
                    job.complete(Unit)
                    isAnimPlaying = false
                }
            })
        }
        animatorSet.start()
        // Suspends until onAnimationEnd completes job; if the caller is cancelled, the animator
        // keeps running and still clears the flag.
        return job.await()
    }

    /**
     * Returns the container to a hidden, untransformed state; scale is 0 as well as alpha, so
     * nothing shows before targetRelease starts.
     */
    private fun resetAnimData() {
        binding.redPackageContainer.alpha = 0f
        binding.redPackageContainer.rotation = 0f
        binding.redPackageContainer.translationX = 0f
        binding.redPackageContainer.translationY = 0f
        binding.redPackageContainer.scaleX = 0f
        binding.redPackageContainer.scaleY = 0f
    }

    private fun updateView(point: Long) {
        binding.amountView.setNumberText(com.cydanix.PriceFormatter.formatMoneyWithUnit(point))
        binding.amountView.setTextHeight(50.toFloat())
        // The dollar icon shows only while GardenGameDataRepository.isPickInProgress() returns
        // false.
        binding.dollarIcon.setVisibleOrGone(!GardenGameDataRepository.isPickInProgress())
    }


    /**
     * Suspends until the animation finishes; if one is already playing, it returns immediately and
     * shows nothing.
     */
    suspend fun flyRedPackageTo(redPacketPoint: Long, endViewData: ViewLocationUtil.ViewLocationData) {
        if (isAnimPlaying) return
        isAnimPlaying = true
        // The reset must come before playAnim, because playAnim reads the container's x and y as
        // start values.
        resetAnimData()
        updateView(redPacketPoint)
        playAnim(endViewData)
    }

}
