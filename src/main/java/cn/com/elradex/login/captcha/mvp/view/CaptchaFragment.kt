/*
 * Shows the phone-number entry screen of the captcha login flow and asks the presenter to send a
 * verification code. Each edit of the phone field goes through a TextWatcher that regroups the
 * digits with spaces, moves the cursor, and then re-evaluates the send and submit buttons. The
 * submit click passes the trimmed number and the current scene to CaptchaPresenter.
 * navigateToCaptcha and showLoading are the CaptchaView callbacks, and the first of them opens the
 * code-input fragment. The binding is inflated once and kept, and the stored login type read at
 * that moment fixes the title, the analytics page name and the scene.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.content.Context
import android.net.Proxy
import android.os.Build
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
import android.widget.ImageView
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaBinding
import com.daltavia.core.uikit.containers.BaseFragment
import module.account.auth.login.captcha.mvp.view.CaptchaView
import app.login4.CaptchaPresenter
import cn.com.elradex.login.captcha.model.CaptchaModel
import login.callback.LoginCallback as VerifyListener
import login.model.LoginAction
import lib.service.common.base.CaptchaResponse
import member.util.EventTracker
import app.common2.NetworkUtils
import app.storage2.StorageManager
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import sdk.core.text.phone.format.PhoneFormatRules
import java.util.regex.Pattern

class CaptchaFragment : BaseFragment(), CaptchaView, View.OnClickListener {

    /**
     * Kept across view re-creation. onCreateView inflates and wires the binding only while it is
     * null, so listeners and text watchers are attached once.
     */
    private var binding: LoginFragmentCaptchaBinding? = null
    /**
     * Analytics page name sent with EventTracker.track. updateTitleForLoginType switches it to the
     * binding page only for the "wechat" type.
     */
    private var pageName = "page_phone_number_input"
    /**
     * Built with the fragment itself as its CaptchaView, so it already exists when newInstance
     * sets its listener.
     */
    private var presenter: CaptchaPresenter = CaptchaPresenter(this, CaptchaModel())
    /**
     * Scene whose enum name is passed to LoginAction.of. It becomes auth_bind only for the
     * "wechat" login type.
     */
    private var loginType = CaptchaScene.login
    
    companion object {
        private val TAG = CaptchaFragment::class.java.simpleName
        /**
         * The listener is stored on the presenter instead of in the arguments bundle; only the
         * "other" flag goes into arguments.
         */
        fun newInstance(verifyListener: VerifyListener, other: Boolean = false) = CaptchaFragment().apply {
            setVerifyListener(verifyListener)
            arguments = Bundle().apply {
                putBoolean("other", other)
            }
        }
    }

    private fun setVerifyListener(verifyListener: VerifyListener) {
        presenter.listener = verifyListener
    }

    /**
     * Constant names travel as strings through LoginAction.of(loginType.name), so renaming one
     * changes the value the presenter receives.
     */
    enum class CaptchaScene { //登录
        login,

        //绑定手机号
        auth_bind,

        //验证码
        verification
    }

    /**
     * 根据手机号更新发送按钮状态
     */
    private fun updateSendButton(phone: String?) {
        if (phone == null) return
        // The caller strips spaces first, so 11 is the bare digit count here. Any other length
        // disables the button.
        if (phone.length == 11){
            // While the send label contains "S", the button stays disabled even for a valid
            // number.
            if (binding?.stateTvSend?.text?.contains("S") == true) {
                binding?.stateTvSend?.isEnabled = false
                return
            }
            // Eleven digits that are not a 1 followed by ten digits show this toast on every such
            // text change.
            if (!isValidPhone(phone)) {
                ToastUtils.show("手机号错误")
                binding?.stateTvSend?.isEnabled = false
                return
            }
            binding?.stateTvSend?.isEnabled = true
        }else{
            binding?.stateTvSend?.isEnabled = false
        }
    }

    private fun updateNextButton(){
        val input = binding?.etPhone?.text
        val inputString = input.toString()
        // The field still holds the grouping spaces. A 13-character text that passes isValidPhone,
        // which strips spaces, therefore means 11 digits plus two spaces.
        val isVerify = inputString.length == 13 && isValidPhone(inputString)
        binding?.btnSubmit?.isEnabled = isVerify
    }

    /**
     * 格式化手机号
     */
    private fun bindPhoneFormatter(
        editText: EditText?,
        delBtn: ImageView?
    ) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    delBtn?.visibility = View.VISIBLE
                } else {
                    delBtn?.visibility = View.GONE
                }
                // The spaces come from the formatter below, so they are removed before the length
                // check.
                val phoneString = editable.toString().replace(" ", "")
                updateSendButton(phone = phoneString)
                updateNextButton()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence.isNullOrEmpty()) return
                // Rebuilds the text. Spaces outside the two separator positions are dropped, and
                // when the builder reaches a group length without ending in a space, a space is
                // inserted before its last character.
                val trr = StringBuilder()
                for (position in charSequence.indices) {
                    // 分隔位置上的空格保留，其余空格去掉
                    if (position != PhoneFormatRules.firstSpaceIndex() && position != PhoneFormatRules.secondSpaceIndex() && charSequence[position] == ' ') continue
                    trr.append(charSequence[position])
                    if ((trr.length == PhoneFormatRules.firstGroupLength() || trr.length == PhoneFormatRules.secondGroupLength()) && trr[trr.length - 1] != ' ') {
                        trr.insert(trr.length - 1, ' ')
                    }
                }
                // Rewrites only when formatting changed something. setText fires this watcher
                // again, and on that pass the text already matches, which ends the recursion.
                if (trr.toString() != charSequence.toString()) {
                    // i is the edit start and i1 the count of replaced characters. The cursor
                    // starts one past the edit. If a separator lands at i, an insertion skips past
                    // it and a deletion steps back; a single-character deletion elsewhere also
                    // steps back. Example: an insertion at i=3 where trr[3] is a space gives index
                    // 5.
                    var index: Int = i + 1
                    when {
                        trr.getOrNull(i) == ' ' -> when {
                            i1 == 0 -> index++
                            else -> index--
                        }
                        i1 == 1 -> index--
                    }
                    editText?.setText(trr.toString())
                    // setSelection throws when index lies outside the new text. The exception is
                    // printed and formatting still stands.
                    try {
                        editText?.setSelection(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Hands the next screen the same login listener, wrapped in a CaptchaResponse, plus the phone
     * number and action as arguments.
     */
    override fun navigateToCaptcha(phoneNumber: String, action: String) {
        val fragment = CaptchaFragmentInput()
        fragment.handleResponse(CaptchaResponse(presenter.listener))
        fragment.arguments = Bundle().also {
            it.putString("phone_number", phoneNumber)
            it.putString("phone_action", action)
        }
        AnalyticsUtil.open(fragment)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                hideKeyboard()
                AnalyticsUtil.back()
            }
            R.id.state_tv_send -> {

            }
            R.id.iv_clear -> {
                binding?.etPhone?.setText("")
            }
            R.id.btn_submit -> {
                // Disabled before sending. Only a later text change through updateSendButton
                // enables it again.
                binding?.stateTvSend?.isEnabled = false
                val phone = binding?.etPhone?.text.toString()
                if (TextUtils.isEmpty(phone)) return
                // The proxy and network checks only warn; the request is sent either way.
                if (isProxyEnabled(context)) {
                    ToastUtils.show("您已链接代理，可能造成APP无法使用")
                }
                if (!NetworkUtils.isAvailable(context)) {
                    ToastUtils.show("请检查网络是否可用")
                }
                EventTracker.track(pageName, "click_obtain_verification_code")
                // trim removes only outer whitespace, so the number reaches the presenter with its
                // inner grouping spaces.
                presenter.sendCaptcha(phone.trim(), LoginAction.of(loginType.name))
            }
            R.id.iv_captcha -> {
                binding?.etCaptcha?.setText("")
            }
        }
    }

    private fun initListener() {
        binding?.ivClear?.setOnClickListener(this)
        binding?.btnSubmit?.setOnClickListener(this)
        binding?.stateTvSend?.setOnClickListener(this)
        binding?.ivCaptcha?.setOnClickListener(this)
        binding?.btnBack?.setOnClickListener(this)
    }

    private fun initView() {
        focusInput(binding?.etPhone)
        // The clear icon's visibility follows the phone text through this watcher, which also
        // drives both buttons.
        bindPhoneFormatter(binding?.etPhone, binding?.ivClear)
        binding?.etCaptcha?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable?.run {
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the field
                    // does not shift.
                    binding?.ivCaptcha?.visibility = if (toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    updateNextButton()
                }
            }
        })
    }

    private fun updateTitleForLoginType() {
        // Read once per inflation. An absent key falls back to "phone" and takes the else branch.
        val loginType = StorageManager.sharedPreferences().getString("loging_type_current", "phone")
        when (loginType) {
            "wechat" -> {
                pageName = "page_binding_phone_number_input"
                this.loginType = CaptchaScene.auth_bind
                binding?.tvTitle?.text = "绑定手机号码"
                binding?.tvSubtitle?.text = resources.getString(R.string.binding_phone)
            }
            "jguang" -> {
                binding?.tvTitle?.text = "绑定手机号码"
                binding?.tvSubtitle?.text = resources.getString(R.string.binding_phone)
            }
            else -> {
                pageName = "page_phone_number_input"
                binding?.tvTitle?.text = "手机号登录"
                binding?.tvSubtitle?.text = resources.getString(R.string.login_phone)
            }
        }
    }

    private fun focusInput(editText: EditText?) {
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        // Asks the activity window to keep the keyboard shown; onResume also requests it
        // explicitly.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun showKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding?.etPhone, 0)
    }

    private fun hideKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view token from this window is accepted, so the captcha field's token closes the
        // keyboard even when the phone field has focus.
        inputMethodManager.hideSoftInputFromWindow(binding?.etCaptcha?.windowToken, 0)
    }

    private fun isValidPhone(phone: String): Boolean {
        // Requires a leading 1 and then exactly ten digits after all spaces are removed. An empty
        // string fails before the regex runs.
        val pattern = "^1\\d{10}$"
        return (!TextUtils.isEmpty(phone) && Pattern.compile(pattern).matcher(phone.replace(" ", "")).matches())
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    private fun isProxyEnabled(context: Context?): Boolean {
        val proxyHost: String?
        val proxyPort: Int

        // Newer releases read the JVM proxy properties, and older ones ask android.net.Proxy using
        // the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost")
            val portStr = System.getProperty("http.proxyPort")
            // A missing port property becomes -1, which makes the method return false even when a
            // host is set.
            proxyPort = Integer.parseInt(portStr ?: "-1")
        } else {
            proxyHost = Proxy.getHost(context)
            proxyPort = Proxy.getPort(context)
        }

        return proxyHost?.isNotEmpty() == true && proxyPort != -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = LoginFragmentCaptchaBinding.inflate(inflater, container, false)
            initView()
            initListener()
            updateTitleForLoginType()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, after onCreateView has focused the phone field, so the keyboard
        // opens for that field.
        showKeyboard()
    }
}
