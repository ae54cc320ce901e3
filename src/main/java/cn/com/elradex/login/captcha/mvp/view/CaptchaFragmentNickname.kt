package cn.com.elradex.login.captcha.mvp.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.motion.widget.MotionLayout
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaNicknameBinding
import cn.com.elradex.login.captcha.helper.CaptchaCallback
import cn.com.elradex.login.captcha.model.CaptchaModel
import cn.com.elradex.login.captcha.mvp.contract.CaptchaView
import app.login4.CaptchaPresenter
import cn.com.elradex.login.captcha.utils.TextAnimUtils
import app.log6.Logger
import member.util.EventTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.storage2.StorageManager
import app.common3.ToastUtils
import core.app.common.base.navigation.AnalyticsUtil
import com.daltavia.core.uikit.containers.BaseFragment
import java.util.regex.Matcher
import java.util.regex.Pattern

class CaptchaFragmentNickname : BaseFragment(), CaptchaView {

    private val tag: String = "CaptchaFragmentNickname"
    private var binding: LoginFragmentCaptchaNicknameBinding? = null
    /**
     * Set once the intro has been started, so the delayed block in initView triggers it at most
     * once per fragment instance.
     */
    private var introDone = false

    /**
     * Created in initView and called on each confirm with the tapped view.
     */
    private var callback: CaptchaCallback? = null

    init {
        // The presenter is given this fragment as its CaptchaView and a fresh CaptchaModel, but no
        // reference to it is kept here.
        CaptchaPresenter(this, CaptchaModel())
    }

    /**
     * Returns null for null, empty or longer-than-15 input, otherwise the input unchanged. For
     * example, a 16-character name gives null, which leads to the toast path.
     */
    private fun validateNickname(nickname: String?): String? {
        // 校验空和过长
        if (TextUtils.isEmpty(nickname)) return null
        if ((nickname?.length ?: 0) > 15) return null
        return nickname
    }

    private fun setupConfirmButton() {
        // This runs only from the transition listener, so the button has no handler until the
        // intro has finished.
        binding?.registerStepText?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                EventTracker.trackClick("page_nickname_filling", "button_confirm")

                // The text is read before the field is cleared below, and the delayed block uses
                // this captured value.
                val nick: String = binding?.verifyCodeInput?.text.toString()
                val cleaned = validateNickname(nick)

                // 清空并禁用按钮
                binding?.verifyCodeInput?.setText("")
                binding?.registerStepText?.isEnabled = false

                binding?.verifyCodeInput?.setText("")
                binding?.registerStepText?.isEnabled = false

                // When validation failed, the stored value is null.
                StorageManager.getPreferences().putString("register_nickname", cleaned)

                callback?.onClick(v!!)

                // The 400 ms delay runs after the callback has fired.
                binding?.verifyCodeInput?.postDelayed({
                    Logger.get().d(tag, "initClickListenerAge::nickname=$cleaned")

                    if (!TextUtils.isEmpty(cleaned)) {
                        binding?.loginTitle?.let {
                            // The title is prepared first, then given the new text, then animated.
                            // Navigation happens only in the animation's completion lambda.
                            TextAnimUtils.prepare(it, binding?.rootLayout, 0)
                        }
                        binding?.loginTitle?.text = cleaned
                        binding?.loginTitle?.let {
                            TextAnimUtils.animate(it, binding?.rootLayout) {
                                AnalyticsUtil.navigateTo(CaptchaFragmentLastStep())
                            }
                        }
                    } else {
                        ToastUtils.show("请重新输入昵称")
                    }
                }, 400)

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    private fun showKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.verifyCodeInput, 0)
    }

    /**
     * Makes the field focusable, focuses it, shows the soft keyboard, and asks the window to keep
     * soft input visible.
     */
    fun focusInput(editText: EditText?) {
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        showKeyboard()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    // 使用 Pattern 过滤仅保留字母、数字、汉字
    fun stripInvalidChars(str: String): String {
        // Matches every character outside the allowed set, and replaceAll removes them. For
        // example, "ab_1 汉!" becomes "ab1汉".
        val pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]")
        val m: Matcher = pattern.matcher(str)
        return m.replaceAll("")
    }

    private fun initView() {
        binding?.verifyCodeInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.length == 0) {
                    binding?.registerStepText?.isEnabled = false
                }
                // The button is enabled only for two or more characters: "a" disables it and "ab"
                // enables it.
                binding?.registerStepText?.isEnabled = !(s == null || s.length == 0 || s.toString().length < 2)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Calling setText here re-enters this watcher. On that second pass nothing is left to
            // strip, so the re-entry stops, and the cursor moves to the end of the filtered text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editedText = binding?.verifyCodeInput?.text.toString()
                // 仅允许英文、数字和汉字
                val stripped = stripInvalidChars(editedText)

                if (editedText != stripped) {
                    binding?.verifyCodeInput?.setText(stripped)
                    binding?.verifyCodeInput?.setSelection(stripped.trim().length)
                }
            }
        })

        // 返回
        binding?.backButton?.setOnClickListener(BackClickListener)

        callback = CaptchaCallback()

        // After 100 ms, the listener is installed before titleText is clicked, so completion of
        // any transition the click starts is observed.
        binding?.titleText?.postDelayed({
            if (!introDone) {
                binding?.rootLayout?.setTransitionListener(object : MotionLayout.TransitionListener {
                    private var isShowed = false
                    private var percent = 0f

                    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) { }
                    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) { percent = progress }
                    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) { }
                    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                        // handle is true only when the last reported progress was above 0.9. An
                        // end at 0.95 sets up the button once, and isShowed blocks repeats.
                        val handle = when {
                            percent > 0.9f -> true
                            else -> false
                        }
                        if (!isShowed && handle) {
                            isShowed = true
                            setupConfirmButton()
                            focusInput(binding?.verifyCodeInput)
                        }
                    }
                })

                binding?.titleText?.performClick()
                introDone = true
            }
        }, 100)

        // 根据性别显示提示语
        binding?.sendButton?.let {
            // The default is 0 when nothing is stored. 0 picks the first greeting and any other
            // value picks the second.
            val sex = StorageManager.getPreferences().getInt("register_sex", 0)
            if (sex == 0) {
                it.text = "小哥哥你好，这儿有很多适合你的人在\n等你！先给自己起个名字吧！"
            } else {
                it.text = "小姐姐你好，这儿有很多适合你的人在\n等你！先给自己起个名字吧！"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so initView runs only on first inflation and
        // listeners are not added twice.
        if (binding == null) {
            binding = LoginFragmentCaptchaNicknameBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Both presenter callbacks are left as no-ops on this screen.
     */
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPhoneAction(phoneNumber: String, action: String) {}
}
