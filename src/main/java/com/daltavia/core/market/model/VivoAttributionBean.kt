/*
 * Plain data holder for attribution fields. isValid checks only that channelId is non-null and
 * non-blank; the other fields are not checked.
 */
package com.daltavia.core.market.model

import androidx.annotation.Keep

@Keep
data class VivoAttributionBean(
  var referrerClickTimestampSeconds: String? = null,
  var taskId: String? = null,
  var requestId: String? = null,
  var channelId: String? = null,
  var adId: String? = null
) {
  fun isValid() = !channelId.isNullOrBlank()
}
