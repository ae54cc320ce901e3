/*
 * AddPlaymateClickListener attaches this callback. It reports an add_success popup click only when
 * the result is true and does nothing on false.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.dranolor.mic.LiveTrackReporter

internal object PlaymateAddCallback : (Boolean) -> Unit {
  override fun invoke(result: Boolean) = trackAddSuccess2(result)

  private fun trackAddSuccess2(isSuccess: Boolean) {
    if (isSuccess) {
      LiveTrackReporter.trackPopupClick("add_wanban_nan", "add_wanban_nan", "add_success")
    }
  }
}
