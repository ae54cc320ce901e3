/*
 * Registers success handlers on a request's ResponseCallbacks. LocationRequestBlock wraps a
 * LocationModelCallback for PublicStickersFragment. MoodLocationRequestBlock hands the same four
 * values, in the same order, to LocationResponseHandler for PublishMoodFragment.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.location.Location
import app.common.request.ResponseCallbacks
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.business.login.bean.ClientLocation
/**
 * 构建定位请求的 block 回调。
 */
@Suppress("UNCHECKED_CAST")
class LocationRequestBlock(
  private val silent: Boolean,
  private val fragment: PublicStickersFragment,
  private val showChoice: Boolean,
  private val deviceLocation: Location?,
) : (ResponseCallbacks<ClientLocation?>) -> Unit {
  override fun invoke(request: ResponseCallbacks<ClientLocation?>) {
    // The cast only changes the Call's type argument to ClientLocation? to match onSuccess;
    // generic arguments are erased at runtime, so the same callback object is registered.
    request.onSuccess(
      LocationModelCallback(
        silent = silent,
        fragment = fragment,
        showChoice = showChoice,
        deviceLocation = deviceLocation,
      ) as (Call<ResponseBaseBean<ClientLocation?>>, ClientLocation?) -> Unit,
    )
  }
}

/**
 * The same block for PublishMoodFragment: attaches only a success handler and passes the lookup
 * flags and device fix through unchanged.
 */
class MoodLocationRequestBlock(
    val silent: Boolean,
    val fragment: PublishMoodFragment,
    val showChoice: Boolean,
    val deviceLocation: Location?
) : Function1<ResponseCallbacks<ClientLocation?>, Unit> {
    override fun invoke(request: ResponseCallbacks<ClientLocation?>) {
        request.onSuccess(LocationResponseHandler(silent, fragment, showChoice, deviceLocation))
    }
}
