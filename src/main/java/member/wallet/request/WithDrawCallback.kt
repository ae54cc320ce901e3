/*
 * Handles the Retrofit response of a withdrawal call and turns it into one callback carrying a
 * success flag, the result data and, when the server rejects the call, an ApiResult describing
 * why.
 */
package member.wallet.request

import app.common.util.isNullish
import app.common3.ToastUtils
import com.cydanix.feature.member.member_wallet.bean.WithDrawResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 提现接口回调
 */
class WithDrawCallback(private val callback: (Boolean, WithDrawResult?, ApiResult?) -> Unit) : Callback<ResponseBaseBean<WithDrawResult?>?> {
    /**
     * A network or conversion failure reports false with neither data nor an ApiResult.
     */
    override fun onFailure(call: Call<ResponseBaseBean<WithDrawResult?>?>, error: Throwable) {
        callback(false, null, null)
    }

    override fun onResponse(call: Call<ResponseBaseBean<WithDrawResult?>?>, response: Response<ResponseBaseBean<WithDrawResult?>?>) {

        response.body().let { model ->
            //成功
            if (model?.isSuccess == true && model?.code == 0) {
                callback(true, model.data, null)
            } else {
                //错误Toast展示
                if (model?.error.isNullish().not()) {
                    ToastUtils.showToast(model?.error)
                }
                callback(false, null, ApiResult().apply {
                    // With a null body, code falls back to 0 and error and real_name stay null.
                    code = model?.code ?: 0
                    error = model?.error
                    real_name = model?.data?.real_name
                })
            }
        }

    }


}
