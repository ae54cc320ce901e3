/*
 * Verifies the member by SMS code before a logout request. The first onCreateView inflates the
 * binding and wires the views, then shows a title built from the stored phone and immediately
 * requests an SMS code. The user's typed code is encrypted and posted with the device's distinct
 * id. A zero result code runs logoutAccount, which posts a LogoutInfo event. The binding is kept
 * across view recreations, so setup and the SMS request run only once per fragment instance.
 */
package com.cydanix.feature.member.delete.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.cydanix.feature.member.delete.bean.AuditResult
import com.cydanix.feature.member.delete.databinding.ActivityPhoneAuthenticationBinding
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.uikit.containers.BaseFragment
import app.session.AuthSession
import app.util7.Crypto as CryptoUtil
import app.util7.Md5Utils
import app.member.captcha.AuthApi
import app.member.captcha.CaptchaService
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.launchHttp
import app.common.request.request
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import auth.model.LogoutInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.HashMap

class PhoneAuthenticationFragment : BaseFragment() {

    val TAG = PhoneAuthenticationFragment::class.java.name

    /**
     * Holds the stored member phone, or stays empty when none is stored; only the title uses it.
     */
    private var phoneNum: String = ""
    private var mBinding: ActivityPhoneAuthenticationBinding? = null

    private fun initData() {
        val member = AuthSession.getStore().member
        if (member?.phone != null) {
            phoneNum = member?.phone ?: ""
            mBinding?.titleText?.text = getString(R.string.TITLE_WITH_PHONE, phoneNum, AppGlobals.getAppName())
        } else {
            mBinding?.titleText?.text =
                getString(R.string.TITLE_DEFAULT, AppGlobals.getAppName())
        }

        // Timestamp in whole seconds; the same string is sent as timestamp and, with its
        // characters sorted, hashed into sign.
        val timestamp = "${System.currentTimeMillis() / 1000}"
        var sign = ""
        try {
            sign = Md5Utils.getStringMd5(stringSort(timestamp)).toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val params = HashMap<String, String>()
        params["sign"] = sign
        params["timestamp"] = timestamp
        params["action"] = "verification"
        Log.i(TAG, "apiPutCaptcha :: params = $params")
        lifecycleScope.launchHttp {
            val response = RetrofitProvider.getInstance(CaptchaService::class.java).sendCaptcha(params)
            Log.i(TAG, "apiPutCaptcha :: onResponse $response")
            // The server reports failure through msg equal to "fail" and puts the message text in
            // result, which is shown as a toast; any other msg shows the sent-confirmation toast.
            if ("fail" == response?.msg) {
                ToastUtils.showToast(response?.result as String?)
            } else {
                ToastUtils.showToast("验证码已发送")
            }
        }
    }

    private fun initView() {
        mBinding?.tipText?.text = getString(R.string.TIP_TEXT)
        mBinding?.iconImage?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.submitText?.setOnClickListener {
            // The text of phoneEdit is what gets sent as the captcha field below.
            val phoneNumber: String? = mBinding?.phoneEdit?.text?.trim().toString()
            verifyPhoneNumberRaw(phoneNumber ?: "")

        }
    }

    private fun logoutAccount() {
        // Clears focus and hides the keyboard before the logout call, since the screen is about to
        // be left.
        mBinding?.phoneEdit?.clearFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(mBinding?.phoneEdit?.applicationWindowToken, 0)
        val logoutCall = RetrofitProvider.getInstance(AuthApi::class.java).logout()
        logoutCall.request {
            onSuccess { call, resp ->
                val logoutDays = resp?.logout_time ?: 30
                EventBusProxy.post(LogoutInfo(isAudit = true, logoutDays = logoutDays))
            }
        }
    }

    /**
     * Sorts the characters in ascending order, for example "1700000000" becomes "0000000017", so
     * the hashed value depends only on which digits occur.
     */
    private fun stringSort(timestamp: String): String {
        val charArray = timestamp.toCharArray()
        Arrays.sort(charArray)
        var sortedString = ""
        for (c in charArray) {
            sortedString += c
        }
        return sortedString
    }

    /**
     * 短信验证码校验
     */
    private fun verifyPhoneNumberRaw(s: String) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showResToast(R.string.PHONE_EMPTY)
            return
        }
        // Blocks repeat submits while the request is in flight; both onResponse and onFailure
        // re-enable it.
        mBinding?.submitText?.isClickable = false
        val params: MutableMap<String, String> = HashMap()
        params["unique_id"] = DeviceUtil.getDistinctId(context)
        // The code never travels in plain text; it is encrypted with the MEMBER cipher key.
        params["captcha"] = CryptoUtil.encrypt(s, CryptoUtil.CipherKey.MEMBER)
        params["action"] = "verification"

        RetrofitProvider.getInstance(AuthApi::class.java).authenticatePhone(params).enqueue(object : Callback<AuditResult> {
            override fun onResponse(call: Call<AuditResult>, response: Response<AuditResult>) {
                mBinding?.submitText?.isClickable = true
                if (response.isSuccessful()) {
                    val result = response.body()
                    // Only a parsed body with code 0 counts as success; a null body shows a toast
                    // with a null message.
                    if (result != null && result.code == 0) {
                        logoutAccount()
                    } else {
                        ToastUtils.showToast(result?.error)
                    }
                } else if (response.code() == 400) {
                    ToastUtils.showResToast(R.string.INVALID_CAPTCHA)
                } else {
                    ApiErrorHandler.handleApiResponse(context, response)
                }
            }

            override fun onFailure(call: Call<AuditResult>, t: Throwable) {
                mBinding?.submitText?.isClickable = true
                Log.e(TAG, "apiPutValidate :: onFailure " + t.message)
                ApiErrorHandler.handleException(mContext, t, "请求失败")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A returning fragment reuses the existing binding, so the listeners are not added again
        // and no second SMS is requested.
        if (mBinding == null) {
            mBinding = ActivityPhoneAuthenticationBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }
}
