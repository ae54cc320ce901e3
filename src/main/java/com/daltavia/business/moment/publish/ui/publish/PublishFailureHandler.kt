/*
 * On a failed publish call, hides the loading view if the fragment is still alive; the throwable
 * is not inspected, so every failure is handled the same way.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.util7.isFragmentAlive
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call
/**
 * 发布接口异常时隐藏 Loading。
 */
class PublishFailureHandler(
  private val fragment: PublicStickersFragment,
) : (Call<ResponseBaseBean<Moment>>, Throwable?) -> Unit {
  override fun invoke(call: Call<ResponseBaseBean<Moment>>, throwable: Throwable?) {
    // 判断界面是否已存活
    if (!fragment.isFragmentAlive()) return
    // 隐藏 Loading
    fragment.mBinding?.loadingView?.hide()
  }
}
