/*
 * Lets the user bind or unbind WeChat after confirming a code sent to their phone. The flow is:
 * sendCaptcha requests a code for mAction, and on an HTTP success downTimer locks the resend link
 * for a countdown. Submitting then encrypts the typed code and sends either the bind or the unbind
 * request, chosen by mAction. The results go to singleton callbacks that show a toast and pop the
 * screen only when the app is in the foreground. mPhoneNumber, mAction and mAuthId are public so
 * they can be set from outside, and they are read only once, when the view is first built.
 */
package com.cydanix.feature.member.delete.bindwx

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.delete.bean.AuditResult
import com.cydanix.feature.member.delete.bean.PhoneValidateResponse
import com.cydanix.feature.member.delete.databinding.FragmentChangeWxAccountBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.member.captcha.AuthApi
import app.api4.RetrofitProvider
import app.util7.Crypto
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.common3.ToastUtils.showShortText
import app.common3.ToastUtils.showText
import app.common2.NetworkUtil
import app.dranolor.dialog.NavigatorHolder
import router.Router
import retrofit2.Call
import retrofit2.Response
import app.network.call.CallResultHandler
import login.countdown.CaptchaCountDownTimer

class PhoneAuthWxFragment : BaseFragment() {

    private var mBinding: FragmentChangeWxAccountBinding? = null

    /**
     * Shown in saveText only when non-null and non-empty. It is not sent with any request.
     */
    var mPhoneNumber: String? = null

    /**
     * "unbind" selects the unbind request and title, and "auth_bind" selects the bind request. Any
     * other value shows the bind title but makes bindOrUnbindWx send nothing. The value is also
     * sent as "action" when requesting a code.
     */
    var mAction: String = "auth_bind"

    /**
     * Sent as auth_id in the bind map and as the second argument of unbindWechat. An unset value
     * goes out as the empty default.
     */
    var mAuthId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView reads mPhoneNumber and mAction.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so inflation, initData and initView run only on
        // the first onCreateView, and the phone number and listeners are set only once.
        if (mBinding == null) {
            mBinding = FragmentChangeWxAccountBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return mBinding?.root
    }

    /**
     * description 绑定微信或解绑微信
     */
    private fun bindOrUnbindWx(pin: String) {
        // An empty code stops here with a prompt toast, before any encryption or network call.
        if (TextUtils.isEmpty(pin)) {
            showShortText("请输入验证码")
            return
        }

        when (mAction) {
            "auth_bind" -> {
                val params = hashMapOf<String, String>()
                params["auth_id"] = mAuthId
                // Only the code is encrypted, with the MEMBER key. auth_id and action go in plain
                // form.
                params["captcha"] = Crypto.encrypt(pin, Crypto.CipherKey.MEMBER)
                params["action"] = mAction

                val config = RetrofitProvider.instance.getInstanceForClass(AuthApi::class.java)
                val memberInfoCall = config.bindAfterLogin(params)
                HttpLauncher.enqueue(memberInfoCall, isShowLoading = true, enqueue = BindResultEnqueue)
            }

            "unbind" -> {
                val configApi: AuthApi =
                    RetrofitProvider.instance.getInstanceForClass(AuthApi::class.java)
                // Unlike bind, the unbind call takes the encrypted code and auth id as separate
                // arguments instead of a map.
                val unbindWechatCall = configApi.unbindWechat(Crypto.encrypt(pin, Crypto.CipherKey.MEMBER), mAuthId)
                HttpLauncher.enqueue(
                    unbindWechatCall,
                    isShowLoading = true,
                    enqueue = UnbindResultEnqueue
                )
            }
        }
    }

    /**
     * Nested objects carry no reference to the fragment instance. They only attach the bind
     * callbacks to the call handler.
     */
    private object BindResultEnqueue : (CallResultHandler<AuditResult>) -> Unit {
        override fun invoke(enqueue: CallResultHandler<AuditResult>) {
            enqueue.setOnResponse(BindSuccessCallback)
            enqueue.setOnFailure(BindFailureCallback)
        }
    }

    private object BindSuccessCallback : (Call<AuditResult>, Response<AuditResult>) -> Unit {
        override fun invoke(call: Call<AuditResult>, response: Response<AuditResult>) {
            // A non-2xx HTTP status shows nothing. Only a body code of 0 counts as success, and a
            // null body falls to the else branch with the fallback message.
            if (response.isSuccessful()) {
                val result = response.body()
                if (result?.code == 0) {
                    showText("绑定成功")
                    // Pops the screen only while the app is in the foreground. Otherwise the toast
                    // is shown and the screen stays.
                    if (AppGlobals.isForeground()) {
                        NavigatorHolder.popBack()
                    }
                } else {
                    showText(result?.error ?: "绑定失败，请重试")
                }
            }
        }
    }

    private object BindFailureCallback : (Call<AuditResult>, Throwable) -> Unit {
        override fun invoke(call: Call<AuditResult>, thr: Throwable) {
            showText("绑定失败，请重试")
        }
    }

