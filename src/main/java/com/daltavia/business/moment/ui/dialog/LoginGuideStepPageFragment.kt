package com.daltavia.business.moment.ui.dialog

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.moment.bean.RegisterGiftBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.config6.ConfigManager
import image.ImageLoader
import app.resources3.AvatarResources
import app.task3.Threads
import api.ApiCall
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class LoginGuideStepPageFragment {
    private class AnimationEndListener(
        private val onStart: () -> Unit,
        private val onEnd: () -> Unit
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(p0: Animation?) {
        }

        override fun onAnimationEnd(p0: Animation?) {
            onEnd()
        }

        override fun onAnimationStart(p0: Animation?) {
            onStart()
        }
    }

    private object UnitAction : () -> Unit {
        override fun invoke() {
        }
    }

    // Reveals the text one more character per tick and stops the timer once it is complete.
    private class TypingTimerTask(
        private val count: Ref.IntRef,
        private val text: String,
        private val fragment: LoginGuideStepPageFragment,
        private val timer: Ref.ObjectRef<Timer?>
    ) : TimerTask() {

        override fun run() {
            // TimerTask runs on the Timer's own thread, so the counter and the view are only
            // touched on the main thread.
            Threads.runOnMain {
                count.element++
                if (count.element >= text.length) {
                    count.element = text.length
                }

                fragment.mBinding?.textView4?.text = text.subSequence(0, count.element)

                if (count.element == text.length) {
                    // Cancelling and clearing the shared reference stops the ticks once the full
                    // text is shown.
                    timer.element?.cancel()
                    timer.element = null
                }
            }
        }
    }

    private class GiftResultCallback(
        private val fragment: LoginGuideStepPageFragment
    ) : (ApiCall<ResponseBaseBean<RegisterGiftBean>>, ApiResult?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<RegisterGiftBean>>, result: ApiResult?) {
            // Moves to step FOUR for any result, including null.
            fragment.setStep(Step.FOUR)
        }
    }

    private class GiftLoadCallback(
        private val fragment: LoginGuideStepPageFragment
    ) : (ApiCall<ResponseBaseBean<RegisterGiftBean>>, RegisterGiftBean?) -> Unit {
        override fun invoke(call: ApiCall<ResponseBaseBean<RegisterGiftBean>>, gift: RegisterGiftBean?) {
            showGiftInfo(call, gift)
        }

        private fun showGiftInfo(call: ApiCall<ResponseBaseBean<RegisterGiftBean>>, gift: RegisterGiftBean?) {
            fragment.mBinding?.constraintContainer?.visibility = View.VISIBLE
            ImageLoader.loadUrl(fragment.mBinding?.imageView6, gift?.gift_url, AvatarResources.defaultPlaceholder)
            fragment.mBinding?.textView7?.text = gift?.name
            // A missing gift or count shows as "x0".
            fragment.mBinding?.textView6?.text = "x" + (gift?.num ?: 0)
            // Falls back to 1 when the config or the value is absent.
            fragment.mBinding?.textView2?.text = "x" + (ConfigManager.moduleConfigHolder.get<AppConfiguration>()?.tryst2_activity_config?.free_light_num ?: 1)
            fragment.mBinding?.svgaImageView2?.showEffect("moment_gift_light.svga")
            fragment.mBinding?.svgaImageView2?.setmLoops(-1)
            val config = ConfigManager.moduleConfigHolder.get<AppConfiguration>()
            // A missing config or a null switch counts as off.
            val isSwitchOn = config?.tryst2_activity_config?.switch == true

            if (isSwitchOn) {
                fragment.mBinding?.imageView4?.visibility = View.VISIBLE
                fragment.mBinding?.textView3?.visibility = View.VISIBLE
                fragment.mBinding?.textView2?.visibility = View.VISIBLE
            } else {
                fragment.mBinding?.imageView4?.visibility = View.GONE
                fragment.mBinding?.textView3?.visibility = View.GONE
                fragment.mBinding?.textView2?.visibility = View.GONE
            }

            // Grows the content from nothing to full size around its own center over 500 ms.
            val scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    // Holds the fully scaled gift on screen for one second before it animates into
                    // the package.
                    Threads.runOnMainDelayed(1000) {
                        fragment.animateViewToPackage(fragment.mBinding?.contentLayout, {
                            fragment.mBinding?.svgaImageView2?.visibility = View.INVISIBLE
                            fragment.mBinding?.textView7?.visibility = View.INVISIBLE
                            fragment.mBinding?.textView6?.visibility = View.INVISIBLE
                            // Keeps the earlier choice: with the switch off the views stay GONE
                            // and take no space. With it on they become INVISIBLE and keep their
                            // layout slot.
                            val visible = if (isSwitchOn) {
                                View.INVISIBLE
                            } else {
                                View.GONE
                            }
                            fragment.mBinding?.textView3?.visibility = visible
                            fragment.mBinding?.textView2?.visibility = visible
                        }, {
                            fragment.mBinding?.stateText?.visibility = View.VISIBLE
                            fragment.mBinding?.stateText?.text = if (isSwitchOn) "2" else (gift?.num ?: 0).toString()
                            // Shows the count for 200 ms before moving to the next step.
                            Threads.runOnMainDelayed(200) {
                                fragment.setStep(Step.FOUR)
                            }
                        })
                    }
                }
            })
            fragment.mBinding?.contentLayout?.startAnimation(scaleAnimation)
        }
    }
}
