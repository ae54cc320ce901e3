/*
 * Form for binding an Alipay account. create puts an optional account into the arguments,
 * initArguments reads it into alipayAccount, and initViews uses that value to prefill the input.
 * On submit the input is trimmed: empty input shows a toast, and any other value goes to the
 * presenter. onSubmitResult shows any message, posts a BindAlipayEvent carrying the input text,
 * and closes the screen.
 */
package cn.com.elradex.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import feature.app.client.mine.common.event.BindAlipayEvent
import app.common3.ToastUtils as ToastUtil
import app.base.client.mine.setting.contract.BindingAlipayPresenter
import app.base.client.mine.setting.contract.BindingAlipayView
import app.base.client.mine.setting.model.BindingAlipayModel
import app.base.client.mine.setting.presenter.BindingAlipayPresenterImpl
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.AlipayAccountBean
import cn.com.elradex.mine.setting.databinding.FragmentMineBindingAlipayBinding
import com.daltavia.core.common.api.ApiResult
import app.util.StringUtils
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
/**
 * 功能：绑定支付宝
 */
class MineBindingAlipayFragment : MineBaseFragment<FragmentMineBindingAlipayBinding>(), BindingAlipayView {

    private var presenter: BindingAlipayPresenter = BindingAlipayPresenterImpl(this, BindingAlipayModel())

    /**
     * An empty string means there is nothing to prefill. A missing or null argument is stored as
     * an empty string.
     */
    private var alipayAccount: String = ""

    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.popFragment()
        }
    }

    override fun initData() {
        binding?.run {
            BindingAlipayTopBar.ivBack.setOnClickListener(BackClickListener)

            submitButton.setOnClickListener {
                // Whitespace-only input counts as empty. For example, "  " trims to "", which
                // shows the toast and never calls the presenter.
                if (StringUtils.isEmpty(accountInput.text.toString().trim())) {
                    ToastUtil.toast("请输入支付宝账户")
                } else {
                    // The trimmed text is what gets sent, so surrounding spaces never reach the
                    // presenter.
                    presenter.bindAlipay(AlipayAccountBean(accountInput.text.toString().trim()))
                }
            }
        }
    }

    override fun initViews() {
        binding?.run {
            BindingAlipayTopBar.tvTitle.text = "绑定支付宝"

            // The input is left untouched when no account was passed in.
            if (!StringUtils.isEmpty(alipayAccount)) {
                accountInput.setText(alipayAccount)
            }
        }
    }

    override fun initArguments() {
        arguments?.run {
            alipayAccount = getString("alipayAccount") ?: ""
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBindingAlipayBinding {
        return FragmentMineBindingAlipayBinding.inflate(inflater, container, false)
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            binding?.run {
                loading.show()
            }
        } else {
            binding?.run {
                loading.hide()
            }
        }
    }

    override fun onSubmitResult(result: ApiResult?) {
        // A toast appears only when the result is non-null and its message is non-empty.
        if (result != null && !StringUtils.isEmpty(result.result)) {
            result.result?.let { ToastUtil.toast(it) }
        }

        //通知页面更新账户
        EventBusHelper.post(BindAlipayEvent(binding?.accountInput?.text.toString().trim()))

        // The screen closes after the event is posted for every result, including a null one,
        // whatever message it carried.
        AnalyticsUtil.popFragment()
    }

    companion object {
        fun create(alipayAccount: String?): MineBindingAlipayFragment {
            val bindingAlipayFragment = MineBindingAlipayFragment()
            val bundle = Bundle()
            // A null account is stored as is and becomes an empty string when initArguments reads
            // it back.
            bundle.putString("alipayAccount", alipayAccount)
            bindingAlipayFragment.arguments = bundle
            return bindingAlipayFragment
        }
    }

}
