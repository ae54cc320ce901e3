/*
 * Collects current client state into one object. Each constructor default reads its value when an
 * instance is created: server time, logged-in member, web config values, request headers and
 * resource domains. A new instance is needed to see later changes.
 */
package com.daltavia.feature.webview.bean

import androidx.annotation.Keep
import app.res2.WebViewManager
import com.cydanix.core.common.data.member.Member
import app.domain2.ApiDomainManager
import app.domain2.ImgResDomainManager
import app.domain2.MembersResDomainManager
import app.domain2.MessagesResDomainManager
import app.domain2.SensorsDomainManager
import app.httpdns.HttpDnsManager
import app.api4.RetrofitProvider
import app.session.AuthSession
import app.time.ServerClock
@Keep
class ClientInfo(
    var current_timestamp: Long = ServerClock.currentTimeMillis(),//当前时间
    var current_member: Member? = AuthSession.getStore().getCurrentMember(),//当前登录用户
    var api_key: String? = WebViewManager.currentConfig().apiKey,//ApiKey
    var code_tag: String? = WebViewManager.currentConfig().codeTag,//渠道tag
    var channel: String? =  WebViewManager.currentConfig().channelid,//渠道ID
    var auth_token: String? = HttpDnsManager.version,//auth_token
    var httpUrl:String? = HttpDnsManager.config.server.serverUrl,
    var headerParam: MutableMap<String, String> = RetrofitProvider.getHeaders().toMutableMap(),
    var api_domain: String = ApiDomainManager.getDomain(),
    var sensors_domain: String = SensorsDomainManager.getDomain(),
    var img_res_domain: String = ImgResDomainManager.getDomain(),
    var member_res_domain: String = MembersResDomainManager.getDomain(),
    var message_res_domain: String = MessagesResDomainManager.getDomain()
)
