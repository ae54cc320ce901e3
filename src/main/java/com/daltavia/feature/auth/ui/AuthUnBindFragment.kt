/*
 * Shows a form that takes a name and an ID number, checks them and hands them to a SubmitCallback.
 * newInstance puts an optional tip and button label into the arguments Bundle and keeps the
 * callback on the instance. onCreateView inflates the binding, then initView applies those texts,
 * wires the listeners and loads a notice from module config. Analytics events go out on field
 * focus, on submit, on resume and, as a timed event, on pause.
 */
package com.daltavia.feature.auth.ui
import app.auth.config.AuthStrings

import com.daltavia.feature.auth.R

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.model.InputInfo
import app.auth.model.ResumeInfo
import app.auth.model.SubmitInfo
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import org.koin.android.ext.android.inject
import app.log6.Logger
import app.router.config.Router
import app.util7.KeyboardUtils
import analytics.AnalyticsTracker
import analytics.event2.DurationEvent
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthInputUnbindBinding
import member.identity.ResidentIdValidator

class AuthUnBindFragment : BaseFragment(true) {
    private var _binding: AuthApiFragmentAuthInputUnbindBinding? = null

    /**
     * Valid only from onCreateView until onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    val sensorsService: AnalyticsTracker by inject()

    val logger: Logger by inject()

    /**
     * Set only by newInstance and not kept in the arguments Bundle; when it is null, a submit that
     * passes validation ends without effect.
     */
    private var callback: SubmitCallback? = null

    companion object {
        private const val AUTH_TIP = "auth_tip"
        private const val BUTTON_TEXT = "button_text"

        @JvmStatic
        @JvmOverloads
        fun newInstance(authTip: String? = null, buttonText: String? = null, callback: SubmitCallback? = null) =
            AuthUnBindFragment().apply {
                // Null values are stored as they are; initView treats a missing or blank string as
                // no override and keeps the layout text.
                this.arguments = Bundle().apply {
                    putString(AUTH_TIP, authTip)
                    putString(BUTTON_TEXT, buttonText)
                }
                this.callback = callback
            }
    }

    /**
     * One event object is reused: onResume calls restartTimer and onPause tracks trackDuration, so
     * each pause is paired with the latest resume.
     */
    private val exposeDurationEvent = DurationEvent(AuthStrings.text)

    private fun initView() {
        logger.i(TAG, "init ::")

        arguments?.getString(AUTH_TIP)?.let {
            if (!it.isBlank()) {
                logger.i(TAG, "initView :: custom auth tip = $it")
                binding.thirdLabel.text = it
            }
        }

        arguments?.getString(BUTTON_TEXT)?.let {
            if (!it.isBlank()) {
                logger.i(TAG, "initView sutom button text = $it")
                binding.submitButton.text = it
            }
        }

        binding.submitButton.setOnClickListener {
            KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
            submit()
        }

        // submit reads secondEditText as the name and firstEditText as the id; both fields send
        // the same InputInfo event and differ only in the log line.
        binding.secondEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logger.i(TAG, "initView :: onclick : track auth input event(name)")
                sensorsService.track(InputInfo())
            }
        }

        binding.firstEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logger.i(TAG, "initView :: onclick : track auth input event(id)")

                sensorsService.track(InputInfo())
            }
        }

        // This listener is the only code here that changes the submit button's enabled state, so
        // the button follows the checkbox from its first toggle on.
        binding.agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.submitButton.isEnabled = isChecked
        }

        // Any link in this config chain may be null; the notice label keeps its layout text unless
        // the tip passes the isNullish check.
        val real_name_auth_tips = ConfigManager.getModuleConfigHolder().get()?.compliance_tips_config?.real_name_auth_tips
        if (!real_name_auth_tips.isNullish()) {
        binding.noticeLabel.text = real_name_auth_tips
        }
    }

    private fun submit() {
        sensorsService.track(SubmitInfo())

        // Trimming before the empty check means whitespace-only input, for example "  " becoming
        // "", gets the same toast as a blank field.
        val name = binding.secondEditText.text?.toString()?.trim()
        val id = binding.firstEditText.text?.toString()?.trim()
        if (name == null || TextUtils.isEmpty(name) || id == null || TextUtils.isEmpty(id)) {
            logger.e(TAG, "submit :: name or id card number is empty")
            ToastUtils.showToast("请填写完整的资料")
            return
        }

        // Only an id that ResidentIdValidator accepts reaches the callback; the name is checked
        // only for being non-empty.
        if (ResidentIdValidator.isValid(id).not()) {
            logger.e(TAG, "submit :: id card number verify failed")
            ToastUtils.showToast("请检查身份证号")
            return
        }

        logger.i(TAG, "submit :: name and id card number accepted")

        callback?.onSubmit(name, id)
    }


    private val TAG = AuthUnBindFragment::class.java.simpleName


    //===================life cycle=================//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AuthApiFragmentAuthInputUnbindBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access through binding throws instead of touching the destroyed view
        // tree.
        _binding = null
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
        sensorsService.track(ResumeInfo())
        exposeDurationEvent.restartTimer()
    }

    fun interface SubmitCallback {
        fun onSubmit(name: String, id: String)
    }

}
