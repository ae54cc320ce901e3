/*
 * Collects a name and an ID number, checks them and passes them to a caller-supplied callback,
 * with analytics events around the screen. newInstance puts optional tip and button texts in the
 * arguments and attaches the callback. onCreateView inflates the binding and calls initView, which
 * applies those texts and the compliance tips from ConfigManager, then wires the listeners. A tap
 * on the submit button runs submit, which rejects empty fields or an ID that fails
 * ResidentIdValidator with a toast. The exposure timer restarts in onResume and is reported in
 * onPause.
 */
package com.daltavia.feature.auth.ui

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthInputBinding
import tips.toast
import app.config6.ConfigManager
import app.auth.config.AuthStrings
import analytics.event2.DurationEvent
import member.identity.ResidentIdValidator
import keyboard.clearAndHideKeyboard
import app.log6.Logger
import app.auth.model.InputInfo
import app.auth.model.ResumeInfo
import app.auth.model.SubmitInfo
import org.koin.android.ext.android.inject
import app.router.config.Router
import app.common.util.isNullish

class AuthInputFragment : BaseFragment(true) {

    /**
     * Receives the trimmed name and ID, and only after both have passed the checks in submit.
     */
    fun interface SubmitCallback {
        fun onSubmit(name: String, id: String)
    }

    companion object {
        private const val AUTH_TIP = "auth_tip"
        private const val BUTTON_TEXT = "button_text"

        /**
         * Null or blank texts are still stored, but initView ignores them, so the layout's
         * defaults stay. The callback is kept in a field and is not put in the bundle.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(authTip: String? = null, buttonText: String? = null, callback: SubmitCallback? = null): AuthInputFragment {
            return AuthInputFragment().apply {
                val bundle = Bundle()
                bundle.putString(AUTH_TIP, authTip)
                bundle.putString(BUTTON_TEXT, buttonText)
                arguments = bundle
                this.callback = callback
            }
        }
    }

    /**
     * Assigned in onCreateView and cleared in onDestroy; binding dereferences it with !!, so any
     * access outside that span throws.
     */
    private var _binding: AuthApiFragmentAuthInputBinding? = null

    // Only valid between onCreateView and onDestroy
    private val binding get() = _binding!!
    /**
     * Set only through newInstance; when it is null, a valid submit only logs.
     */
    private var callback: SubmitCallback? = null
    val sensorsService: AnalyticsTracker by inject()
    val logger: Logger by inject()

    private val TAG = AuthInputFragment::class.java.simpleName

    /**
     * Measures visible time: the timer restarts on every onResume, and the elapsed duration is
     * tracked on every onPause.
     */
    private val exposeDurationEvent = DurationEvent(AuthStrings.text)

    /**
     * Must run after _binding is assigned, because each step reads binding.
     */
    private fun initView() {
        logger.i(TAG, "init ::")
        arguments?.getString(AUTH_TIP)?.also {
            if (it.isNotBlank()) {
                logger.i(TAG, "initView :: custom auth tip = $it")
                binding.secondHint.text = it
            }
        }
        arguments?.getString(BUTTON_TEXT)?.also {
            if (it.isNotBlank()) {
                logger.i(TAG, "initView sutom button text = $it")
                binding.submitButton.text = it
            }
        }
        // The keyboard is cleared before submit runs, whether or not validation then passes.
        binding.submitButton.setOnClickListener {
            requireActivity().clearAndHideKeyboard(null)
            submit()
        }
        // Both fields send the same InputInfo event when they gain focus; losing focus sends
        // nothing.
        binding.secondEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                logger.i(TAG, "initView :: onclick : track auth input event(name)")
                sensorsService.track(InputInfo())
            }
        }

        binding.firstEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                logger.i(TAG, "initView :: onclick : track auth input event(id)")
                sensorsService.track(InputInfo())
            }
        }

        // This listener is the only code here that changes the button's enabled state; the
        // starting state comes from the layout.
        binding.agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.submitButton.isEnabled = isChecked
        }
        // If the configuration or its compliance section is missing, the ?. chain yields null and
        // isNullish keeps the layout's own footer text.
        val realNameAuthTips = (ConfigManager.getConfiguration().get() as AppConfiguration?)?.compliance_tips_config?.real_name_auth_tips
        if (!realNameAuthTips.isNullish()) {
            binding?.footerText?.text = realNameAuthTips
        }
        val realNameNoticeTips = (ConfigManager.getConfiguration().get() as AppConfiguration?)?.compliance_tips_config?.real_name_notice_tips
        if (!realNameNoticeTips.isNullish()) {
            binding.helpText.text = realNameNoticeTips
        }
    }

    private fun submit() {
        // Tracked before validation, so rejected attempts are counted too.
        sensorsService.track(SubmitInfo())
        val name = binding.secondEditText.text?.toString()?.trim()
        val id = binding.firstEditText.text?.toString()?.trim()
        // Trimming turns whitespace-only input into an empty string, so "  " is rejected here like
        // an empty field.
        if (name == null || TextUtils.isEmpty(name) || id == null || TextUtils.isEmpty(id)) {
            logger.e(TAG, "submit :: name or id card number is empty")
            "请填写完整的资料".toast()
            return
        }
        // The ID format is checked only once both fields are non-empty, and a failure shows a
        // separate toast.
        if (!ResidentIdValidator.isValid(id)) {
            logger.e(TAG, "submit :: id card number verify failed")
            "请检查身份证号".toast()
            return
        }
        logger.i(TAG, "submit :: name and id card number provided")
        callback?.onSubmit(name, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is rebuilt and initView runs again on every onCreateView, so listeners are
        // attached to the new views each time.
        _binding = AuthApiFragmentAuthInputBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        sensorsService.track(exposeDurationEvent.trackDuration())
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, before the exposure timer restarts.
        sensorsService.track(ResumeInfo())
        exposeDurationEvent.restartTimer()
    }
}
