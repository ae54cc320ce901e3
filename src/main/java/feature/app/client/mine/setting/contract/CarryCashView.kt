package feature.app.client.mine.setting.contract

import cn.com.elradex.mine.commom.bean.MineCrashPreviewBean
import com.daltavia.core.common.api.ApiResult

/** The withdrawal page: the amounts to withdraw and a withdrawal's result. */
interface CarryCashView {
    fun setLoading(isLoading: Boolean)
    fun showCashPreview(bean: MineCrashPreviewBean?)
    fun onWithdrawResult(result: ApiResult?)
}
