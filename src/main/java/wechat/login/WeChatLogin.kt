/*
 * Wraps the open SDK client for auth and merchant-transfer requests. login queues a result
 * callback and then sends an auth request, while handleIntent hands intents to the SDK and its
 * event handler. notifyResult invokes every queued callback with one result and then empties the
 * queue, so callbacks from repeated login calls all receive that same result once.
 */
package wechat.login

import android.content.Context
import android.content.Intent
import app.common3.ToastUtils
import app.state2.ResponseHolder
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.CopyOnWriteArrayList

class WeChatLogin(context: Context) {
  private val logTag = WeChatLogin::class.java.simpleName
  private val wxApi = WXAPIFactory.createWXAPI(context, WeChatLoginManager.config.appId)
  private val state = "wechat_sdk_demo_test"
  private val scope = "snsapi_userinfo"
  /**
   * Pending login callbacks; copy-on-write lets login add entries while notifyResult is iterating
   * without a concurrent modification error.
   */
  private val callbacks = CopyOnWriteArrayList<(ResponseHolder) -> Unit>()

  fun confirmPay(query: String) {
    // The request is sent only when the installed app reports at least this support level;
    // otherwise only a toast is shown.
    if (wxApi.wxAppSupportAPI >= 620889344) {
      val req = WXOpenBusinessView.Req()
      req.businessType = "requestMerchantTransfer"
      req.query = query
      val ret = wxApi.sendReq(req)
      LoginLogger.logger.i(logTag, "confirmPay :: sendReq ret = $ret")
    } else {
      ToastUtils.showToast("请升级微信版本")
    }
  }

  fun handleIntent(intent: Intent, apiEventHandler: IWXAPIEventHandler) {
    LoginLogger.logger.i(logTag, "handleIntent :: intent = $intent")
    wxApi?.handleIntent(intent, apiEventHandler)
  }

  fun login(result: (ResponseHolder) -> Unit) {
    this.callbacks.add(result)
    val req = SendAuth.Req()
    req.scope = scope
    req.state = state
    val success = wxApi?.sendReq(req) ?: false
    LoginLogger.logger.i(logTag, "login :: scope = $scope, uniq = $state, success = $success")
  }

  fun notifyResult(result: ResponseHolder) {
    for (callback in callbacks) {
      LoginLogger.logger.i(logTag, "notifyResult ::")
      callback.invoke(result)
    }
    callbacks.clear()
  }
}
