package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import app.common.request.RequestBuilder
import com.cydanix.feature.common.bean.bean.ClientLocation

/**
 * 构建定位请求的 block 回调。
 */
@Suppress("UNCHECKED_CAST")
class LocationRequestBlock(
  private val silent: Boolean,
  private val fragment: PublicStickersFragment,
  private val showChoice: Boolean,
  private val deviceLocation: Location?,
) : (RequestBuilder<ClientLocation>) -> Unit {
  /**
   * Registers only the success callback and passes the same flags and device location through to
   * it.
   */
  override fun invoke(request: RequestBuilder<ClientLocation>) {
    request.onSuccess(
      LocationModelCallback(
        silent = silent,
        fragment = fragment,
        showChoice = showChoice,
        deviceLocation = deviceLocation,
      ),
    )
  }
}