    private object UnbindResultEnqueue : (CallResultHandler<AuditResult>) -> Unit {
        override fun invoke(enqueue: CallResultHandler<AuditResult>) {
            enqueue.setOnResponse(UnbindSuccessCallback)
            enqueue.setOnFailure(UnbindFailureCallback)
        }
    }

    private object UnbindSuccessCallback : (Call<AuditResult>, Response<AuditResult>) -> Unit {
        override fun invoke(call: Call<AuditResult>, response: Response<AuditResult>) {
            // Same rules as bind: silent on a non-2xx status, and success only on body code 0.
            if (response.isSuccessful()) {
                if (response.body()?.code == 0) {
                    showText("解绑成功")
                    if (AppGlobals.isForeground()) {
                        NavigatorHolder.popBack()
                    }
                } else {
                    showText(response.body()?.error ?: "解绑失败，请重试")
                }
            }
        }
    }

    /**
     * Transport failures such as no connection or a timeout end here, with a generic retry toast.
     */
    private object UnbindFailureCallback : (Call<AuditResult>, Throwable) -> Unit {
        override fun invoke(call: Call<AuditResult>, thr: Throwable) {
            showText("解绑失败，请重试")
        }
    }

    private fun checkSubmitState() {
        val pin = mBinding?.wxAccountEdit?.text.toString()
        val state = pin.isNotEmpty()
        // Changes only the look: full opacity with text, half without. The click still fires, and
        // bindOrUnbindWx's empty check blocks an empty submit.
        mBinding?.sendCodeText?.alpha = if (state) 1.0F else 0.5F
    }

    internal fun downTimer() {
        val binding = mBinding ?: return
        // 60000 ms total at 1000 ms ticks gives about sixty ticks before onFinish re-enables the
        // link.
        val timer = CaptchaCountDownTimer(
            binding.tipText,
            60000L, 1000L,
            object : CaptchaCountDownTimer.Listener {
                override fun onTick2(millisUntilFinished: Long) {
                    binding.tipText.text = "重新获取（${millisUntilFinished}s）"
                }

                override fun onFinish() {
                    // Restores a different blue from the one set while counting, marking the link
                    // as usable again.
                    binding.tipText.setTextColor(Color.parseColor("#008AFF"))
                    (binding.tipText as View).isEnabled = true
                }
            })
        // The timer starts and the link is disabled right away, so a second code cannot be
        // requested until onFinish runs.
        timer.start()
        (binding.tipText as View).isEnabled = false
        binding.tipText.setTextColor(Color.parseColor("#0095FF"))
    }

    private fun initData() {
        if (!mPhoneNumber.isNullOrEmpty()) {
            mBinding?.saveText?.text = mPhoneNumber
        }
    }

    private fun initView() {
        val binding = mBinding ?: return

        // Only the exact value "unbind" shows the unbind title.
        binding.labelText.text = if (mAction == "unbind") "解绑微信" else "绑定微信"

        binding.clearIcon.setOnClickListener {
            NavigatorHolder.popBack()
        }

        // The tip text doubles as the send-code link, and the countdown disables it.
        binding.tipText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendCaptcha()
            }
        })

        binding.sendCodeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Reads the field at click time, so the latest typed code is submitted.
                bindOrUnbindWx(binding.wxAccountEdit.text.toString())
            }
        })

        binding.wxAccountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitState()
            }

        })
        // Sets the starting opacity before any typing, so an empty field starts dimmed.
        checkSubmitState()
    }

    /**
     * description 获取验证码
     */
    private fun sendCaptcha() {
        // With no network, a toast is shown and no request or countdown starts.
        if (!NetworkUtil.isNetworkConnected2(context)) {
            showShortText("请检查网络是否可用")
            return
        }

        val params = hashMapOf<String, String>()
        // Only the action is sent, so the target phone is not taken from mPhoneNumber.
        params["action"] = mAction

        val configApi: AuthApi = RetrofitProvider.instance.getInstanceForClass(AuthApi::class.java)
        val sendCaptchaCall = configApi.sendCaptcha(params)
        HttpLauncher.enqueue(
            sendCaptchaCall,
            isShowLoading = true,
            enqueue = {
                setOnResponse { _, response ->
                    if (response.isSuccessful()) {
                        // Success is judged only by HTTP status, and the body is not inspected
                        // before the countdown starts.
                        downTimer()
                    } else {
                        showShortText("发送验证码失败，请重试")
                    }
                }
                setOnFailure(CaptchaFailureCallback)
            })
    }

    /**
     * Shows the same message as a non-2xx response, so the user sees one retry prompt for both
     * kinds of failure.
     */
    private object CaptchaFailureCallback : (Call<PhoneValidateResponse>, Throwable) -> Unit {
        override fun invoke(call: Call<PhoneValidateResponse>, thr: Throwable) {
            showShortText("发送验证码失败，请重试")
        }
    }

}
