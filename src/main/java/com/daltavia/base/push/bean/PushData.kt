/*
 * Builds a push record from the raw payload and its ids. The payload is parsed as JSON into a
 * PushMessage unless isNullish flags it, and null ids become empty strings.
 */
package com.daltavia.base.push.bean

import app.util7.JsonUtils
import app.push.PushInfo
import app.common.util.isNullish

class PushData {
  var raw: String? = null
  var info: PushInfo
  var message: PushMessage? = null

  private constructor(raw: String?, message: PushMessage?, pushInfo: PushInfo) {
    this.raw = raw
    this.message = message
    this.info = pushInfo
  }

  companion object PushDataFactory {
    fun createPushData(data: String?, messageId: String?, taskId: String?): PushData {
      val message = if (!data.isNullish()) data else null
      val pushMessage = message?.let { JsonUtils.fromJson(it, PushMessage::class.java) }
      return PushData(data, pushMessage, PushInfo(messageId ?: "", taskId ?: ""))
    }
  }

  /**
   * Prints only info and raw, not the parsed message.
   */
  override fun toString(): String = "PushMessage(info = $info, raw = $raw)"
}
