/*
 * Drives a screen where the user types a phone number, requests a captcha for it and submits both
 * for verification. onCreateView inflates the binding once and calls initView, which wires the
 * phone field's 3-4-4 space formatting and the button listeners. Text changes call checkState,
 * which enables the captcha button only for a valid, fully formatted number when no countdown is
 * running. sendCaptcha sends a signed request and then starts the 60-second countdown through
 * downTimer. rebindPhone encrypts phone and captcha, posts them, and on success builds the
 * "/account/phone/change" route with the returned bind_id.
 */
package com.cydanix.feature.member.delete.bindphone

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
import app.common.request.HttpLauncher
import app.common2.NetworkUtil
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.member.captcha.AuthApi
import app.member.captcha.CaptchaService
import app.router.config.Router
import app.util7.Crypto
import app.util7.Md5Utils
import com.cydanix.feature.member.delete.databinding.ActivityAccountValidOldPhoneBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.regex.Pattern
import login.countdown.CaptchaCountDownTimer

class ValidOldPhoneFragment : BaseFragment() {

    /**
     * Positions 3 and 8 are where spaces sit in a formatted number; lengths 4 and 9 are when a
     * space is pushed in front of the last character.
     */
    companion object {
        private val PHONE_INDEX_3 = 3
        private val PHONE_INDEX_4 = 4
        private val PHONE_INDEX_8 = 8
        private val PHONE_INDEX_9 = 9
    }

    /**
     * Kept once created, so onCreateView reuses the same views and listeners rather than inflating
     * again.
     */
    private var mBinding: ActivityAccountValidOldPhoneBinding? = null

    /**
     * Set by downTimer and read by checkState, so typing during the countdown cannot re-enable the
     * captcha button.
     */
    private var isCountingDown = false

    /*
     * 检查按钮状态
     * */
    private fun checkState() {
        //判断“发送验证码的按钮显示状态”
        val mobile = mBinding?.phoneEdit?.text.toString()
        // A length of 13 means 11 digits plus the two formatting spaces, e.g. "138 1234 5678".
        mBinding?.hintText?.isEnabled = !isCountingDown && mobile.length == 13 && verifyPhoneNumber(mobile)
    }

    fun downTimer() {
        mBinding?.apply {
            // Runs for 60000 ms with a tick every 1000 ms; onFinish clears the flag and restores
            // the full-colour, enabled button.
            CaptchaCountDownTimer(hintText, 60000, 1000, object : CaptchaCountDownTimer.Listener {
                override fun onTick2(millisUntilFinished: Long) {
                    hintText.text = "重新获取（${millisUntilFinished}s）"
                }

                override fun onFinish() {
                    isCountingDown = false
                    hintText.setTextColor(Color.parseColor("#008AFF"))
                    hintText.setBackgroundResource(R.drawable.captcha_button_bg)
                    hintText.isEnabled = true
                }
            }).start()
            isCountingDown = true
            hintText.isEnabled = false
            // The "#88" prefix is an ARGB alpha, giving a semi-transparent version of the
            // "#008AFF" colour used in onFinish.
            hintText.setTextColor(Color.parseColor("#88008AFF"))
            hintText.setBackgroundResource(R.drawable.captcha_button_bg)
        }
    }

    private fun formatPhoneInput(
        editText: EditText?,
        iconView: ImageView?
    ) {
        editText?.addTextChangedListener(object : TextWatcher {

            // Shows the icon only while there is text, then re-evaluates whether the captcha
            // button may be enabled.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    iconView?.visibility = View.VISIBLE
                } else {
                    iconView?.visibility = View.GONE
                }
                checkState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                charSequence?.let {
                    if (it.isEmpty()) return
                    //按 3-4-4 的格式重新插入空格
                    val str = StringBuilder()
                    var i = 0
                    val length = charSequence.length
                    while (i < length) {
                        // Spaces at positions 3 and 8 of the old text are kept; any space
                        // elsewhere is dropped, so stray or misplaced spaces are removed.
                        if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8) {
                            if (charSequence[i] == ' ') {
                                i++
                                continue
                            }
                        }
                        str.append(charSequence[i])
                        // Trace for "13812345": the fourth character makes "1381", rewritten to
                        // "138 1"; the length then reaches 9 at "138 12345", rewritten to "138
                        // 1234 5".
                        if ((str.length == PHONE_INDEX_4 || str.length == PHONE_INDEX_9) && str[str.length - 1] != ' ') {
                            val char = str[str.length - 1]
                            str.deleteCharAt(str.length - 1)
                            str.append(" ").append(char)
                        }
                        i++
                    }
                    // setText re-enters this watcher, and the reformatted text then equals itself,
                    // which stops the recursion.
                    if (str.toString() != charSequence.toString()) {
                        // Cursor moves past an inserted space when typing (before == 0) and back
                        // over it when deleting; a plain one-character delete also steps back one.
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
                        // The computed index can fall outside the new text, so a failing
                        // setSelection is only printed and the text keeps its default cursor.
                        try {
                            editText.setSelection(index)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    private fun initView() {
        mBinding?.apply {
            tipText.text = getString(R.string.oldPhoneTip)
            clearPhoneIcon.setOnClickListener {
                NavigatorHolder.instance.popBack()
            }
            // Passes clearCodeIcon as the icon that shows and hides with the phone text.
            formatPhoneInput(phoneEdit, clearCodeIcon)
            hintText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sendCaptcha(phoneEdit.text.toString())
                }

            })

            submitButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    rebindPhone(phoneEdit.text.toString(), codeEdit.text.toString())
                }

            })

            clearCodeIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Clearing fires afterTextChanged, which hides this icon and disables the
                    // captcha button again.
                    phoneEdit.setText("")
                }

            })
        }
    }

    //换绑手机号
    private fun rebindPhone(phone: String, captcha: String) {

        // Checks run in order, and the first failure shows its toast and stops before any request
        // is built.
        when {
            TextUtils.isEmpty(phone) -> {
                ToastUtils.showText("请输入手机号")
                return
            }

            !verifyPhoneNumber(phone) -> {
                ToastUtils.showText("请输入真实的手机号")
                return
            }

            TextUtils.isEmpty(captcha) -> {
                ToastUtils.showText("请输入验证码")
                return
            }
        }

        val params: MutableMap<String, String> = HashMap()
        // Spaces are stripped before encryption so the server receives only the 11 digits.
        params["phone"] = Crypto.encrypt(
            phone.replace(" ", ""), Crypto.CipherKey.MEMBER
        )
        params["captcha"] = Crypto.encrypt(captcha, Crypto.CipherKey.MEMBER)
        params["action"] = "verification"

        val call = RetrofitProvider.getInstance(AuthApi::class.java).verifyPhone(params)
        HttpLauncher.enqueue(call) {
            // body may be null, in which case bind_id is added as null.
            onSuccess { _, body ->
                Router.buildRoute("/account/phone/change")
                    .addParameter("bind_id", body?.bind_id)
                    .build()
            }
            onError { _, body ->
            }
            onFailure { _, throwable ->
                ApiErrorHandler.handleException(AppGlobals.appContext, throwable)
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun sendCaptcha(phone: String) {

        if (!verifyPhoneNumber(phone)) {
            ToastUtils.showText("请输入真实的手机号")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showText("请输入手机号")
            return
        }
        if (!NetworkUtil.isNetworkConnected2(context)) {
            ToastUtils.showText("请检查网络是否可用")
            return
        }

        // Seconds since the epoch, sent as-is and mixed into the signature.
        val timestamp = "${System.currentTimeMillis() / 1000}"
        var sign = ""

        try {
            // The phone still carries its formatting spaces here, and they sort to the front; if
            // MD5 is unavailable the request goes out with an empty sign.
            sign = Md5Utils.getStringMd5(stringSort("${phone}$timestamp")) ?: ""
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        val params: HashMap<String, String> = HashMap()
        params["sign"] = sign
        params["timestamp"] = timestamp
        params["phone"] = Crypto.encrypt(
            phone.replace(" ", ""), Crypto.CipherKey.MEMBER
        )
        params["action"] = "member_bind"

        // downTimer runs after sendCaptcha returns within the same launched block.
        HttpLauncher.launch(lifecycleScope) {
            val api = RetrofitProvider.getInstance(CaptchaService::class.java)
            api.sendCaptcha(params)
            downTimer()
        }
    }

    /**
     * Sorts characters by code value and joins them, e.g. "31 2" becomes " 123".
     */
    private fun stringSort(str: String): String {
        val chars = str.toCharArray()
        Arrays.sort(chars)
        var sortStr = ""
        chars.forEach {
            sortStr += it
        }
        return sortStr
    }

    /**
     * 验证输入的手机号是否真实有效
     *
     * @param phoneNumber 输入的手机号
     * @return 是否匹配手机号的合法性
     */
    private fun verifyPhoneNumber(phoneNumber: String): Boolean {
        val pattern = Pattern.compile("^1\\d{10}$")
        //去掉空格
        val phone = phoneNumber.replace(" ", "")
        val matcher = pattern.matcher(phone)
        return !TextUtils.isEmpty(phoneNumber) && matcher.matches()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when null keeps listeners from being attached twice if the view is
        // requested again.
        if (mBinding == null) {
            mBinding = ActivityAccountValidOldPhoneBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
    }

}
