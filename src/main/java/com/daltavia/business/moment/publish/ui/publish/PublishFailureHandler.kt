package com.daltavia.business.moment.publish.ui.publish

import app.util7.isFragmentAlive
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import oOoOoo0.o0OO0O0_2

/**
 * 发布接口异常时隐藏 Loading。
 */
class PublishFailureHandler(
  private val fragment: PublicStickersFragment,
) : (o0OO0O0_2<ResponseBaseBean<Moment>>, Throwable?) -> Unit {
  /**
   * The throwable is not shown. When the fragment is gone, the loading view is left as is.
   */
  override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Moment>>, throwable: Throwable?) {
    // 判断界面是否已存活
    if (!fragment.isFragmentAlive()) return
    // 隐藏 Loading
    fragment.mBinding?.loadingView?.hide()
  }
}
