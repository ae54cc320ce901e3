package app.base.client.mine.setting.contract

import com.daltavia.core.common.api.ApiResult

/** The Alipay account page: the result of binding the account typed in. */
interface BindingAlipayView {
    fun showLoading(isShow: Boolean)
    fun onSubmitResult(result: ApiResult?)
}
