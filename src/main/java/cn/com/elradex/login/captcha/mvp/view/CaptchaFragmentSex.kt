/*
 * Runs the gender step of registration. On the first resume it places the title icon with a margin
 * animation, sets the subtitle and registers a MotionLayout listener. It then clicks the title
 * icon in code. Once a transition ends above 90% progress, the male and female rows get click
 * handlers. A choice stores the gender and calls presenter.register. The SexStepView callbacks
 * then either re-enable the rows or show a delayed prompt that leads to CaptchaFragmentAge.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaSexBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseFragment
import app.android.modules.login.captcha.mvp.contract.SexStepView
import app.android.modules.login.captcha.mvp.presenter.CaptchaPresenterImpl
import cn.com.elradex.login.captcha.model.CaptchaModel
import cn.com.elradex.login.captcha.utils.TextAnimUtils
import app.session.AuthSession as AppSession
import member.util.EventTracker
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.storage2.StorageManager
import core.app.common.base.navigation.AnalyticsUtil
class CaptchaFragmentSex : BaseFragment(), SexStepView {
    /**
     * Kept across view recreation, because onCreateView inflates only while this is null;
     * listeners and selection state therefore survive.
     */
    private var binding: LoginFragmentCaptchaSexBinding? = null
    private val presenter: CaptchaPresenterImpl =
        CaptchaPresenterImpl(this, CaptchaModel())

    /**
     * Makes the one-time block in setupAnimation run on the first onResume only; later resumes
     * just reset visibility.
     */
    private var contentInitialized = false
    /**
     * Written by the row click handlers; read by submitGender and onRegisterStep. It starts at 0
     * if no row has been clicked yet.
     */
    private var gender: Int = 0 // 0:male,1:female

    /**
     * Shared singleton that only records analytics; it does no navigation itself.
     */
    object BackButtonListener : View.OnClickListener {
        override fun onClick(v: View) {
            AnalyticsUtil.trackBackClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun initView() {
        binding?.backButton?.setOnClickListener(BackButtonListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = LoginFragmentCaptchaSexBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        setupAnimation()
    }

    /**
     * SexStepView callback that stores REGISTER_STEP as 1 and schedules the prompt for the gender
     * last chosen.
     */
    override fun onRegisterStep(data: String?) {
        showGenderPromptDelayed(gender)
        StorageManager.get().put("REGISTER_STEP", 1)
    }

    /**
     * Undoes the lock that submitGender puts on both rows, so a choice can be made again.
     */
    override fun enableClicks(data: String?) {
        binding?.maleRow?.isClickable = true
        binding?.femaleRow?.isClickable = true
    }

    /**
     * Runs on every resume: the rows are shown and the notice is hidden again, undoing
     * showGenderPrompt if the user comes back.
     */
    private fun setupAnimation() {
        binding?.femaleRow?.visibility = View.VISIBLE
        binding?.maleRow?.visibility = View.VISIBLE
        binding?.noticeText?.visibility = View.INVISIBLE

        if (!contentInitialized) {
            binding?.titleIcon?.let { iconView ->
                requireContext()
                val screenWidthPx = ScreenMetrics.width
                val iconWidthPx = DensityUtils.dp2px(90f)
                // Centres the icon horizontally, e.g. a 1080 px screen and a 270 px icon give a
                // margin of (1080 - 270) / 2 = 405.
                val marginLeft = ((screenWidthPx - iconWidthPx) / 2)
                val message = "onResume :: marginLeft = $marginLeft"
                TextAnimUtils.animateMargin(iconView, binding?.rootLayout, 1, marginLeft, R.id.start)
            }

            binding?.subtitleText?.let { textView ->
                textView.spacing = 10f
                textView.setText("欢迎来到ForU", TextView.BufferType.SPANNABLE)
            }

            // Gender choices become clickable once the intro transition has nearly finished.
            binding?.rootLayout?.setTransitionListener(object : MotionLayout.TransitionListener {
                // Both fields belong to this listener instance; triggered makes bindGenderClicks
                // run at most once, and progress holds the last value reported.
                var triggered = false
                var progress = 0f

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, p: Float) {
                    progress = p
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    // A completion counts only if the last reported progress passed 0.9; one that
                    // ends near its start, e.g. at 0.1, binds nothing.
                    if (!triggered && progress > 0.9f) {
                        triggered = true
                        bindGenderClicks()
                    }
                }

                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
            })

            // Starts the intro by clicking the title icon in code, then disables it so the user
            // cannot start it again.
            binding?.titleIcon?.performClick()
            binding?.titleIcon?.isClickable = false
            contentInitialized = true
        }
    }

    private fun showGenderPromptDelayed(gender: Int) {
        // Waits 500 ms on the root layout's message queue before the prompt appears.
        binding?.rootLayout?.postDelayed({ showGenderPrompt(gender) }, 500)
    }

    private fun showGenderPrompt(gender: Int) {
        // Shows the prompt for gender 0 or for any other value, and opens the age step only after
        // the text animation finishes. The rows are hidden straight away.
        binding?.noticeText?.let { textView ->
            textView.text = if (gender == 0) "我是男生" else "我是女生"
            TextAnimUtils.animateText(textView, binding?.rootLayout) {
                AnalyticsUtil.navigate(CaptchaFragmentAge())
            }
        }
        binding?.femaleRow?.visibility = View.GONE
        binding?.maleRow?.visibility = View.GONE
    }

    /**
     * The two handlers mirror each other: the tapped row becomes selected and the other
     * deselected. submitGender then locks both rows until enableClicks runs.
     */
    private fun bindGenderClicks() {
        binding?.maleRow?.setOnClickListener { view ->
            binding?.femaleIcon?.isSelected = false
            binding?.femaleText?.isSelected = false
            binding?.maleIcon?.isSelected = true
            binding?.maleText?.isSelected = true
            binding?.maleRow?.isClickable = false
            binding?.femaleRow?.isClickable = true
            gender = 0
            // Persists the choice as 0 or 1 before the request is sent.
            StorageManager.get().put("register_sex", 0)
            submitGender()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding?.femaleRow?.setOnClickListener { view ->
            binding?.maleIcon?.isSelected = false
            binding?.maleText?.isSelected = false
            binding?.femaleIcon?.isSelected = true
            binding?.femaleText?.isSelected = true
            binding?.maleRow?.isClickable = true
            binding?.femaleRow?.isClickable = false
            gender = 1
            StorageManager.get().put("register_sex", 1)
            submitGender()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun submitGender() {
        binding?.maleRow?.isClickable = false
        binding?.femaleRow?.isClickable = false
        // An empty user id is sent when the session has none.
        val currentUserId = AppSession.currentUserId() ?: ""
        // Only 0 and 1 send a request and record an event; any other value does neither, though
        // both rows stay locked.
        when (gender) {
            0 -> {
                presenter.register(currentUserId, "0")
                EventTracker.track("page_gender_selecting", "button_gender_male")
            }
            1 -> {
                presenter.register(currentUserId, "1")
                EventTracker.track("page_gender_selecting", "button_gender_female")
            }
        }
    }

}
