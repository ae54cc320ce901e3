/*
 * Implements a phone-rebinding screen: the user types a mainland-style mobile number, requests an
 * SMS captcha, then submits number and code to rebind the account. A TextWatcher regroups the
 * input as "xxx xxxx xxxx", and each edit re-runs checkState, which enables the captcha button.
 * Sending the captcha signs the request with an MD5 of sorted characters, then starts a 60-second
 * countdown that keeps the button disabled through isCountingDown. Submitting encrypts the number
 * and code, calls AuthApi.rebindPhone with bind_id and, on success, posts LogoutInfo. Views are
 * wired once, on the first onResume after the binding is inflated.
 */
package com.cydanix.feature.member.delete.bindphone

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.launchHttp
import app.common.request.request
import app.common2.NetworkUtil
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.member.captcha.AuthApi
import app.member.captcha.CaptchaService
import app.router.config.Router
import app.util7.Crypto
import app.util7.Md5Utils
import auth.model.LogoutInfo
import com.cydanix.feature.member.delete.databinding.ActivityAccountPhoneChangeBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import login.countdown.CaptchaCountDownTimer
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChangePhoneFragment : BaseFragment() {
    /**
     * Inflated once in onCreateView and reused across view recreation; every helper returns early
     * while it is still null.
     */
    private var mBinding: ActivityAccountPhoneChangeBinding? = null

    /**
     * Sent unchanged as the third argument of rebindPhone; nothing in this class assigns it.
     */
    var bind_id: String? = null

    /**
     * True from downTimer until onFinish; checkState reads it so typing cannot re-enable the
     * captcha button mid-countdown.
     */
    private var isCountingDown = false

    /**
     * Guards onResume so listeners and the TextWatcher are attached only once, not on every
     * resume.
     */
    private var viewInitialized = false

    @SuppressLint("SetTextI18n")
    private fun downTimer() {
        val binding = mBinding ?: return
        // 60000 ms total with 1000 ms ticks gives about sixty onTick2 updates of the remaining
        // seconds on hintText.
        val countDownTimer = CaptchaCountDownTimer(
            binding.hintText,
            60000,
            1000,
            object : CaptchaCountDownTimer.Listener {
                override fun onTick2(remainSecond: Long) {
                    binding.hintText.text = "重新获取（${remainSecond}s）"
                }

                // Re-enables the button without rechecking the phone text; the next edit's
                // checkState applies the number rule again.
                override fun onFinish() {
                    isCountingDown = false
                    binding.hintText.setTextColor(Color.parseColor("#35DCC5"))
                    binding.hintText.setBackgroundResource(R.drawable.phone_button_background)
                    binding.hintText.isEnabled = true
                }
            })
        countDownTimer.start()
        // Set after start so checkState, triggered by later edits, keeps hintText disabled for the
        // whole countdown.
        isCountingDown = true
        binding.hintText.isEnabled = false
        binding.hintText.setTextColor(Color.parseColor("#8835DCC5"))
        binding.hintText.setBackgroundResource(R.drawable.phone_button_background)
    }

    private fun formatPhoneInput(editText: EditText?, clearIcon: ImageView?) {
        if (editText == null) {
            return
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs on each edit, including the one caused by setText below, so the formatted text
            // comes back through here once.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    return
                }
                // Regroup the digits as "xxx xxxx xxxx"
                val str: StringBuilder = StringBuilder()
                for (i in s.indices) {
                    // Spaces survive only at indexes 3 and 8, their slots in "xxx xxxx xxxx";
                    // spaces anywhere else are dropped.
                    if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8 && s[i] == ' ') {
                        continue
                    } else {
                        str.append(s[i])
                        // When the builder reaches length 4 or 9 with a digit last, a space goes
                        // before that digit: "1381" becomes "138 1".
                        if (str.length == PHONE_INDEX_4 || str.length == PHONE_INDEX_9) {
                            if (str[str.length - 1] != ' ') {
                                str.insert(str.length - 1, ' ')
                            }
                        }
                    }
                }
                // Formatted text equals itself on the second pass, so this comparison stops
                // setText from recursing forever.
                if (str.toString() != s.toString()) {
                    // Cursor trace: typing the fourth digit gives start=3, before=0; str[3] is a
                    // space, so index=3+1+1=5, right after "138 1".
                    var index = start + 1
                    if (str[start] == ' ') {
                        if (before == 0) {
                            index++
                        } else {
                            index--
                        }
                    } else {
                        if (before == 1) {
                            index--
                        }
                    }
                    editText.setText(str.toString())
                    // Exceptions from setSelection are printed and the cursor stays where setText
                    // left it.
                    try {
                        editText.setSelection(index)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }

            // Shows the clear icon only for non-empty text, then re-evaluates whether the captcha
            // button may be enabled.
            override fun afterTextChanged(s: Editable) {
                if (!s.isEmpty()) {
                    clearIcon?.setVisibility(View.VISIBLE)
                } else {
                    clearIcon?.setVisibility(View.GONE)
                }
                checkState()
            }
        })
    }

    private fun initView() {
        val binding = mBinding ?: return
        binding.tipText.text = getString(R.string.changePhoneTip)
        // Tapping clearPhoneIcon leaves the screen through the shared navigator rather than
        // clearing text.
        binding.clearPhoneIcon.setOnClickListener {
            NavigatorHolder.instance.popBack()
        }
        // clearCodeIcon acts as the phone field's clear icon here, and its click handler below
        // empties phoneEdit.
        formatPhoneInput(binding.phoneEdit, binding.clearCodeIcon)
        binding.hintText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendCaptcha(binding.phoneEdit.text.toString())
            }
        })
        binding.submitButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                rebindPhone(
                    binding.phoneEdit.text.toString(),
                    binding.codeEdit.text.toString()
                )
            }
        })
        binding.clearCodeIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                binding.phoneEdit.setText("")
            }
        })
    }

    private fun checkState() {
        val binding = mBinding ?: return
        val phoneNum: String = binding.phoneEdit.text.toString()
        // Length 13 is 11 digits plus the two inserted spaces; the regex check then confirms the
        // digits themselves.
        binding.hintText.isEnabled = !isCountingDown && phoneNum.length == 13 && verifyPhoneNumber(phoneNum)
    }

    private fun verifyPhoneNumber(phoneNum: String): Boolean {
        // An 11-digit number whose first digit is 1; spaces are removed before matching.
        val phoneNumberRegex: String = "^1\\d{10}$"
        val pattern: Pattern = Pattern.compile(phoneNumberRegex)
        val matcher: Matcher = pattern.matcher(phoneNum.replace(" ", "", false))
        return if (TextUtils.isEmpty(phoneNum)) false else matcher.matches()
    }

    private fun sendCaptcha(phone: String) {
        // An empty string already fails the regex, so this check returns first with its own
        // message.
        if (!verifyPhoneNumber(phone)) {
            ToastUtils.showText("请输入真实的手机号")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showText("请输入手机号")
            return
        }
        if (!NetworkUtil.isNetworkConnected2(this.getContext())) {
            ToastUtils.showText("请检查网络是否可用")
            return
        }
        // Unix time in whole seconds; the same string goes into the sign input and the timestamp
        // parameter.
        val timestamp: String = (System.currentTimeMillis() / 1000).toString() + ""
        var sign: String = ""
        try {
            // The sign is the MD5 of the sorted characters of phone + timestamp
            val md5: String? = Md5Utils.getStringMd5(
                stringSort(
                    phone + timestamp,
                )
            )
            if (md5 != null) {
                sign = md5
            }
        } catch (e2: NoSuchAlgorithmException) {
            e2.printStackTrace();
        }
        val signParams: HashMap<String, String> = HashMap()
        signParams["sign"] = sign
        signParams["timestamp"] = timestamp
        signParams["phone"] = Crypto.encrypt(
            phone.replace(
                " ",
                "",
                false
            ), Crypto.CipherKey.MEMBER
        )
        // downTimer follows sendCaptcha inside the block, so the countdown starts only after the
        // call returns.
        lifecycleScope.launchHttp {
            val service = RetrofitProvider.instance.getInstanceForClass(CaptchaService::class.java)
            service.sendCaptcha(signParams);
            downTimer()
        }
    }

    private fun rebindPhone(phone: String, code: String) {
        // Checks run in order empty, format, then code, each showing its own toast and aborting.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showText("请输入手机号")
            return
        }
        if (!verifyPhoneNumber(phone)) {
            ToastUtils.showText("请输入真实的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showText("请输入验证码")
            return
        }
        val phoneNum: String = phone.replace(
            " ",
            "",
            false
        )
        // Both values are encrypted with the MEMBER key; the phone is sent without spaces.
        val psonNum: String? = Crypto.encrypt(phoneNum, Crypto.CipherKey.MEMBER)
        val veriCode: String? = Crypto.encrypt(code, Crypto.CipherKey.MEMBER)
        val authApi: AuthApi = RetrofitProvider.instance.getInstanceForClass(AuthApi::class.java)
        val call = authApi.rebindPhone(psonNum, veriCode, bind_id)
        // Success shows a toast and posts LogoutInfo for other event-bus subscribers; transport
        // failures go to ApiErrorHandler with the application context.
        call.request {
            onSuccess = { call, response ->
                ToastUtils.showText("绑定成功，请重新登录")
                EventBusProxy.post(LogoutInfo())
            }
            onError = { call, response ->

            }
            onFailure = { call, t ->
                ApiErrorHandler.handleException(AppGlobals.appContext, t)
            }
        }
    }

    /**
     * Sorts by UTF-16 code unit, so "b1a" becomes "1ab" and spaces sort before digits.
     */
    private fun stringSort(str: String): String {
        val c: CharArray = str.toCharArray()
        Arrays.sort(c)
        var s: String = ""
        for (n: Char in c) {
            s += n
        }
        return s
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the existing binding when the view is recreated, so entered text and listeners
        // survive.
        if (mBinding == null) {
            mBinding = ActivityAccountPhoneChangeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // initView needs mBinding, which exists by now because onCreateView runs before onResume.
        if (!viewInitialized) {
            viewInitialized = true
            initView();
        }
    }

    companion object {
        /**
         * 3 and 8 are the indexes where spaces are allowed; 4 and 9 are the lengths that trigger
         * inserting one.
         */
        val PHONE_INDEX_3 = 3;
        val PHONE_INDEX_4 = 4;
        val PHONE_INDEX_8 = 8;
        val PHONE_INDEX_9 = 9;
    }
}
