/*
 * Shows the settlement screen, which lists agreements and lets the user sign them. The presenter
 * is started from initViews and fills the shared signs list, which the adapter displays. Tapping
 * an item routes the value the adapter passes back to the webview as its url. The sign button only
 * calls the presenter when the agreement box is checked, and a non-null sign result shows its
 * message and leaves the screen.
 */
package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.MineSignBean
import cn.com.elradex.mine.setting.adapter.MineSignsListAdapter
import cn.com.elradex.mine.setting.databinding.FragmentMineCashSignBinding
import com.daltavia.core.common.api.ApiResult
import app.common3.ToastUtils as ToastUtil
import feature.app.client.mine.setting.contract.CashSignPresenter
import feature.app.client.mine.setting.contract.CashSignView
import feature.app.client.mine.setting.presenter.CashSignPresenterImpl
import feature.app.client.mine.setting.model.CashSignModel
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.view.click.DebouncedClickListener
import android.view.View

/**
 *  签约并提现
 */
class MineCashSignFragment : MineBaseFragment<FragmentMineCashSignBinding>(), CashSignView {

    /**
     * The adapter receives this exact list instance, so showSigns changes it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    private val signs = ArrayList<MineSignBean>(16)
    private var signsAdapter: MineSignsListAdapter? = null
    val presenter: CashSignPresenter = CashSignPresenterImpl(this, CashSignModel())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineCashSignBinding {
        return FragmentMineCashSignBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding?.run {
            toolbarBinding.tvTitle.text = "结算"
            signsRecyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter hands each tapped item's value to this lambda, which uses it directly as
            // the webview url parameter.
            signsAdapter = MineSignsListAdapter(signs, context) {
                Router.build("/webview").apply { withParam("url", it) }.navigate()
            }
            signsRecyclerView.adapter = signsAdapter
            // The load starts after the adapter is attached, so showSigns always has an adapter to
            // notify.
            presenter.loadSigns()
        }
    }

    override fun initData() {
        binding?.run {
            toolbarBinding.ivBack.setOnClickListener(CashSignCloseClickListener)
            signTextView.setOnClickListener(SignAgreementClickListener(this, this@MineCashSignFragment))
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

    override fun showSigns(list: java.util.ArrayList<MineSignBean>?) {
        // A null list leaves the current rows untouched, while an empty list clears them.
        list?.let {
            signs.clear()
            if (it.size > 0) {
                signs.addAll(it)
            }
            signsAdapter?.notifyDataSetChanged()
        }
    }

    override fun onSignResult(result: ApiResult?) {
        result?.let { apiResult ->
            if (!StringUtils.isEmpty(apiResult.result)) {
                apiResult.result?.let { result ->
                    ToastUtil.showToast(result)
                }
            }
            // The screen is popped only for a non-null result. A null result keeps the user on
            // this page with no message.
            AnalyticsUtil.popBack()
        }
    }

    class SignAgreementClickListener(private val binding: FragmentMineCashSignBinding, private val fragment: MineCashSignFragment) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Without the checked box no request is sent, and only the toast is shown.
            if (binding.agreementCheckBox.isChecked) {
                fragment.presenter.sign()
            } else {
                ToastUtil.showToast("请先阅读,同意上述全部合同")
            }
        }
    }

    object CashSignCloseClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.popBack()
        }
    }
}
