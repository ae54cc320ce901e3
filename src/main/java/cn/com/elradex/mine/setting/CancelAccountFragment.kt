/*
 * Runs the account-cancellation page: it shows the phone number passed in through newInstance,
 * sends a captcha to it, and submits the code the user types. initArguments copies the phone
 * number from the arguments into phoneNumber, which initViews and onFirstVisible both read. The
 * presenter holds this fragment as its CancelAccountView and reports back through onCaptchaSent,
 * onCaptchaFailed, onCancelSuccess, onCancelFailed, showLoading and onCancelAccount. Success shows
 * a toast and posts a CancelAccountEvent on the event bus.
 */
package cn.com.elradex.mine.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentCancelAccountBinding
import app.common3.ToastUtils as ToastUtil
import app.base.client.mine.setting.contract.CancelAccountPresenter
import app.base.client.mine.setting.contract.CancelAccountView
import app.base.client.mine.setting.model.AccountModel
import app.base.client.mine.setting.presenter.CancelAccountPresenterImpl
import app.base.client.mine.setting.event.CancelAccountEvent
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.util.StringUtils
class CancelAccountFragment : MineBaseFragment<FragmentCancelAccountBinding>(), CancelAccountView {
    companion object {
        /**
         * A null phoneNumStr is stored as-is under "phoneNum". initArguments turns a missing or
         * null value into an empty string.
         */
        fun newInstance(phoneNumStr: String?): CancelAccountFragment {
            val fragment = CancelAccountFragment()
            val bundle = Bundle()
            bundle.putString("phoneNum", phoneNumStr)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built when the fragment is constructed, with this fragment as the view and a new
     * AccountModel.
     */
    private var presenter: CancelAccountPresenter = CancelAccountPresenterImpl(this, AccountModel())
    private var phoneNumber = ""

    override fun initData() {
        binding?.CancelAccountTopBar?.ivBack?.setOnClickListener(DismissClickListener)
        // The submit listener captures the binding and this fragment. The !! throws if the binding
        // is null when initData runs.
        binding?.confirmButton?.setOnClickListener(CaptchaSubmitListener(binding!!,this))
    }

    override fun initViews() {
        binding?.CancelAccountTopBar?.tvTitle?.text = getString(R.string.cancel_account)
        // The format string is filled with phoneNumber, which is empty when no argument was given.
        binding?.tvAccountPhone?.text = String.format(getString(R.string.cancel_account_phone_number), phoneNumber)
    }

    override fun onFirstVisible() {
        // A captcha is sent only on first visibility when data is not loaded yet. When phoneNumber
        // is empty, no captcha is sent.
        if(!isDataLoaded()) {
            if (!TextUtils.isEmpty(phoneNumber))
                presenter.sendCaptcha(phoneNumber)
            else
                onCaptchaFailed()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCancelAccountBinding {
        return FragmentCancelAccountBinding.inflate(inflater, container, false)
    }

    override fun onCaptchaSent() {
        ToastUtil.show("验证码已发送")
    }

    /**
     * Left empty: an empty phone number routes here from onFirstVisible and nothing is shown.
     */
    override fun onCaptchaFailed() {
    }

    override fun onCancelSuccess() {
        ToastUtil.show("注销成功")
        // The event is posted after the success toast.
        EventBusHelper.post(CancelAccountEvent())
    }

    /**
     * Left empty: a failed cancellation shows nothing from this fragment.
     */
    override fun onCancelFailed() {
    }

    override fun showLoading(show: Boolean) {
        if(show) binding?.loading?.show()
        else binding?.loading?.hide()
    }

    /**
     * Part of CancelAccountView. It forwards to the presenter with an empty string as the
     * argument.
     */
    override fun onCancelAccount() {
        presenter.cancelAccount("")
    }

    override fun initArguments() {
        arguments?.let {
            // A missing key or null value leaves phoneNumber as an empty string.
            phoneNumber = it.getString("phoneNum") ?:""
        }
    }

    /**
     * This is a nested class, not an inner one, so it takes the fragment explicitly. It can still
     * reach the private presenter because Kotlin lets nested classes access the outer class's
     * private members.
     */
    class CaptchaSubmitListener(private val binding: FragmentCancelAccountBinding, private val fragment: CancelAccountFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Blank input shows the captcha-required toast. Otherwise the typed text goes to
            // presenter.submitCaptcha.
            if(StringUtils.isEmpty(binding.tvInputCaptcha.text.toString()))
                ToastUtil.show(fragment.getString(R.string.mine_toast_captcha_null))
            else
                fragment.presenter.submitCaptcha(binding.tvInputCaptcha.text.toString())
        }
    }

    /**
     * The back button calls AnalyticsUtil.trackDismiss, which leaves the page. As an object, one
     * instance is shared and holds no fragment.
     */
    object DismissClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            AnalyticsUtil.trackDismiss()
        }
    }
}
