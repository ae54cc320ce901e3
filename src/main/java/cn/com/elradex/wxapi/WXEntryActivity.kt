/*
 * Receives WeChat SDK callbacks for login and share requests and passes login outcomes to
 * WeChatLoginManager. Both onCreate and onNewIntent hand the intent to wxService.handleIntent,
 * which calls back into onResp. For an auth response, the outcome is wrapped in a ResponseHolder
 * and given to wxService.notifyResult, and then the activity finishes. Share responses are only
 * logged before finishing.
 */
package cn.com.elradex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.state2.ResponseHolder
import app.authresult.LoginResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import wechat.login.LoginLogger
import wechat.login.WeChatLoginManager

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val TAG = WXEntryActivity::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this as the handler is what makes the SDK call onResp or onReq for the delivered
        // intent.
        WeChatLoginManager.wxService.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Needed when the existing activity is reused, since onCreate does not run again for the
        // new intent.
        WeChatLoginManager.wxService.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(p0: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        LoginLogger.logger.i(
            TAG,
            "onResp:: type = ${resp.type}, code = ${resp.errCode} msg = ${resp.errStr}"
        )

        when {
            resp.type == ConstantsAPI.COMMAND_SENDAUTH -> {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {//0
                        // A success response of another class returns without notifying or
                        // finishing, so the activity stays open.
                        if (resp !is SendAuth.Resp) return

                        LoginLogger.logger.i(TAG, "onResp:: OK, msg = ${resp.errStr}")
                        val responseHolder = ResponseHolder().apply {
                            this.code = LoginResult.OK.code
                            // The auth code and state go into extras under the keys "code" and
                            // "state" for the login flow to read.
                            this.extras["code"] = resp.code
                            this.extras["state"] = resp.state
                        }
                        WeChatLoginManager.wxService.notifyResult(responseHolder)
                        finish()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {//-2
                        LoginLogger.logger.i(TAG, "onResp:: CANCEL, msg = ${resp.errStr}")
                        val responseHolder = ResponseHolder().apply { code = LoginResult.CANCEL.code }
                        WeChatLoginManager.wxService.notifyResult(responseHolder)
                        finish()
                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {//-4
                        LoginLogger.logger.i(TAG, "onResp:: DENIED, msg = ${resp.errStr}")
                        val responseHolder = ResponseHolder().apply { code = LoginResult.DENY.code }
                        WeChatLoginManager.wxService.notifyResult(responseHolder)
                        finish()
                    }
                    else -> {
                        LoginLogger.logger.i(TAG, "onResp:: UNKNOWN, code = ${resp.errCode} msg = ${resp.errStr}")
                        // Any other error code, such as -1, is reported as DENY, the same as an
                        // explicit denial.
                        val responseHolder = ResponseHolder().apply { code = LoginResult.DENY.code }
                        WeChatLoginManager.wxService.notifyResult(responseHolder)
                        finish()
                    }
                }
            }
            resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {//0
                        LoginLogger.logger.i(TAG, "onResp:: ERR_OK, code = ${resp.errCode} msg = ${resp.errStr}")
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {//-2
                        LoginLogger.logger.i(TAG, "onResp:: ERR_USER_CANCEL, code = ${resp.errCode} msg = ${resp.errStr}")
                    }
                }

                // Share results are only logged, and the activity closes whatever the error code.
                finish()
            }
            // Responses of type 26 only close the activity. Response types not matched by any
            // branch leave it open.
            resp.type == 26 -> {
                finish()
            }
        }
    }
}
