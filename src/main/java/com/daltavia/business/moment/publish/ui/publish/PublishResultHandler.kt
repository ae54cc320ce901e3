/*
 * Handles a publish response that carries an ApiResult. Once the fragment is confirmed alive, it
 * hides the loading view and then shows the error text if there is any.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.text.TextUtils
import app.util7.isFragmentAlive
import app.common3.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call
/**
 * 处理发布返回事件，更新 Loading 状态并显示提示。
 */
class PublishResultHandler(
  private val fragment: PublicStickersFragment,
) : (Call<ResponseBaseBean<Moment>>, ApiResult?) -> Unit {
  override fun invoke(call: Call<ResponseBaseBean<Moment>>, result: ApiResult?) {
    // 判断界面是否已存活
    if (!fragment.isFragmentAlive()) return
    // 隐藏 Loading
    fragment.mBinding?.loadingView?.hide()
    // 提示错误
    if (!TextUtils.isEmpty(result?.error)) {
      // TextUtils.isEmpty treats null as empty, so a null result or an empty error shows no toast.
      ToastUtils.showText(result?.error)
    }
  }
}
