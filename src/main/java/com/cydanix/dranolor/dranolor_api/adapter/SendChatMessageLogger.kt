/*
 * Logs a send result under the ChatListAdapter tag; InviteRequestBuilder also uses it as the
 * invite request's onError handler.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall
import app.log6.LogFacade

/**
 * 发送聊天消息请求回调，打印发送结果日志。 参数:call-请求对象; result-发送结果 返回值:Unit 关键实现:通过 LogFacade.info 记录结果
 */
internal object SendChatMessageLogger : (ApiCall<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {
  override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, result: ApiResult?) {
    // The result goes through a string template, so a null result is logged as the text null.
    LogFacade.info("ChatListAdapter", "sendChatMessage ::\nresult = $result")
  }
}
