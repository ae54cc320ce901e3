package feature.app.client.mine.setting.contract

import cn.com.elradex.mine.commom.bean.MineSignBean
import com.daltavia.core.common.api.ApiResult

/** The settlement page: the contracts to sign, and the result of signing them. */
interface CashSignView {
    fun setLoading(isLoading: Boolean)
    fun showSigns(list: java.util.ArrayList<MineSignBean>?)
    fun onSignResult(result: ApiResult?)
}
